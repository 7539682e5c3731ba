/*
 * Describes the four visit list modes. Each mode carries an index and a tint color and maps to
 * empty-state title and message strings plus an info-text tint. MY_VISITS is the default.
 */
package com.selsano.client.model.consts.visits

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.selsano.client.mpluscare.R

/**
 * Each index equals the mode's declaration position: 0 for MY_VISITS up to 3 for DECLINED.
 */
enum class VisitViewMode(val index: Int, @ColorRes val tintRes: Int) {
    MY_VISITS(0, R.color.blue_500),
    OPEN_VISITS(1, R.color.orange_500),
    APPLIED(2, R.color.green_500),
    DECLINED(3, R.color.red_500);

    @StringRes
    fun getEmptyViewTitle() =
        when (this) {
            MY_VISITS -> com.selsano.client.R.string.visits_no_bookings_title
            OPEN_VISITS -> com.selsano.client.R.string.visits_no_open_visits_title
            APPLIED -> com.selsano.client.R.string.visits_no_applied_visits_title
            DECLINED -> com.selsano.client.R.string.visits_no_declined_visits_title
        }

    @StringRes
    fun getEmptyViewMessage() =
        when (this) {
            MY_VISITS -> com.selsano.client.R.string.visits_no_bookings_message
            OPEN_VISITS -> com.selsano.client.R.string.visits_no_open_visits_message
            APPLIED -> com.selsano.client.R.string.visits_no_applied_visits_message
            DECLINED -> com.selsano.client.R.string.visits_no_declined_visits_message
        }

    @ColorRes
    fun getInfoTextTintRes() =
        when (this) {
            MY_VISITS -> R.color.blue_600
            OPEN_VISITS -> R.color.orange_600
            APPLIED -> R.color.green_600
            DECLINED -> R.color.red_600
        }

    companion object {
        /**
         * The getter returns MY_VISITS on every read.
         */
        val defaultViewMode
            get() = MY_VISITS
    }
}
