/*
 * Backs a calendar date picker that shows one month or one week at a time. The date in view and
 * the view mode live in a DatePickerState stored in SavedStateHandle under CALENDAR_STATE, so they
 * survive process recreation, and every read goes back to that handle. Each navigation or
 * selection method first rewrites that state and then calls getDays, which reads it back. getDays
 * then emits the repository's day list into daysStateFlow and refreshes the month title.
 */
package com.lanvalio.features.shared.ui.custom.calendar

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import core.common.ext.update
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.TextStyle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

class DatePickerViewModel(
  private val savedStateHandle: SavedStateHandle
) : ViewModel() {

  /**
   * Filled by getDays, setEvents and replaceEvents, so the most recent collected emission wins.
   */
  val daysStateFlow = MutableStateFlow<List<DatePickerItem>>(emptyList())

  val dayNamesInWeekFlow = MutableStateFlow<List<ColouredText>>(mutableListOf())

  val currentMonthFlow = MutableStateFlow("")

  val datePickerState: MutableLiveData<DatePickerState>
    get() = savedStateHandle.getLiveData(CALENDAR_STATE)

  /**
   * Read from the saved state on each access, so a call sees any update made just before it. The
   * now() fallback applies only while no state is stored.
   */
  private val currentDate: LocalDate
    get() = savedStateHandle.get<DatePickerState>(CALENDAR_STATE)?.dateInView ?: LocalDate.now()

  private val viewMode: DatePickerViewMode
    get() =
      savedStateHandle.get<DatePickerState>(CALENDAR_STATE)?.viewMode ?: DatePickerViewMode.MONTHLY

  private val datePickerRepository = DatePickerRepository()

  init {
    // Stores a default state only when none was restored, so after this block the mode starts as
    // WEEKLY, not the MONTHLY fallback used by viewMode.
    if (savedStateHandle.get<DatePickerState>(CALENDAR_STATE) == null) {
      savedStateHandle[CALENDAR_STATE] = DatePickerState()
    }
  }

  /**
   * Sets up the title and weekday header only. The day grid stays empty until getDays or a
   * navigation method runs.
   */
  fun init(firstDayOfWeek: DayOfWeek) {
    updateMonthDetails()
    getDaysInWeek(firstDayOfWeek)
    }

  fun getDays(firstDayOfWeek: DayOfWeek) {
    // Collection runs on the IO dispatcher. updateMonthDetails below runs straight away and does
    // not wait for the first emission.
    viewModelScope.launch(Dispatchers.IO) {
        datePickerRepository.getDays(viewMode, currentDate, firstDayOfWeek).collect {
          daysStateFlow.emit(it)
        }
    }
    updateMonthDetails()
  }

  /**
   * Steps one month or one week, depending on the mode. java.time clamps the day, so 31 January
   * plus one month lands on the last day of February.
   */
  fun loadNext(firstDayOfWeek: DayOfWeek) {
    savedStateHandle.update<DatePickerState>(CALENDAR_STATE) {
      if (DatePickerViewMode.isMonthly(viewMode)) {
        dateInView = dateInView.plusMonths(1)
      } else {
        dateInView = dateInView.plusWeeks(1)
      }
    }
      getDays(firstDayOfWeek)
  }

  fun loadPrevious(firstDayOfWeek: DayOfWeek) {
    savedStateHandle.update<DatePickerState>(CALENDAR_STATE) {
      if (DatePickerViewMode.isMonthly(viewMode)) {
        dateInView = dateInView.minusMonths(1)
      } else {
        dateInView = dateInView.minusWeeks(1)
      }
    }
      getDays(firstDayOfWeek)
  }

  fun onDateItemSelected(firstDayOfWeek: DayOfWeek, datePickerItem: DatePickerItem) {
    onDateSelected(firstDayOfWeek, datePickerItem.date)
  }

  fun onDateSelected(firstDayOfWeek: DayOfWeek, dateTime: LocalDate) {
    savedStateHandle.update<DatePickerState>(CALENDAR_STATE) {
      dateInView = dateTime
    }

      // Must follow the state update, because getDays reads currentDate and viewMode when it is
      // called.
      getDays(firstDayOfWeek)
  }

  fun onExpand(firstDayOfWeek: DayOfWeek) {
    savedStateHandle.update<DatePickerState>(CALENDAR_STATE) {
      // Flips between the monthly and weekly layouts while keeping dateInView. The grid is then
      // reloaded for the new mode.
      viewMode = DatePickerViewMode.toggle(viewMode)
    }

      getDays(firstDayOfWeek)
  }

  fun setEvents(
    firstDayOfWeek: DayOfWeek,
    eventsMapper: DatePickerEventMapper<*>
  ) {
    viewModelScope.launch {
        datePickerRepository.updateDaysWithEvents(
            mode = viewMode,
            date = currentDate,
            week = firstDayOfWeek,
            eventMapper = eventsMapper
        ).collect { daysStateFlow.emit(it) }
    }
  }

  /**
   * Builds the title from the month's full name in the app locale. A date outside the current year
   * gets ", " and its year, so a date two years back shows the month, a comma and that year.
   */
  private fun updateMonthDetails() {
    val locale = LocalePreferences.getDefaultAppLocale()
    val currentYear = OffsetDateTime.now().year
    val monthDetails = StringBuilder()
    monthDetails.append(currentDate.month.getDisplayName(TextStyle.FULL, locale))
    if (currentDate.year != currentYear) {
      monthDetails.append(", " + currentDate.year)
    }
    viewModelScope.launch {
      currentMonthFlow.emit(monthDetails.toString())
    }
  }

  fun getDaysInWeek(firstDayOfWeek: DayOfWeek) {
    viewModelScope.launch {
        val today = OffsetDateTime.now()
        val locale = LocalePreferences.getDefaultAppLocale()
        dayNamesInWeekFlow.emit(
            datePickerRepository.getWeekDayNames(firstDayOfWeek).map {
              // Marks only today's weekday as selected, comparing against the device clock's
              // current offset date.
              ColouredText(
                  it.dayOfWeek.getDisplayName(TextStyle.SHORT, locale),
                  isSelected = it.dayOfWeek == today.dayOfWeek
              )
            }
        )
    }
  }

  /**
   * Unlike setEvents, this accepts a null mapper. Its result also goes into daysStateFlow.
   */
  fun replaceEvents(
    firstDayOfWeek: DayOfWeek,
    mapper: DatePickerEventMapper<*>?
  ) {
    viewModelScope.launch {
        datePickerRepository.replaceEvents(
            mode = viewMode,
            date = currentDate,
            week = firstDayOfWeek,
            eventMapper = mapper
        ).collect { daysStateFlow.emit(it) }
    }
  }

  @Parcelize
  data class DatePickerState(
    var dateInView: LocalDate = LocalDate.now(),
    var viewMode: DatePickerViewMode = DatePickerViewMode.WEEKLY
  ) : Parcelable

  companion object {
    const val CALENDAR_STATE = "calendar_state"
  }
}
