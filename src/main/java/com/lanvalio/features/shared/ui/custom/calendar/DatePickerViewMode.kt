package com.lanvalio.features.shared.ui.custom.calendar

enum class DatePickerViewMode {
    WEEKLY,
    MONTHLY;

    companion object {
        fun DatePickerViewMode.isWeekly(): Boolean {
            return this == WEEKLY
        }
        fun DatePickerViewMode.isMonthly(): Boolean {
            return this == MONTHLY
        }
        /**
         * With no else branch, the compiler rejects this when a mode is added.
         */
        fun DatePickerViewMode.toggle(): DatePickerViewMode {
            return when (this) {
                WEEKLY -> MONTHLY
                MONTHLY -> WEEKLY
            }
        }
    }
}
