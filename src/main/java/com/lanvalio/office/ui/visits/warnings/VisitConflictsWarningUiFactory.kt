/*
 * Expands schedule conflict report items into VisitConflict warnings, one for each conflicting
 * single or recurring visit, each labelled with the item's caregiver name. That name is built once
 * per item by OfficeUiFactory and reused for all of the item's conflicts. mapConflictVisit then
 * converts each conflict's start and end into the conflict's time zone to produce the date and
 * time strings.
 */
package com.lanvalio.office.ui.visits.warnings

import com.selsano.core.model.office.network.visit.warnings.ScheduleConflictReportItem
import com.selsano.core.model.office.network.visit.warnings.ScheduleConflictVisit
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.office.model.dto.visits.editing.WarningsReportDto
import com.lanvalio.office.ui.OfficeUiFactory
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Transforms backend models into UI-friendly report models for rendering warnings.
 */
internal class VisitConflictsWarningUiFactory : WarningUiFactory<ScheduleConflictReportItem> {
    private val dateFormatter: DateTimeFormatter = LocalizedDateTimeFormatter.ofPattern("MMM d, yyyy")
    private val timeFormatter: DateTimeFormatter = LocalizedDateTimeFormatter.ofPattern("hh:mma")
    private val officeUiFactory = OfficeUiFactory()

    override fun createReport(items: List<ScheduleConflictReportItem>): List<WarningsReportDto> {
        return items.flatMap { item ->
            val caregiverName =
            officeUiFactory.getFullName(item.cgfn, item.cgln)

            // One-off conflicts come before recurring ones. For example, two conflicting visits
            // and one recurring visit give three entries in that order.
            val conflictVisits = listOf(
                item.conflictingVisits.map { conflictVisit ->
                    mapConflictVisit(conflictVisit, caregiverName)
                },
                item.conflictingRecurringVisits.map { conflictVisit ->
                    mapConflictVisit(conflictVisit, caregiverName)
                }
            ).flatten()
           conflictVisits
        }
    }

    private fun mapConflictVisit(
        conflict: ScheduleConflictVisit,
        caregiverName: String
    ): WarningsReportDto.VisitConflict {
        val zoneIdStr = conflict.nTime.timeZoneId
        // A null zone id falls back to the device's default zone, and the shown times then follow
        // that zone. A non-null id that is not a known zone makes ZoneId.of throw.
        val zoneId = ZoneId.of(zoneIdStr ?: ZoneId.systemDefault().id)

        // The date shown is the start's date in that zone; the end contributes only its time.
        val startZoned: ZonedDateTime = conflict.nTime.startDate.atZoneSameInstant(zoneId)
        val endZoned: ZonedDateTime = conflict.nTime.endDate.atZoneSameInstant(zoneId)

        return WarningsReportDto.VisitConflict(
            cgName = caregiverName,
            clientName = conflict.clientName,
            visitType = conflict.visitType,
            date = startZoned.format(dateFormatter),
            startTime = startZoned.format(timeFormatter),
            endTime = endZoned.format(timeFormatter)
        )
    }
}
