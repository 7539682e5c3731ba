/*
 * Builds the presentation data for a date-grouped visit list: header rows, per-visit colour and
 * corner behaviour, visit time spans and the run of dates to lay out. getHeaderView combines
 * several parts into a VisitUiDto.HeaderView: a relative-day label, the formatted date, a subtitle
 * resource that depends on the item count, and the header colours. Colours and dimensions are
 * carried as Android resource ids, and 0 stands for no resource. getDateRange produces an
 * inclusive day sequence on the IO dispatcher.
 */
package com.selsano.client.ui.visits.factories

import com.selsano.client.R
import com.selsano.client.model.consts.visits.VisitViewMode
import com.selsano.client.model.dto.visits.HeaderDetails
import com.selsano.client.model.dto.visits.VisitColorsDto
import com.selsano.client.model.dto.visits.VisitTimes
import com.selsano.client.model.dto.visits.VisitUiDto
import com.selsano.client.model.dto.visits.VisitViewBehaviour
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import java.time.Duration
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class VisitsUiFactory {
    /**
     * Created once per instance and reused for every header; DateTimeFormatter is immutable, so
     * one instance can serve all calls.
     */
    private val headerFormatter: DateTimeFormatter =
        LocalizedDateTimeFormatter.ofPattern(HEADER_DATE_FORMAT)

    companion object {
        private const val HEADER_DATE_FORMAT = "MMM d"
    }

    /**
     * Duration comes from Duration.between, so it is negative when endDate precedes startDate;
     * e.g. 09:00 to 10:30 gives 90 minutes.
     */
    fun getVisitTimes(startDate: ZonedDateTime, endDate: ZonedDateTime): VisitTimes {
        val duration = Duration.between(startDate, endDate)
        return VisitTimes(
            startTime = startDate,
            endTime = endDate,
            duration = duration,
        )
    }

    /**
     * Only MY_VISITS has a separate wording for zero items; the other modes use the single form
     * for both 0 and 1, e.g. OPEN_VISITS with itemCount 0 returns the open-visit single string.
     * The outer when has no else, so a new VisitViewMode must get a branch here before this
     * compiles.
     */
    private fun getHeaderSubtitleRes(visitViewMode: VisitViewMode, itemCount: Int): Int {
        return when (visitViewMode) {
            VisitViewMode.MY_VISITS -> when {
                itemCount > 1 -> R.string.visit_calendar_header_item_my_visit_count_multiple
                itemCount == 1 -> R.string.visit_calendar_header_item_my_visit_count_single
                else -> R.string.visit_calendar_header_item_my_visit_count_none
            }

            VisitViewMode.OPEN_VISITS -> if (itemCount > 1) R.string.visit_calendar_header_item_open_visit_count_multiple else R.string.visit_calendar_header_item_open_visit_count_single
            VisitViewMode.APPLIED -> if (itemCount > 1) R.string.visit_calendar_header_item_applied_visit_count_multiple else R.string.visit_calendar_header_item_applied_visit_count_single
            VisitViewMode.DECLINED -> if (itemCount > 1) R.string.visit_calendar_header_item_declined_visit_count_multiple else R.string.visit_calendar_header_item_declined_visit_count_single
        }
    }

    fun getHeaderView(
        date: LocalDate,
        today: LocalDate,
        yesterday: LocalDate,
        tomorrow: LocalDate,
        itemCount: Int,
        visitViewMode: VisitViewMode
    ): VisitUiDto.HeaderView {
        val isToday = date.isEqual(today)
        val isTomorrow = date.isEqual(tomorrow)
        val isYesterday = date.isEqual(yesterday)
        // Checked in the order today, yesterday, tomorrow, and the first match wins; any other
        // date gets a null label, while formattedDate is always filled.
        val dateRes = when {
            isToday -> R.string.date_today
            isYesterday -> R.string.date_yesterday
            isTomorrow -> R.string.date_tomorrow
            else -> null
        }

        val dateString = date.format(headerFormatter)
        val subtitleRes = getHeaderSubtitleRes(
            visitViewMode = visitViewMode,
            itemCount = itemCount
        )
        return VisitUiDto.HeaderView(
            date = date,
            headerDetails = HeaderDetails(
                labelRes = dateRes,
                formattedDate = dateString,
                subtitleRes = subtitleRes,
                itemCount = itemCount,
            ),
            visitViewBehaviour = getHeaderViewBehaviour(
                viewMode = visitViewMode,
                isToday = isToday,
                isTomorrow = isTomorrow,
                itemCount = itemCount,
            )
        )
    }

    /**
     * An empty day gets gray_500 as primary and a transparent secondary colour. Otherwise the
     * primary is pure_white, and the secondary is the mode's tint only for today or tomorrow,
     * gray_400 for any other day including yesterday. A cornerRadiusRes of 0 means no dimension
     * resource.
     */
    private fun getHeaderViewBehaviour(
        viewMode: VisitViewMode,
        isToday: Boolean,
        isTomorrow: Boolean,
        itemCount: Int,
    ): VisitViewBehaviour {
        return VisitViewBehaviour(
            visitColors = VisitColorsDto(
                primaryColor = if (itemCount == 0) {
                    com.selsano.client.mpluscare.R.color.gray_500
                } else {
                    com.selsano.client.mpluscare.R.color.pure_white
                },
                secondaryColor = if (itemCount == 0) {
                    com.selsano.client.mpluscare.R.color.transparent
                } else if (isToday || isTomorrow) {
                    viewMode.tintRes
                } else {
                    com.selsano.client.mpluscare.R.color.gray_400
                },
            ),
            cornerRadiusRes = 0,
        )
    }

    /**
     * Visit rows carry no secondary colour, and the primary uses the mode's tint only for today or
     * tomorrow. Only the row flagged isLastItem gets the rounded corner dimension; all others get
     * the sharp one.
     */
    fun getVisitViewBehaviour(
        viewMode: VisitViewMode,
        isToday: Boolean,
        isTomorrow: Boolean,
        isLastItem: Boolean,

        ): VisitViewBehaviour {
        return VisitViewBehaviour(
            visitColors = VisitColorsDto(
                secondaryColor = 0, // no background colour resource
                primaryColor = if (isToday || isTomorrow) {
                    viewMode.tintRes
                } else {
                    com.selsano.client.mpluscare.R.color.gray_400
                },

                ),
            cornerRadiusRes = if (isLastItem) {
                com.selsano.client.mpluscare.R.dimen.visit_item_corner_rounded
            } else {
                com.selsano.client.mpluscare.R.dimen.visit_item_corner_sharp
            }
        )
    }

    /**
     * Includes both ends, e.g. 1 to 3 March yields three dates and equal dates yield one. The loop
     * stops only on exact equality, so endDate must not be before startDate.
     */
    suspend fun getDateRange(startDate: LocalDate, endDate: LocalDate) = withContext(Dispatchers.IO) {
        val dates = ArrayList<LocalDate>()
        var current = startDate
        dates.add(current)
        while (!current.isEqual(endDate)) {
            current = current.plusDays(1)
            dates.add(current)
        }
        dates
    }
}
