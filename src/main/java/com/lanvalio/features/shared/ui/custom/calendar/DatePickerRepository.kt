/*
 * Builds the dates a calendar picker shows, as a seven-day week or a five- or six-week month grid,
 * and tags each date with selection, a same-month flag and an indicator drawable chosen by its
 * event count. Events sit in one list guarded by a mutex; updateDaysWithEvents appends to it,
 * replaceEvents swaps it, and both then return the flow from getDays. That flow is cold, so the
 * grid is built and events are matched only when it is collected, against the list as it stands
 * then.
 */
package com.lanvalio.features.shared.ui.custom.calendar

import com.selsano.core.designsystem.R
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DatePickerRepository {
    private val datePickerItemsMutex = Mutex()
    /**
     * Read and changed only inside datePickerItemsMutex within this class.
     */
    private val events = mutableListOf<DatePickerEvent>()
    fun getDays(
        viewMode: DatePickerViewMode,
        currentDate: LocalDate,
        firstDayOfWeek: DayOfWeek,
    ) = flow {
        val daysInTimePeriod: List<LocalDate> =
            when (viewMode) {
                DatePickerViewMode.MONTHLY -> getDaysInMonth(currentDate, firstDayOfWeek)
                DatePickerViewMode.WEEKLY -> getDaysInWeek(currentDate, firstDayOfWeek)
            }
        emit(
            datePickerItemsMutex.withLock {
                daysInTimePeriod.map { date ->
                    val event = events.firstOrNull { it.date.isEqual(date) }
                    // A date with no event gets count 0, which gives no indicator.
                    val eventsCount = event?.count ?: 0
                    DatePickerItem(
                        date = date,
                        event =
                            DatePickerEventDetails(
                                isSelected = currentDate.isEqual(date),
                                withinRange = isWithinRange(date, currentDate),
                                indicatorRes = getIndicatorRes(eventsCount),
                            ),
                    )
                }
            },
        )
    }

    suspend fun updateDaysWithEvents(
        mode: DatePickerViewMode,
        date: LocalDate,
        week: DayOfWeek,
        eventMapper: DatePickerEventMapper<*>,
    ): Flow<List<DatePickerItem>> {
        datePickerItemsMutex.withLock {
            // Earlier events are kept, so repeated calls accumulate entries.
            events.addAll(eventMapper.getEvents())
        }
        return getDays(mode, date, week)
    }

    suspend fun replaceEvents(
        mode: DatePickerViewMode,
        date: LocalDate,
        week: DayOfWeek,
        eventMapper: DatePickerEventMapper<*>?,
    ): Flow<List<DatePickerItem>> {
        // Events are fetched before the lock is taken; a null mapper leaves the list empty.
        val newEvents = eventMapper?.getEvents().orEmpty()
        datePickerItemsMutex.withLock {
            events.clear()
            events.addAll(newEvents)
        }
        return getDays(mode, date, week)
    }

    /**
     * Any count of three or more shares the triple indicator.
     */
    private fun getIndicatorRes(eventsCount: Int) =
        when (eventsCount) {
            0 -> null
            1 -> R.drawable.ic_datepicker_indicators_single
            2 -> R.drawable.ic_datepicker_indicators_double
            else -> R.drawable.ic_datepicker_indicators_triple
        }

    /**
     * Only the month is compared, so padding days from neighbouring months come out false.
     */
    private fun isWithinRange(
        date1: LocalDate,
        date2: LocalDate,
    ) = date1.month == date2.month

    private suspend fun getDaysInWeek(
        date: LocalDate,
        firstDayOfWeek: DayOfWeek,
    ): List<LocalDate> =
        mutableListOf<LocalDate>().apply {
            // TemporalAdjusters.previous is strictly earlier, so a date already on the first
            // weekday must start the week itself; a Wednesday with Monday first starts two days
            // back.
            var firstDayOfWeek =
                if (firstDayOfWeek != date.dayOfWeek) date.with(TemporalAdjusters.previous(firstDayOfWeek)) else date
            repeat(7) {
                add(firstDayOfWeek)
                firstDayOfWeek = firstDayOfWeek.plusDays(1)
            }
        }

    private suspend fun getDaysInMonth(
        date: LocalDate,
        firstDayOfWeek: DayOfWeek,
    ): List<LocalDate> =
        withContext(Dispatchers.IO) {
            mutableListOf<LocalDate>().apply {
                val lastDayOfMonth = date.with(TemporalAdjusters.lastDayOfMonth())
                var firstDayOfMonth = date.with(TemporalAdjusters.firstDayOfMonth())
                // Enum constants are singletons, so identity comparison matches equality here.
                val shouldAdjustFirstDay = firstDayOfMonth.dayOfWeek !== firstDayOfWeek

                if (shouldAdjustFirstDay) {
                    firstDayOfMonth = firstDayOfMonth.with(TemporalAdjusters.previous(firstDayOfWeek))
                }

                // Five weeks (35 days) are shown unless the month does not fit, then six weeks (42 days)
                val adjustedLastDay = firstDayOfMonth.plusDays(35)
                // Example with Monday first and a 31-day month starting Saturday: the grid starts
                // five days before the 1st, start plus 35 lands on the 31st, which is not after
                // the last day, so 35 cells would miss it and 42 are used.
                val daysToDisplay =
                    if (!adjustedLastDay.isAfter(lastDayOfMonth)) 42 else 35

                repeat(daysToDisplay) {
                    add(firstDayOfMonth)
                    firstDayOfMonth = firstDayOfMonth.plusDays(1)
                }
            }
        }

    suspend fun getWeekDayNames(firstDayOfWeek: DayOfWeek): List<OffsetDateTime> =
        withContext(Dispatchers.IO) {
            mutableListOf<OffsetDateTime>().apply {
                // TemporalAdjusters.next is strictly later, so when today is already the first
                // weekday the seven days begin a week ahead; each keeps the current time and
                // offset.
                var firstDay = OffsetDateTime.now(ZoneId.systemDefault()).with(TemporalAdjusters.next(firstDayOfWeek))
                repeat(7) {
                    add(firstDay)
                    firstDay = firstDay.plusDays(1)
                }
            }
        }
}
