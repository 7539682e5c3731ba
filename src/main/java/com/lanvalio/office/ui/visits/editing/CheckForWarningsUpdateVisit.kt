/*
 * Attaches a warnings report to the locally editable copy of the current visit by loading that
 * copy, changing it and inserting it back.
 */
package com.lanvalio.office.ui.visits.editing

import com.selsano.core.model.office.network.visit.warnings.WarningsReport
import com.lanvalio.office.ui.visits.BaseVisitDetailsViewModel
import core.common.logger.getAppLogger

suspend fun BaseVisitDetailsViewModel.checkForWarningsUpdateVisit(report: WarningsReport) {

    val visitDto = visitEditingRepository.getEditableVisit(visitId = visitIdState.requireValue()).getOrNull()
        ?: run {
            getAppLogger().e(TAG, "Unable to update visit as local visit copy was not found.")
            // With no local copy, nothing is written and the report is dropped.
            return
        }

    visitDto.warningsReport = report
    visitEditingRepository.insertVisit(visitDto)
}
