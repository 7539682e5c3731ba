/*
 * Backs a date-and-hour picker. The chosen date, hour, AM/PM flag and starting date-time are kept
 * in SavedStateHandle, while VivCalendarStateManager tracks which month is shown and
 * VivVivCalendarRepository supplies that month's days and the weekday names. Call init first so it
 * can seed this state and publish the calendar and weekday header. Day taps, month paging and the
 * hour and AM/PM setters then write state and re-emit either the calendar day items or whether
 * submitting is allowed.
 */
package com.lanvalio.features.shared.ui.custom.datetimepicker

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import com.lanvalio.features.shared.ui.custom.calendar.DatePickerViewMode
import com.lanvalio.features.shared.ui.custom.calendar.v2.VivCalendarDayItem
import com.lanvalio.features.shared.ui.custom.calendar.v2.VivCalendarRepository
import com.lanvalio.features.shared.ui.custom.calendar.v2.VivCalendarStateManager
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.YearMonth
import java.time.format.TextStyle
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

internal class VivDateTimePickerViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val vivCalendarRepository: VivCalendarRepository,
) : ViewModel() {

    /**
     * The same locale drives the calendar state manager and the short weekday names built in init.
     */
    private val appLocale = LocalePreferences.getDefaultAppLocale()

    //use to render and update calendar UI
    val calendarStateManager = VivCalendarStateManager(
        savedStateHandle,
        appLocale
    ).apply {
        setViewMode(DatePickerViewMode.MONTHLY)
    }

    /**
     * Replays the latest names, so collectors that subscribe after the emit still receive them.
     */
    private val _weekDayNamesFlow = MutableSharedFlow<List<Pair<String, Boolean>>>(replay = 1)
    val weekDayNamesFlow = _weekDayNamesFlow.asSharedFlow()

    /**
     * Starts as an empty list until the first updateCalendar emits. It is exposed as a SharedFlow,
     * but being a StateFlow it still replays the latest list.
     */
    private val _calendarDaysFlow = MutableStateFlow<List<VivCalendarDayItem>>(arrayListOf())
    val calendarDaysFlow = _calendarDaysFlow.asSharedFlow()

    /**
     * Has no replay, so a collector that subscribes after an emit misses that value until the next
     * hour, AM/PM or day change.
     */
    private val _submitButtonStateFlow = MutableSharedFlow<Boolean>()
    val submitButtonStateFlow = _submitButtonStateFlow.asSharedFlow()

    private val currentDateTime: LocalDateTime?
        get() {
            return savedStateHandle.get<LocalDateTime>(CURRENT_DATE_TIME_KEY)
        }

    /**
     * When no date has been stored, this falls back to today, so a submit date-time needs only an
     * hour.
     */
    private val selectedDate: LocalDate
        get() {
            return savedStateHandle.get<LocalDate>(DATE_KEY) ?: LocalDate.now()
        }

    private val selectedHour: Int?
        get() {
            return savedStateHandle.get<Int>(TIME_KEY)
        }

    private val isAM: Boolean
        get() {
            val isAM = savedStateHandle.get<Boolean>(TIME_OF_DAY_KEY)
            if (isAM != null) return isAM
            // When AM/PM has never been set, this uses the wall-clock hour; for example, at 14:00
            // it gives PM.
            return LocalDateTime.now().hour < 12
        }

    fun init(initialDateTime: LocalDateTime? = null) {
        savedStateHandle[CURRENT_DATE_TIME_KEY] = initialDateTime
        val today = LocalDate.now()

        if (initialDateTime != null) {
            savedStateHandle[DATE_KEY] = initialDateTime.toLocalDate()
            savedStateHandle[TIME_KEY] = initialDateTime.hour
            // The full 24-hour value is stored. For 15:00 that is hour 15 with isAM false, and
            // getSubmitDateTime turns it back into 15 % 12 + 12 = 15.
            savedStateHandle[TIME_OF_DAY_KEY] = initialDateTime.hour < 12

            calendarStateManager.setCurrentDate(initialDateTime.toLocalDate())
        }

        viewModelScope.launch {
            updateCalendar()
            val weekDays = vivCalendarRepository.getWeekDayNames().map {
                // Each entry pairs a short day name with true only for today's weekday, whatever
                // month is displayed.
                it.getDisplayName(TextStyle.SHORT, appLocale) to (it == today.dayOfWeek)
            }
            _weekDayNamesFlow.emit(weekDays)
        }
    }

    private suspend fun updateCalendar() {
        val currentDate = calendarStateManager.getCurrentDate()
        val selectedDate = this.selectedDate
        val viewMode = DatePickerViewMode.MONTHLY

        val currentMonthDays =
            vivCalendarRepository.getDays(currentDate, viewMode = viewMode)
        _calendarDaysFlow.emit(
            currentMonthDays.map { date ->
                val dateMonth = YearMonth.of(date.year, date.month)
                // A day is marked selected when it equals the stored date. Its last flag is true
                // only when it falls in the same year and month as the state manager's current
                // date, which separates leading and trailing days from other months.
                VivCalendarDayItem(
                    date,
                    0,
                    (selectedDate == date),
                    dateMonth == YearMonth.of(
                        currentDate.year,
                        currentDate.month
                    )
                )
            }
        )
    }

    fun setCalendarDate(selectedDay: VivCalendarDayItem) {
        viewModelScope.launch {
            val selectedDate = selectedDay.date
            // The tapped day also becomes the state manager's current date, so the following
            // updateCalendar builds the grid around it.
            calendarStateManager.setCurrentDate(selectedDate)
            savedStateHandle[DATE_KEY] = selectedDate

            updateCalendar()
            updateButtonState()
        }
    }

    fun loadNextMonth() {
        viewModelScope.launch {
            calendarStateManager.next()
            updateCalendar()
        }
    }

    fun loadPreviousMonth() {
        viewModelScope.launch {
            calendarStateManager.previous()
            updateCalendar()
        }
    }

    private fun updateButtonState() {
        val submitDateTime = getSubmitDateTime()
        // Truncating to whole hours matches the minute-zero values from getSubmitDateTime, so an
        // untouched picker compares equal and submit stays disabled. With no initial value, any
        // complete selection enables submit.
        val initialDateTime = currentDateTime?.truncatedTo(ChronoUnit.HOURS)

        viewModelScope.launch {
            _submitButtonStateFlow.emit(submitDateTime != null && initialDateTime != submitDateTime)
        }
    }

    fun setIsAM(isAM: Boolean) {
        savedStateHandle[TIME_OF_DAY_KEY] = isAM
        updateButtonState()
    }

    fun setHour(hour: Int?) {
        // A null hour is ignored, so the stored hour and button state stay as they were.
        if (hour == null) return
        savedStateHandle[TIME_KEY] = hour
        updateButtonState()
    }

    fun getSubmitDateTime(): LocalDateTime? {
        val currentDate = selectedDate
        val currentHour = selectedHour
        val isAM = isAM

        if (currentDate == null || currentHour == null) return null
        // Any stored hour is reduced modulo 12 and then shifted by the PM flag. For example, 12 PM
        // gives 0 + 12 = 12, 12 AM gives 0, and 7 PM gives 19.
        var hour = currentHour % 12
        if (!isAM) hour += 12
        return LocalDateTime.of(currentDate, LocalTime.of(hour, 0))
    }

    companion object {
        /**
         * These keys name the SavedStateHandle entries, so the selection survives process
         * recreation.
         */
        private const val CURRENT_DATE_TIME_KEY = "INITIAL_DATE_TIME"
        private const val DATE_KEY = "DATE"
        private const val TIME_KEY = "TIME"
        private const val TIME_OF_DAY_KEY = "TIME_OF_DAY"
    }
}
