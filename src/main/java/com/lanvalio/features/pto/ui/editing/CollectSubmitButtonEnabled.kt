package com.lanvalio.features.pto.ui.editing

/**
 * Copies each boolean from the view model's submit flow onto the submit button's enabled state.
 */
internal suspend fun PTORequestEditingFragment.collectSubmitButtonEnabled() {
    viewModel.submitButtonEnabledFlow.collect { isEnabled ->
        binding.submitButton.isEnabled = isEnabled
    }
}
