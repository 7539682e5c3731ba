/*
 * Turns each authorization-hours report item into one AuthorizationLimit warning per violation,
 * carrying the violation's period count, the item's client name and the booking type's text.
 */
package com.lanvalio.office.ui.visits.warnings

import com.selsano.core.model.office.network.visit.warnings.AuthorizationHoursReportItem
import com.lanvalio.office.model.dto.visits.editing.WarningsReportDto

/**
 * Transforms backend models into UI-friendly report models for rendering warnings.
 */
internal class AuthorizationLimitWarningUiFactory : WarningUiFactory<AuthorizationHoursReportItem> {
    override fun createReport(items: List<AuthorizationHoursReportItem>): List<WarningsReportDto> {
        // flatMap joins the per-item lists into one list, so an item with two violations yields
        // two entries and an item with no violations yields none.
        return items.flatMap { item ->
            item.violations.map { violation ->
                WarningsReportDto.AuthorizationLimit(
                    violation.periods.size,
                    item.clientName,
                    violation.bookingType.text
                )
            }
        }
    }
}
