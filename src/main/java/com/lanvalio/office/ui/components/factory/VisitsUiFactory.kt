/*
 * Turns schedule visits into a flat list of day headers and visit cards covering every searched
 * month. Visits are grouped by start date, then each day in the range is walked in order, and that
 * day's visits are sorted, filtered by status and carded after its header.
 */
package com.lanvalio.office.ui.components.factory

import android.content.Context
import com.selsano.core.model.consts.visits.VisitStatus
import com.selsano.core.model.office.entity.ScheduleVisitsEntity
import com.lanvalio.office.model.dto.visits.scheduling.ScheduleUIData
import core.common.ext.toOffsetDateTime
import java.time.YearMonth
import java.time.temporal.TemporalAdjusters
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VisitsUiFactory(context: Context, appLocale: Locale) {

    private val dateHeaderUiFactory = DateHeaderUiFactory(context, appLocale)
    private val visitFactory = VisitCardUiFactory(context, appLocale)

    suspend fun mapVisitsToUi(
        visitEntities: List<ScheduleVisitsEntity>,
        previouslySearchedMonths: Set<YearMonth>,
        activeFilters: Set<VisitStatus>
    ): ArrayList<ScheduleUIData> = withContext(Dispatchers.IO) {
        val result = ArrayList<ScheduleUIData>()

        // Sorted ascending so the first and last entries bound the range; an empty set falls back
        // to the current month for both ends.
        val months = previouslySearchedMonths.sorted()
        val grouped = visitEntities
            .asSequence()
            .sortedBy { it.scheduledStartTime.toLocalDate() }
            .groupBy { it.scheduledStartTime.toLocalDate() }

        // Determine the full date range
        var date = (months.firstOrNull() ?: YearMonth.now())
            .toOffsetDateTime()
            .toLocalDate()

        // Exclusive end: the day after the last day of the last month
        val endDate = (months.lastOrNull() ?: YearMonth.now())
            .toOffsetDateTime()
            .toLocalDate()
            .with(TemporalAdjusters.lastDayOfMonth())
            .plusDays(1)

        while (!date.isEqual(endDate)) {
            // A day with no visits gets an empty list, so it still gets a header, and the count
            // passed to the header is the count after filtering, which can be zero.
            val visitsForDate = grouped[date]?.sortedBy { it.scheduledStartTime }?.mapNotNull { visit ->
                val status = VisitStatus.entries.find { it.name == visit.visitStatus }
                // A status string that matches no VisitStatus name is always dropped; otherwise an
                // empty filter set lets every status through, e.g. filters {OPEN} keep OPEN visits
                // and drop FILLED and CANCELED ones.
                val shouldInclude = status != null && (activeFilters.isEmpty() || status in activeFilters)

                if (shouldInclude) {
                    visitFactory.getCardUiData(visit)
                } else {
                    null
                }
            } ?: emptyList()

            // Every date gets a header, followed by its visits
            result.add(dateHeaderUiFactory.getDateHeaderUi(date, visitsForDate.size))
            result.addAll(visitsForDate)

            date = date.plusDays(1)
        }

        return@withContext result
    }

}
