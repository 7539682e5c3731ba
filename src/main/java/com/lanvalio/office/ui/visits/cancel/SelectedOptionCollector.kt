/*
 * Enables the sticky button when a non-null option id arrives and never disables it.
 */
package com.lanvalio.office.ui.visits.cancel

import kotlinx.coroutines.flow.FlowCollector

internal class SelectedOptionCollector(
    private val dialog: CancelVisitDialog,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null id leaves the button as it is.
        if (value == null) return
        if (!dialog.stickyButton.isEnabled) {
            dialog.stickyButton.isEnabled = true
        }
    }
}
