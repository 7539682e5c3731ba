/*
 * Unassigns the caregiver from the locally editable copy of the current visit and saves that copy
 * back.
 */
package com.lanvalio.office.ui.visits.editing

import com.lanvalio.office.ui.visits.BaseVisitDetailsViewModel
import core.common.logger.getAppLogger

suspend fun BaseVisitDetailsViewModel.removeCaregiverUpdateVisit() {

    val visitDto = visitEditingRepository.getEditableVisit(visitId = visitIdState.requireValue()).getOrNull()
        ?: run {
            getAppLogger().e(TAG, "Unable to update visit as local visit copy was not found.")
            return
        }

    visitDto.caregiver = null
    // Clears the billing caregiver rate too, and this step is skipped when billing or its rate is
    // null.
    visitDto.billing?.rate?.caregiverRate = null
    visitEditingRepository.insertVisit(visitDto)
}
