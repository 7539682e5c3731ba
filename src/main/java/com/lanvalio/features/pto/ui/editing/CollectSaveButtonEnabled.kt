package com.lanvalio.features.pto.ui.editing

/**
 * Copies each boolean from the view model's save flow onto the save button's enabled state.
 */
internal suspend fun PTORequestEditingFragment.collectSaveButtonEnabled() {
    viewModel.saveButtonEnabledFlow.collect { isEnabled ->
        binding.saveButton.isEnabled = isEnabled
    }
}
