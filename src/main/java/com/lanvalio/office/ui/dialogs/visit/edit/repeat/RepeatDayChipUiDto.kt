/*
 * Models one selectable repeat-day chip as a Parcelable sealed type with three variants: a day of
 * the month, a weekday, and the last-day-of-month option. id is derived from the constructor
 * fields, so it is left out of parceling and rebuilt when the object is recreated.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.repeat

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

sealed class RepeatDayChipUiDto : Parcelable {
    abstract val id: String
    abstract val isSelected: Boolean

    @Parcelize
    data class Numeric(
        val day: Int,
        override val isSelected: Boolean
    ) : RepeatDayChipUiDto() {
        @IgnoredOnParcel
        override val id = "$day"
    }

    @Parcelize
    data class Weekday(
        val key: String,
        val label: String,
        override val isSelected: Boolean
    ) : RepeatDayChipUiDto() {
        @IgnoredOnParcel
        override val id = key
    }

    @Parcelize
    data class Special(
        val labelResId: Int,
        override val isSelected: Boolean
    ) : RepeatDayChipUiDto() {
        /**
         * The id is fixed, so every Special chip has the id "LAST_DAY".
         */
        @IgnoredOnParcel
        override val id = "LAST_DAY"
    }
}
