/*
 * Mirrors each non-null UI state onto the loading views and the action buttons.
 */
package com.lanvalio.office.ui.visits.editing

import androidx.core.view.isVisible

import kotlinx.coroutines.flow.collectLatest

internal suspend fun VisitEditingFragment.collectUiState() {
    visitEditingViewModel.uiState.stateFlow.collectLatest { uiState ->
        uiState ?: return@collectLatest
        // collectLoadingIndicator writes these same two views, so the latest emission from either
        // flow decides their visibility.
        binding.loadingIndicatorContainer.isVisible = uiState.isLoading
        binding.loadingIndicator.isVisible = uiState.isLoading
        handleActionButtonsState(uiState.actionButtonsEnabled)
    }
}
