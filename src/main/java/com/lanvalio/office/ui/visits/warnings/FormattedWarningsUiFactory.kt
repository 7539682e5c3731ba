/*
 * Maps each formatted warning one-to-one onto a FormattedWarnings DTO. It copies the id, title and
 * description, and resolves the backend's warning-type string to a view holder type by way of a
 * WarningTypes lookup.
 */
package com.lanvalio.office.ui.visits.warnings

import com.selsano.core.model.office.consts.WarningTypes
import com.selsano.core.model.office.network.visit.warnings.FormattedWarnings
import com.lanvalio.office.model.consts.WarningReportViewHolderType
import com.lanvalio.office.model.dto.visits.editing.WarningsReportDto

internal class FormattedWarningsUiFactory : WarningUiFactory<FormattedWarnings> {
    override fun createReport(items: List<FormattedWarnings>): List<WarningsReportDto> {
        return items.map { item ->
            val warningType = WarningTypes.entries.find { it.name == item.warningType }
            WarningsReportDto.FormattedWarnings(
                id = item.id,
                title = item.title,
                description = item.description,
                _warningTypes = getWarningReportViewHolderType(warningType)
            )
        }
    }

    /**
     * The when has no else branch, so it compiles only while it covers every WarningTypes constant
     * plus null, and any new WarningTypes constant needs its own branch here before this builds.
     */
    private fun getWarningReportViewHolderType(warningTypes: WarningTypes?): WarningReportViewHolderType {
        return when (warningTypes) {
            WarningTypes.PAYROLL_BALANCE -> WarningReportViewHolderType.PAYROLL_BALANCE
            WarningTypes.AUTHORIZATION_VIOLATION -> WarningReportViewHolderType.AUTHORIZATION_VIOLATION
            WarningTypes.OVERTIME -> WarningReportViewHolderType.OVERTIME
            WarningTypes.VISIT_CONFLICT -> WarningReportViewHolderType.VISIT_CONFLICT
            WarningTypes.ORPHANED_VISIT -> WarningReportViewHolderType.ORPHANED_VISIT
            WarningTypes.VACATION_REQUEST_CONFLICT -> WarningReportViewHolderType.VACATION_REQUEST_CONFLICT
            null -> WarningReportViewHolderType.VACATION_REQUEST_CONFLICT
        }
    }
}
