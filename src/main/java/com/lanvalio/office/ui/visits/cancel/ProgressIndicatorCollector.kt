package com.lanvalio.office.ui.visits.cancel

import kotlinx.coroutines.flow.FlowCollector

internal class ProgressIndicatorCollector(
    private val dialog: CancelVisitDialog,
) : FlowCollector<Boolean> {
    /**
     * True locks dismissal and the back button and focuses the sticky button; false restores both
     * controls.
     */
    override suspend fun emit(value: Boolean) {
        dialog.stickyButton.setProgress(show = value)
        if (value) dialog.stickyButton.requestFocus()
        dialog.setCancelable(!value)
        dialog.binding.appbarLayout.backButton.isEnabled = !value
    }
}
