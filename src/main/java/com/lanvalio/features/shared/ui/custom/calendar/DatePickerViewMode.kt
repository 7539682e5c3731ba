/*
 * Defines the weekly and monthly calendar modes, with helpers to test a mode and to flip it.
 * Applying toggle twice returns the original mode.
 */
package com.lanvalio.features.shared.ui.custom.calendar

enum class DatePickerViewMode {
    WEEKLY,
    MONTHLY;

    companion object {
        fun DatePickerViewMode.isWeekly(): Boolean {
            return this == WEEKLY
        }
        fun isMonthly(mode: DatePickerViewMode): Boolean {
            return mode == MONTHLY
        }
        fun toggle(mode: DatePickerViewMode): DatePickerViewMode {
            return when (mode) {
                WEEKLY -> MONTHLY
                MONTHLY -> WEEKLY
            }
        }
    }
}
