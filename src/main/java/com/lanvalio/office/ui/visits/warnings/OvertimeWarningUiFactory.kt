/*
 * Builds one Overtime warning for each caregiver item whose overtime hours increase is nonzero.
 * The optional admin permissions decide whether the cost may be shown.
 */
package com.lanvalio.office.ui.visits.warnings

import com.selsano.core.model.office.network.AdminPermissionsResponse
import com.selsano.core.model.office.network.visit.warnings.OvertimeReportItem
import com.lanvalio.office.model.dto.visits.editing.WarningsReportDto

/**
 * Transforms backend models into UI-friendly report models for rendering warnings.
 */
internal class OvertimeWarningUiFactory(private val adminPermissionsResponse: AdminPermissionsResponse?) : WarningUiFactory<OvertimeReportItem> {
    override fun createReport(items: List<OvertimeReportItem>): List<WarningsReportDto> {
        // mapNotNull drops every item mapped to null below, so the output can be shorter than the
        // input.
        return items.mapNotNull { reportItem ->
            val numberOfWeeks = reportItem.numWeeksInOvertime

            // A missing first or last name shows as "?", so a record with only a first name reads
            // as that name followed by " ?".
            val caregiverName = "${reportItem.cgfn ?: "?"} ${reportItem.cgln ?: "?"}"

            // The comparison with 0.0 is exact, so any other value, negative included, produces a
            // warning. showCost falls back to false when no permissions object was given.
            if (reportItem.totalOvertimeHoursIncrease == 0.0) {
                null
            } else WarningsReportDto.Overtime(
                hours = reportItem.totalOvertimeHoursIncrease,

                weeks = numberOfWeeks.toString(),
                cost = reportItem.totalOvertimePayableAmountIncrease,
                cgName = caregiverName,
                showCost = adminPermissionsResponse?.showCaregiverRate ?: false
            )
        }

    }
}
