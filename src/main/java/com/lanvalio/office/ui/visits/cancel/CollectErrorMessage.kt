/*
 * Suspends while it passes each integer error value to an ErrorMessageCollector.
 */
package com.lanvalio.office.ui.visits.cancel

@Suppress("OPT_IN_USAGE")
internal suspend fun CancelVisitDialog.collectErrorMessage() {
    cancelVisitViewModel.errorMessageFlow
        .collect(ErrorMessageCollector(this))
}
