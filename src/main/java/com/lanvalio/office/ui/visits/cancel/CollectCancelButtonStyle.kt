/*
 * Suspends while it passes each button style to a CancelButtonStyleCollector bound to this dialog.
 */
package com.lanvalio.office.ui.visits.cancel

@Suppress("OPT_IN_USAGE")
internal suspend fun CancelVisitDialog.collectCancelButtonStyle() {
    cancelVisitViewModel.cancelVisitButtonStyleFlow
        .collect(CancelButtonStyleCollector(this))
}
