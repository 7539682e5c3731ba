/*
 * Models the error states a list adapter can show. Each state carries title and description string
 * resource ids, and NoData also carries a month. Parcelize makes both variants Parcelable, and the
 * sealed base declares value-based equals and hashCode over those fields.
 */
package com.selsano.core.model.dto.rv

import android.os.Parcelable

import androidx.annotation.StringRes
import java.time.YearMonth
import kotlinx.parcelize.Parcelize

sealed class UiAdapterErrorState : Parcelable {

    @Parcelize
    data class NoData(@StringRes val title: Int, @StringRes val description: Int, val month: YearMonth) : UiAdapterErrorState()

    @Parcelize
    data class NetworkFailure(@StringRes val title: Int, @StringRes val description: Int) : UiAdapterErrorState()

    override fun equals(other: Any?): Boolean {
        // reference equality
        if (this === other) {
            return true
        }

        // type check and cast
        if (other !is UiAdapterErrorState) {
            return false
        }

        /**
         * Branches by subtype, so a NoData never matches a NetworkFailure, even when their title
         * and description agree.
         */
        return when (this) {
            is NetworkFailure -> when (other) {
                is NetworkFailure -> (title == other.title && description == other.description)

                else -> false
            }

            is NoData -> when (other) {
                is NoData -> (title == other.title && description == other.description && month == other.month)

                else -> false
            }
        }
    }

    /**
     * Folds the fields together with the factor 31; for example, NetworkFailure(2, 3) gives 2*31+3
     * = 65.
     */
    override fun hashCode(): Int {
        return when (this) {
            is NetworkFailure -> {
                (title * 31) + description
            }

            is NoData -> {
                (((title * 31) + description) * 31) + month.hashCode()
            }
        }
    }
}
