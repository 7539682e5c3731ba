/*
 * Keeps a calendar's visible date and its weekly or monthly view mode in a SavedStateHandle,
 * falling back to today and WEEKLY when nothing is stored. Every mutator writes through to the
 * handle, and calendarDateFlow observes the same date key, so each write also emits a new header
 * title.
 */
package com.lanvalio.features.shared.ui.custom.calendar.v2

import androidx.lifecycle.SavedStateHandle
import com.lanvalio.features.shared.ui.custom.calendar.DatePickerViewMode
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class VivCalendarStateManager(
    private val savedStateHandle: SavedStateHandle,
    private val appLocale: Locale,
) {
    /**
     * Read once at construction, so the header compares against the year as it was when the
     * manager was built.
     */
    private val currentYear = LocalDate.now().year

    // Month name, with the year appended only when it differs from the current one.
    val calendarDateFlow: Flow<String> = savedStateHandle.getStateFlow(
        key = KEY_CALENDAR_DATE,
        initialValue = LocalDate.now(),
    ).map {
        if (it.year == currentYear) {
            it.month.getDisplayName(
                TextStyle.FULL,
                appLocale,
            )
        } else {
            "${it.month.getDisplayName(TextStyle.FULL, appLocale)} ${it.year}"
        }
    }

    private var calendarDate: LocalDate
        get() = savedStateHandle.get<LocalDate>(KEY_CALENDAR_DATE) ?: LocalDate.now()
        set(value) = savedStateHandle.set(KEY_CALENDAR_DATE, value)

    private var calendarMode: DatePickerViewMode
        get() = savedStateHandle.get<DatePickerViewMode>(KEY_CALENDAR_MODE)
            ?: DatePickerViewMode.WEEKLY
        set(value) = savedStateHandle.set(KEY_CALENDAR_MODE, value)

    fun next(): LocalDate {
        // plusMonths clamps to the month's last day, so the 31st of January becomes the 28th or
        // 29th of February, and a following previous() lands on that clamped day rather than the
        // 31st.
        calendarDate = if (calendarMode == DatePickerViewMode.MONTHLY) {
            calendarDate.plusMonths(1L)
        } else {
            // Any mode other than MONTHLY moves by seven days.
            calendarDate.plusWeeks(1)
        }
        return calendarDate
    }

    /**
     * Mirrors next(), with the same end-of-month clamping on monthly steps.
     */
    fun previous(): LocalDate {
        calendarDate = if (calendarMode == DatePickerViewMode.MONTHLY) {
            calendarDate.minusMonths(1L)
        } else {
            calendarDate.minusWeeks(1)
        }
        return calendarDate
    }

    fun resetDate(): LocalDate {
        calendarDate = LocalDate.now()
        return calendarDate
    }

    fun toggleCalendarMode(): DatePickerViewMode {
        // Only the mode changes; the stored date stays, so the step size of the next move changes
        // but not the date.
        calendarMode = DatePickerViewMode.toggle(calendarMode)
        return calendarMode
    }

    fun getViewMode(): DatePickerViewMode = calendarMode

    fun setViewMode(value: DatePickerViewMode) {
        calendarMode = value
    }

    fun getCurrentDate(): LocalDate = calendarDate

    fun setCurrentDate(value: LocalDate) {
        calendarDate = value
    }

    /**
     * The date key is shared by the calendarDate property and calendarDateFlow.
     */
    companion object {
        private const val KEY_CALENDAR_MODE = "KEY_CALENDAR_MODE"
        private const val KEY_CALENDAR_DATE = "KEY_CALENDAR_DATE"
    }
}
