/*
 * Restores a cancelled visit through the repository, then updates the billing duration while the
 * loading indicator is shown.
 */
package com.lanvalio.office.ui.visits.editing

import com.lanvalio.office.model.dto.UserMetadata
import core.common.logger.getAppLogger

suspend fun VisitEditingViewModel.restoreCancelledVisitBody(userMetadata: UserMetadata?) {

    if (userMetadata == null) {
        getAppLogger().e(TAG, "Unable to restore cancelled visit, userMetadata == null")
        // Without user metadata the restore is skipped and the loading indicator is never turned
        // on.
        return
    }

    val visitId = visitIdState.requireValue()
    showLoadingIndicator = true
    visitEditingRepository.restoreCancelledVisit(
        visitId = visitId,
        userMetadata = userMetadata
    )
    // Update the billing duration.
    updateBillingDurationInternal()
    showLoadingIndicator = false
}
