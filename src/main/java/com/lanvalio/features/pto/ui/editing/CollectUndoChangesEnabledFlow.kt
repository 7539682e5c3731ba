/*
 * Copies each flag from the view model onto the undo-all button's enabled state.
 */
package com.lanvalio.features.pto.ui.editing

internal suspend fun PTORequestEditingFragment.collectUndoChangesEnabledFlow() {
    viewModel.undoChangesEnabledFlow.collect { enabled ->
        binding.undoAllButton.isEnabled = enabled
    }
}
