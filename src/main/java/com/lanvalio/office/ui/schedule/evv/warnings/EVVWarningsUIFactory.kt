/*
 * Turns EVV warning models into UI DTOs for the warnings list. createReport walks the models in
 * order and looks up a WarningTypes constant whose name equals each model's warningType string.
 * getWarningReportViewHolderType then maps that constant to the view-holder type used to build the
 * DTO.
 */
package com.lanvalio.office.ui.schedule.evv.warnings

import com.selsano.core.model.office.consts.WarningTypes
import com.selsano.core.model.office.data.schedule.evv.EVVWarningsModel
import com.lanvalio.office.model.consts.WarningReportViewHolderType
import com.lanvalio.office.model.dto.evv.EVVWarningsUIDto

class EVVWarningsUIFactory {

    fun createReport(items: List<EVVWarningsModel>): List<EVVWarningsUIDto> {
        return items.map {
            // The match is by exact constant name, so a string that differs in any way, such as in
            // letter case, finds nothing and gives null.
            val warningTypes = WarningTypes.values().find { warningTypes ->
                warningTypes.name == it.warningType
            }
            val warningReportViewHolderType = getWarningReportViewHolderType(warningTypes)
            // Only id, title, description and isApproved are copied from the model; the resolved
            // view-holder type takes the place of the raw warningType string.
            EVVWarningsUIDto(it.id, it.title, it.description, warningReportViewHolderType,it.isApproved)
        }
    }


    private fun getWarningReportViewHolderType(warningTypes: WarningTypes?): WarningReportViewHolderType {
        return when (warningTypes) {
            WarningTypes.PAYROLL_BALANCE -> WarningReportViewHolderType.PAYROLL_BALANCE
            WarningTypes.VISIT_CONFLICT -> WarningReportViewHolderType.VISIT_CONFLICT
            WarningTypes.OVERTIME -> WarningReportViewHolderType.OVERTIME
            WarningTypes.ORPHANED_VISIT -> WarningReportViewHolderType.ORPHANED_VISIT
            WarningTypes.AUTHORIZATION_VIOLATION -> WarningReportViewHolderType.AUTHORIZATION_VIOLATION
            WarningTypes.VACATION_REQUEST_CONFLICT -> WarningReportViewHolderType.VACATION_REQUEST_CONFLICT
            // A null here means the model's warningType matched no constant, and such rows get the
            // VACATION_REQUEST_CONFLICT view-holder type.
            null -> WarningReportViewHolderType.VACATION_REQUEST_CONFLICT
        }
    }
}
