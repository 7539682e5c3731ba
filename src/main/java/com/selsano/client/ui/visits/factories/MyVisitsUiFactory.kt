/*
 * Builds the row list for one calendar month of visits: a header row for each date of the month,
 * followed by that date's visit rows. Each booking's start is converted into the booking's own
 * time zone before its date is compared. This means a booking lands on the day it starts in local
 * time.
 */
package com.selsano.client.ui.visits.factories

import com.selsano.client.R
import com.selsano.client.model.consts.visits.VisitViewMode
import com.selsano.client.model.dto.visits.VisitUiDto
import com.selsano.core.model.caregiver.network.booking.Booking
import com.selsano.core.model.dto.InfoWithIcon
import core.common.util.TimezoneConversionUtils
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MyVisitsUiFactory : VisitsUiFactory() {

    /**
     * Runs on Dispatchers.IO. With no bookings it returns an empty list. Otherwise each date from
     * getDateRange gets a header, even when it has zero visits.
     */
    suspend fun mapBookings(bookings: List<Booking>, visitsMonth: YearMonth): ArrayList<VisitUiDto> {
        return withContext(Dispatchers.IO) {
            val result = ArrayList<VisitUiDto>()
            if (bookings.isEmpty()) {
                return@withContext result
            }

            // A single buffer is reused for every date. It is cleared before each day is refilled,
            // and result.addAll copies its elements out before the next clear.
            val visitsUiList = arrayListOf<VisitUiDto.VisitView>()
            // These dates come from the device's default zone, while booking dates use each
            // booking's zone, so the two can disagree near midnight.
            val today = LocalDate.now()
            val yesterday = today.minusDays(1)
            val tomorrow = today.plusDays(1)
            val visitsListDateRange = getDateRange(
                startDate = visitsMonth.atDay(1),
                endDate = visitsMonth.atEndOfMonth()
            )
            // Every date re-filters all bookings. A booking whose local start date falls outside
            // the month is never shown.
            visitsListDateRange.forEach { date ->
                val filteredVisits = bookings.filter {
                    // ZoneId.of throws for an unknown zone id, which fails the whole call.
                    val timeZoneId = ZoneId.of(it.bookingTimes.timezone.timeZoneId)
                    val startDateTimeTargetZoned = TimezoneConversionUtils.convertFromOffsetDateTimeToTargetZonedDateTime(
                        offsetDateTime = it.bookingTimes.startDate,
                        targetZone = timeZoneId
                    )
                    startDateTimeTargetZoned
                        .toLocalDate()
                        .isEqual(date)
                }

                val visitHeader = getHeaderView(date, today, yesterday, tomorrow, filteredVisits.size, VisitViewMode.MY_VISITS)

                visitsUiList.clear()
                filteredVisits.forEachIndexed { index, booking ->
                    val timeZoneId = ZoneId.of(booking.bookingTimes.timezone.timeZoneId)
                    val startDateTimeTargetZoned = TimezoneConversionUtils.convertFromOffsetDateTimeToTargetZonedDateTime(
                        offsetDateTime = booking.bookingTimes.startDate,
                        targetZone = timeZoneId
                    )
                    val endDateTimeTargetZoned = TimezoneConversionUtils.convertFromOffsetDateTimeToTargetZonedDateTime(
                        offsetDateTime = booking.bookingTimes.endDate,
                        targetZone = timeZoneId
                    )
                    visitsUiList.add(
                        VisitUiDto.VisitView(
                            jobId = booking.id,
                            info = InfoWithIcon(booking.bookingType, R.drawable.ic_visit_type),
                            title = InfoWithIcon(booking.clientDisplayName, R.drawable.ic_job_details_person),
                            visitTimes = getVisitTimes(startDateTimeTargetZoned, endDateTimeTargetZoned),
                            visitOccurrencesTagDto = null,
                            visitViewBehaviour = getVisitViewBehaviour(
                                viewMode = VisitViewMode.MY_VISITS,
                                isToday = today.isEqual(startDateTimeTargetZoned.toLocalDate()),
                                isTomorrow = false,
                                isLastItem = (index == (filteredVisits.size - 1))
                            ),
                            status = null
                        )
                    )
                }

                // The header is added before its visits, so each day's rows follow its header.
                result.add(visitHeader)
                result.addAll(visitsUiList)
            }
            result
        }
    }
}
