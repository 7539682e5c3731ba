package com.lanvalio.features.shared.ui.custom.calendar.v2

import androidx.annotation.VisibleForTesting
import com.lanvalio.core.data.repository.DayOfBillingUseCase
import com.lanvalio.core.preferences.features.organization.OrganizationPreferences
import com.lanvalio.features.shared.ui.custom.calendar.DatePickerViewMode
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VivCalendarRepository @Inject constructor(
    private val organizationPreferences: OrganizationPreferences,
) {
    /**
     * Read once when the repository is built, so later preference changes are not seen by this
     * instance. A missing value falls back to Monday.
     */
    private val billingFirstDayOfWeek: DayOfWeek =
        DayOfBillingUseCase(organizationPreferences.getPreferences()?.calendarStartDay)
            .getDayOfWeek()
            ?: DayOfWeek.MONDAY

    /**
     * Returns a list of [LocalDate]s representing the days in the given [date]'s week or month,
     * depending on the given [viewMode].
     */
    suspend fun getDays(
        date: LocalDate,
        viewMode: DatePickerViewMode,
    ): List<LocalDate> = when (viewMode) {
        DatePickerViewMode.WEEKLY -> getDaysInWeek(date)
        DatePickerViewMode.MONTHLY -> getDaysInMonth(date)
    }

    /**
     * Given a [LocalDate] [date], this function returns a list of [LocalDate]s representing
     * all the days in the week containing the given [date].
     *
     * @param date The [LocalDate] representing the week for which to get the days.
     *
     * @return A list of [LocalDate]s representing the days in the week containing [date].
     */
    private suspend fun getDaysInWeek(date: LocalDate): List<LocalDate> = withContext(Dispatchers.IO) {
        // previous() is strictly earlier, so a date already on the start day is kept. Otherwise it
        // would jump back a whole week. With a Monday start, a Wednesday goes back two days.
        val firstDayOfWeek = if (billingFirstDayOfWeek != date.dayOfWeek) {
            date.with(TemporalAdjusters.previous(billingFirstDayOfWeek))
        } else {
            date
        }

        generateDates(firstDayOfWeek, DAYS_IN_WEEK)
    }

    /**
     * Given a [LocalDate] [date], this function returns a list of [LocalDate]s representing
     * the calendar grid of the month containing the given [date], starting on the first day
     * of the calendar week on or before the first day of the month.
     *
     * @param date The [LocalDate] representing the month for which to get the days.
     *
     * @return A list of 35 or 42 [LocalDate]s covering the month containing [date].
     */
    private suspend fun getDaysInMonth(date: LocalDate): List<LocalDate> = withContext(Dispatchers.IO) {
        val lastDayOfMonth = date.with(TemporalAdjusters.lastDayOfMonth())

        var firstDayOfMonth = date.with(TemporalAdjusters.firstDayOfMonth())
        // Same strict-previous rule as the week case: a month that begins on the start day begins
        // the grid itself.
        if (firstDayOfMonth.dayOfWeek != billingFirstDayOfWeek) {
            firstDayOfMonth = firstDayOfMonth.with(TemporalAdjusters.previous(billingFirstDayOfWeek))
        }

        // The cell at index 35 not being past month end means 35 cells miss the last day. With a
        // Monday start, a 31-day month beginning Saturday puts its 31st at index 35, so it needs
        // 42 cells.
        val daysToDisplay = if (!firstDayOfMonth.plusDays(MIN_DAYS_TO_DISPLAY).isAfter(lastDayOfMonth)) {
            MAX_DAYS_TO_DISPLAY
        } else {
            MIN_DAYS_TO_DISPLAY
        }

        generateDates(firstDayOfMonth, daysToDisplay)
    }

    /**
     * Generates a sequence of dates starting from the given [startDate].
     *
     * @param startDate The date from which the sequence begins.
     * @param size The number of dates to generate.
     *
     * @return a list of [LocalDate] objects representing the generated dates.
     */
    @VisibleForTesting
    internal fun generateDates(startDate: LocalDate, size: Long): List<LocalDate> = generateSequence(startDate) {
        // The sequence is endless, and take bounds it. A size of zero gives an empty list, and a
        // negative size makes take throw.
        it.plusDays(DAY_INCREMENT)
    }
        .take(size.toInt())
        .toList()

    /**
     * Gets the names of the days of the week, starting from the next occurrence
     * of the day defined as the first day of the calendar week.
     *
     * @return A list of 7 [DayOfWeek] objects representing the names of the days of the week, starting from the next occurrence of the day defined as the first day of the calendar week.
     */
    suspend fun getWeekDayNames(): List<DayOfWeek> = withContext(Dispatchers.IO) {
        val weekDays = mutableListOf<DayOfWeek>()

        // next() is strictly later, so from any today this lands on the start day. Only the
        // weekday order is used, never the date.
        var date = LocalDate.now().with(TemporalAdjusters.next(billingFirstDayOfWeek))
        repeat(DAYS_IN_WEEK.toInt()) {
            weekDays.add(date.dayOfWeek)
            date = date.plusDays(DAY_INCREMENT)
        }
        weekDays
    }

    companion object {
        private const val DAYS_IN_WEEK = 7L
        private const val DAY_INCREMENT = 1L
        private const val MIN_DAYS_TO_DISPLAY = 35L
        private const val MAX_DAYS_TO_DISPLAY = 42L
    }
}
