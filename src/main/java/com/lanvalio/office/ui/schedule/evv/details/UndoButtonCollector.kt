/*
 * Sets the undo-all button's enabled state to each Boolean from the fragment's viewModel, so the
 * latest value wins.
 */
package com.lanvalio.office.ui.schedule.evv.details

import kotlinx.coroutines.flow.FlowCollector

internal class UndoButtonCollector(
    private val fragment: EVVDetailsFragment
) : FlowCollector<@JvmSuppressWildcards Boolean> {

    override suspend fun emit(isEnabled: Boolean) {
        fragment.binding.undoAllBtn.isEnabled = isEnabled
    }
}
