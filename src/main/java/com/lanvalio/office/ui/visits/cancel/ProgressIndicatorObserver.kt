/*
 * Collects the cancellation view model's progress-indicator flow into a ProgressIndicatorCollector
 * until collection ends.
 */
package com.lanvalio.office.ui.visits.cancel

internal class ProgressIndicatorObserver(private val dialog: CancelVisitDialog) {

    suspend fun observe() {
        dialog.cancelVisitViewModel.cancelVisitProgressIndicatorFlow
            .collect(ProgressIndicatorCollector(dialog))
    }

}
