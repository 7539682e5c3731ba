/*
 * Routes the loading-indicator flow into a LoadingCollector, suspending for as long as collection
 * runs.
 */
package com.lanvalio.office.ui.visits.cancel

internal class LoadingObserver(private val dialog: CancelVisitDialog) {

    suspend fun observe() {
        dialog.visitEditingViewModel.loadingIndicatorFlow
            .collect(LoadingCollector(dialog))
    }

}
