package com.lanvalio.office.ui.visits.editing

import com.selsano.core.model.office.entity.VisitConfigEntity
import com.lanvalio.office.ui.visits.BaseVisitDetailsViewModel
import core.common.logger.getAppLogger

/**
 * Reads the whole visit, changes only editReason, and writes the whole visit back.
 */
suspend fun BaseVisitDetailsViewModel.setEditReasonUpdateVisit(selectedEditReason: VisitConfigEntity.VisitEditReasonEntity) {

    // Get a refreshed copy of the selected visit from the repository.
    val visitDto = visitEditingRepository.getEditableVisit(visitId = visitIdState.requireValue()).getOrNull()
        ?: run {
            // Without an editable copy the selected reason is dropped after logging.
            getAppLogger().e(TAG, "Unable to update visit as local visit copy was not found.")
            return
        }

    // Replace the object and store to repository.
    visitDto.editReason = selectedEditReason.asExternalModel()
    visitEditingRepository.insertVisit(visitDto)
}
