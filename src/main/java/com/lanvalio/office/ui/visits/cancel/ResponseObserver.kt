/*
 * Routes each cancellation response into a ResponseCollector, suspending while collecting.
 */
package com.lanvalio.office.ui.visits.cancel

internal class ResponseObserver(private val dialog: CancelVisitDialog) {

    suspend fun observe() {
        dialog.cancelVisitViewModel.cancelVisitResponseFlow
            .collect(ResponseCollector(dialog))
    }

}
