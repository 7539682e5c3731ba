/*
 * Collects the view model's loading flow and hands each emitted value to the fragment's
 * updateLoadingIndicatorVisibility.
 */
package com.lanvalio.features.pto.ui.editing

internal suspend fun PTORequestEditingFragment.collectLoadingIndicatorState() {
    viewModel.loadingIndicatorStateFlow.collect { isLoading ->
        updateLoadingIndicatorVisibility(isLoading)
    }
}
