package com.lanvalio.office.ui.visits.editing

import com.lanvalio.office.model.consts.visits.VisitTimeEditType
import com.lanvalio.office.ui.visits.BaseVisitDetailsViewModel
import core.common.logger.getAppLogger
import java.time.LocalTime

/**
 * Only the edited bound changes; the other keeps its stored value and no start-before-end order is
 * enforced here.
 */
suspend fun BaseVisitDetailsViewModel.updateTimeUpdateVisit(editType: VisitTimeEditType, newTime: LocalTime) {
    // Get a refreshed copy of the selected visit from the repository.
    val visitDto = visitEditingRepository.getEditableVisit(visitId = visitIdState.requireValue()).getOrNull()
        ?: run {
            // A missing editable copy drops the new time after logging.
            getAppLogger().e(TAG, "Unable to update visit as local visit copy was not found.")
            return
        }
    // Update the start/end time accordingly.
    when (editType) {
        VisitTimeEditType.START_TIME -> visitDto.scheduledStartTime = newTime
        VisitTimeEditType.END_TIME -> visitDto.scheduledEndTime = newTime
    }


    // Replace the object and store to repository.
    visitEditingRepository.insertVisit(visitDto)
}
