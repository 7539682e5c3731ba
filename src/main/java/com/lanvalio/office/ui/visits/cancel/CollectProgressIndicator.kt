/*
 * Suspends while it passes each loading flag, null included, to a ProgressIndicatorCollector.
 */
package com.lanvalio.office.ui.visits.cancel

@Suppress("OPT_IN_USAGE")
internal suspend fun CancelVisitDialog.collectProgressIndicator() {
    cancelVisitViewModel.progressIndicatorFlow
        .collect(ProgressIndicatorCollector(this))
}
