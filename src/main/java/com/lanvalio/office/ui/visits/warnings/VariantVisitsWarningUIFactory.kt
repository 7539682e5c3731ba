/*
 * Formats orphan report items as VariantVisit warnings for display. Each visit's start and end
 * instants are converted into the visit's own time zone to build the date and time strings. Each
 * entry's display state comes from a map keyed by visit id, which the caller supplies through
 * createReportWithStates.
 */
package com.lanvalio.office.ui.visits.warnings

import com.selsano.core.model.office.network.visit.warnings.OrphanReportItem
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.office.model.consts.visits.VariantVisitState
import com.lanvalio.office.model.dto.visits.editing.WarningsReportDto
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Transforms backend models into UI-friendly report models for rendering orphan visits as variant visits.
 */
class VariantVisitsWarningUIFactory : WarningUiFactory<OrphanReportItem> {
    private val dateFormatter: DateTimeFormatter = LocalizedDateTimeFormatter.ofPattern("MMM d, yyyy")
    /**
     * "hh" is a zero-padded 12-hour clock and "a" is the AM/PM marker, so 9:05 in the evening
     * renders as 09:05 followed directly by the marker.
     */
    private val timeFormatter: DateTimeFormatter = LocalizedDateTimeFormatter.ofPattern("hh:mma")


    /**
     * The output matches items in order and size. A visit id missing from states gives null, which
     * getDto replaces with VariantVisitState.DEFAULT.
     */
    fun createReportWithStates(items: List<OrphanReportItem>, states: Map<String, VariantVisitState>): List<WarningsReportDto.VariantVisit> {
        return items.map { item -> getDto(item, states[item.visitId]) }
    }
    override fun createReport(items: List<OrphanReportItem>): List<WarningsReportDto> {
        return ArrayList<WarningsReportDto>()
    }

    fun getDto(
        variantVisit: OrphanReportItem,
        state: VariantVisitState?
    ): WarningsReportDto.VariantVisit {

        val type = variantVisit.visitType


        // Both the date and the start time come from the start instant, so the date shown is the
        // day the visit begins. ZoneId.of throws if the zone id string is not a valid zone.
        val date = variantVisit.visitTime.s.atZoneSameInstant(ZoneId.of(
            variantVisit.visitTime.timezone.timeZoneId
        )).format(dateFormatter)
        val start = variantVisit.visitTime.s.atZoneSameInstant(ZoneId.of(
            variantVisit.visitTime.timezone.timeZoneId
        )).format(timeFormatter)
        val end = variantVisit.visitTime.e.atZoneSameInstant(ZoneId.of(
            variantVisit.visitTime.timezone.timeZoneId
        )).format(timeFormatter)

        // This is null only when both name parts are missing; a single missing part shows as "?".
        val caregiverName = if (variantVisit.cgfn == null && variantVisit.cgln == null) null else "${variantVisit.cgfn ?: "?"} ${variantVisit.cgln
            ?: "?"}"

        val visitId = variantVisit.visitId

        return WarningsReportDto.VariantVisit(
            type,
            caregiverName,
            date,
            start,
            end,
            visitId,
            state ?: VariantVisitState.DEFAULT
        )
    }
}
