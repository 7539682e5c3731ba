/*
 * Clears the warnings report on the locally editable copy of the current visit and writes that
 * copy back to the repository.
 */
package com.lanvalio.office.ui.visits.editing

import com.lanvalio.office.ui.visits.BaseVisitDetailsViewModel
import core.common.logger.getAppLogger

/**
 * Method to reset warnings report to null.
 */
suspend fun BaseVisitDetailsViewModel.resetWarningsUpdateVisit() {

    val visitDto = visitEditingRepository.getEditableVisit(visitId = visitIdState.requireValue()).getOrNull()
        ?: run {
            getAppLogger().e(TAG, "Unable to update visit as local visit copy was not found.")
            // If the copy can't be loaded, nothing is written.
            return
        }
    visitDto.warningsReport = null
    visitEditingRepository.insertVisit(visitDto)
}
