/*
 * Turns open-visit responses into a flat display list in which each calendar day gets a header
 * followed by that day's visit rows. mapVisits groups and sorts visits by their start in each
 * shift's own zone, then builds each row from inherited helpers plus getVisitOccurrenceTag and
 * getStatus. The OpenVisitType argument sets both the view mode, which picks icons and row
 * behaviour, and the reply type, which decides whether an applied or declined time-since badge can
 * appear.
 */
package com.selsano.client.ui.visits.factories

import android.content.Context
import com.selsano.client.ext.getAppropriateLocalization
import com.selsano.client.model.consts.visits.OpenVisitReplyType
import com.selsano.client.model.consts.visits.VisitStatus
import com.selsano.client.model.consts.visits.VisitViewMode
import com.selsano.client.model.dto.visits.VisitOccurrencesTagDto
import com.selsano.client.model.dto.visits.VisitStatusDto
import com.selsano.client.model.dto.visits.VisitUiDto
import com.selsano.client.model.network.responses.visits.Visit
import com.selsano.client.mpluscare.R
import com.selsano.core.model.consts.TimeSince
import com.selsano.core.model.consts.visits.OpenVisitType
import com.selsano.core.model.dto.InfoWithIcon
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import core.common.util.TimezoneConversionUtils
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OpenVisitsUiFactory(
    private val context: Context
) : VisitsUiFactory() {

    /**
     * An empty input gives an empty list, since no group produces a header. ZoneId.of throws a
     * DateTimeException for an unknown shift timezone id, which ends the whole call.
     */
    suspend fun mapVisits(
        list: List<Visit>,
        openVisitType: OpenVisitType
    ): ArrayList<VisitUiDto> = withContext(Dispatchers.IO) {
        // The reference days come from the system default zone, while each visit's date is taken
        // in its shift's zone; a row counts as today only when those two calendar dates are equal.
        val today = LocalDate.now()
        val yesterday = today.minusDays(1)
        val tomorrow = today.plusDays(1)

        // Read once and reused for every row's localized title.
        val locale = LocalePreferences.getDefaultAppLocale()
        // NOT_RESPONDED maps to OPEN_VISITS, the only mode in which a recommended visit gets the
        // star icon.
        val openVisitViewMode = when (openVisitType) {
            OpenVisitType.NOT_RESPONDED -> VisitViewMode.OPEN_VISITS
            OpenVisitType.APPLIED -> VisitViewMode.APPLIED
            OpenVisitType.DECLINED -> VisitViewMode.DECLINED
        }

        val result = ArrayList<VisitUiDto>()

        // Keys a visit by the local date of its shift start in the shift's zone; for example, a
        // start at 23:30 UTC in a zone two hours ahead becomes 01:30 and lands on the following
        // day.
        val visitDateMapper: (Visit) -> LocalDate = { visit ->
            val shift = visit.requireShift()
            val zoneId = ZoneId.of(shift.timezone)
            TimezoneConversionUtils.convertFromOffsetDateTimeToTargetZonedDateTime(shift.startDate, zoneId)
                .toLocalDate()
        }

        // Orders visits within one day by exact zoned start time rather than just by date.
        val zonedStartDateMapper: (Visit) -> ZonedDateTime = {
            val shift = it.requireShift()
            TimezoneConversionUtils.convertFromOffsetDateTimeToTargetZonedDateTime(
                shift.startDate,
                ZoneId.of(shift.timezone)
            )
        }

        // Sorting before groupBy matters because groupBy keeps keys in first-seen order, so days
        // and their headers come out ascending. Example: visits on day 2 at 09:00, day 1 at 14:00
        // and day 1 at 08:00 yield header(day 1), 08:00, 14:00, header(day 2), 09:00.
        list
            .sortedBy(visitDateMapper)
            .groupBy(visitDateMapper)
            .forEach { (date, items) ->
                val header = getHeaderView(
                    date = date,
                    today = today,
                    yesterday = yesterday,
                    tomorrow = tomorrow,
                    itemCount = items.size,
                    visitViewMode = openVisitViewMode
                )

                // The header's itemCount is the group size; isLastItem is true only for the final
                // row of each day's group, not of the whole list.
                items.sortedBy(zonedStartDateMapper)
                    .mapIndexed { index, item ->
                        VisitUiDto.VisitView(
                            jobId = item.visitDetails.id,
                            info = InfoWithIcon(
                                info = item.visitDetails.location.shortLocation.orEmpty(),
                                icon = com.selsano.client.R.drawable.ic_job_home
                            ),
                            title = item.visitDetails.title.getAppropriateLocalization(locale).let { clientName ->
                                InfoWithIcon(
                                    info = clientName,
                                    icon = if (
                                        item.filters.isRecommended && openVisitViewMode == VisitViewMode.OPEN_VISITS) {
                                        // The star shows only when the visit is flagged
                                        // recommended and the mode is OPEN_VISITS; applied and
                                        // declined lists always show the person icon.
                                        com.selsano.client.R.drawable.ic_job_details_recommended_star
                                    } else {
                                        com.selsano.client.R.drawable.ic_job_details_person
                                    }
                                )
                            },
                            visitTimes = item.requireShift().let { shift ->
                                val zone = ZoneId.of(shift.timezone)
                                // Both start and end are converted into the shift's zone, so both
                                // times read on the shift's local clock.
                                val startDate = TimezoneConversionUtils
                                    .convertFromOffsetDateTimeToTargetZonedDateTime(shift.startDate, zone)
                                val endDate = TimezoneConversionUtils
                                    .convertFromOffsetDateTimeToTargetZonedDateTime(shift.endDate, zone)
                                getVisitTimes(startDate, endDate)
                            },
                            visitOccurrencesTagDto = getVisitOccurrenceTag(item),
                            visitViewBehaviour = getVisitViewBehaviour(
                                viewMode = openVisitViewMode,
                                isToday = today.isEqual(date),
                                // "tomorrow" is judged by the visit's start date in the shift's zone
                                isTomorrow = tomorrow.isEqual(
                                    item.requireShift().let { shift ->
                                        TimezoneConversionUtils.convertFromOffsetDateTimeToTargetZonedDateTime(
                                            shift.startDate,
                                            ZoneId.of(shift.timezone)
                                        ).toLocalDate()
                                    }
                                ),
                                isLastItem = index == items.lastIndex
                            ),
                            status = getStatus(
                                visit = item,
                                replyType = when (openVisitType) {
                                    // With no reply type, getStatus returns null for a TIME_SINCE
                                    // visit, so unanswered visits show no time-since badge.
                                    OpenVisitType.NOT_RESPONDED -> null
                                    OpenVisitType.APPLIED -> OpenVisitReplyType.apply
                                    OpenVisitType.DECLINED -> OpenVisitReplyType.decline
                                },
                            )
                        )
                    }.let { list ->
                        result.add(header)
                        result.addAll(list)
                    }
            }

        return@withContext result
    }

    /**
     * Delegates to VisitOccurrencesTagDto.getTag with the factory's Context; no other method in
     * this class uses that Context.
     */
    private fun getVisitOccurrenceTag(visit: Visit): VisitOccurrencesTagDto? {
        return VisitOccurrencesTagDto.getTag(
            visit = visit,
            context = context
        )
    }

    /**
     * Picks the badge from the visit's practical status: fixed badges for awarded, filled and
     * closed visits, and a time-since badge only for TIME_SINCE.
     */
    private fun getStatus(
        visit: Visit,
        replyType: OpenVisitReplyType?
    ): VisitStatusDto? {
        return when (visit.visitDetails.getPracticalVisitStatus()) {
            VisitStatus.ADDED_TO_SCHEDULE -> VisitStatusDto(
                info = com.selsano.client.R.string.visit_calendar_item_awarded,
                infoTint = R.color.green_600,
                icon = com.selsano.client.R.drawable.ic_visit_awarded,
                iconTint = null
            )
            // Filled and closed share the gray text and icon tints and differ only by string and
            // icon.
            VisitStatus.FILLED_BY_OTHER -> VisitStatusDto(
                info = com.selsano.client.R.string.visit_calendar_item_filled,
                infoTint = R.color.gray_600,
                icon = com.selsano.client.R.drawable.ic_visit_filled,
                iconTint = R.color.gray_400
            )
            VisitStatus.NO_LONGER_AVAILABLE -> VisitStatusDto(
                info = com.selsano.client.R.string.visit_calendar_item_closed,
                infoTint = R.color.gray_600,
                icon = com.selsano.client.R.drawable.ic_visit_closed,
                iconTint = R.color.gray_400
            )
            // Any missing piece yields null and so no badge: no reply type, no date for that
            // reply, no computable time since, or no matching message resource.
            VisitStatus.TIME_SINCE -> {
                if (replyType == null) return null

                // An applied list reads only appliedDate and a declined list only declinedDate.
                val date = visit.visitDetails.let {
                    when (replyType) {
                        OpenVisitReplyType.apply -> it.appliedDate
                        OpenVisitReplyType.decline -> it.declinedDate
                    }
                } ?: return null
                val timeSince = TimeSince.timeSinceDate(date) ?: return null
                val textResId = VisitsStringFactory.getVisitDetailsAppliedOrDeclinedMessage(
                    timeSince = timeSince, replyType = replyType
                ) ?: return null
                // Apply is green and decline red for both text and icon; timeSinceInfo carries the
                // computed interval alongside the message resource.
                VisitStatusDto(
                    info = textResId,
                    infoTint = when (replyType) {
                        OpenVisitReplyType.apply -> R.color.green_600
                        OpenVisitReplyType.decline -> R.color.red_500
                    },
                    icon = when (replyType) {
                        OpenVisitReplyType.apply -> com.selsano.client.R.drawable.ic_job_apply
                        OpenVisitReplyType.decline -> com.selsano.client.R.drawable.ic_job_decline
                    },
                    iconTint = when (replyType) {
                        OpenVisitReplyType.apply -> R.color.green_600
                        OpenVisitReplyType.decline -> R.color.red_500
                    },
                    timeSinceInfo = timeSince
                )
            }
        }
    }
}
