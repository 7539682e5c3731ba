/*
 * Maps each weekday, starting from Sunday, to a label string and the number the API uses for it, 0
 * through 6.
 */
package com.selsano.client.model.consts.availability

import androidx.annotation.StringRes
import com.selsano.client.R

enum class AvailabilityDay(@StringRes val dayRes: Int, val apiDay: Int) {
    SU(R.string.day_sun, 0), MO(R.string.day_mon, 1), TU(R.string.day_tues, 2),
    WE(R.string.day_wed, 3), TH(R.string.day_thurs, 4), FR(R.string.day_fri, 5),
    SA(R.string.day_sat,
        6);

    companion object {
        /**
         * Searches the seven values in order; a number outside 0..6, such as 7, makes first throw
         * NoSuchElementException.
         */
        fun getDay(day: Int): AvailabilityDay {
            return values().first { day == it.apiDay }
        }
    }
}
