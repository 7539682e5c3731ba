/*
 * Applies each non-null UI config to the screen: read-only mode, the not-advertised warning card,
 * the toolbar and any cancellation reason.
 */
package com.lanvalio.office.ui.visits.editing

import androidx.core.view.isVisible

internal suspend fun VisitEditingFragment.collectUiConfig() {
    visitEditingViewModel.uiConfigState.stateFlow.collect { uiConfig ->
        uiConfig ?: return@collect
        toggleEditModeUI(uiConfig.showReadOnlyMode)
        binding.visitNotAdvertisedCard.isVisible = uiConfig.showIsNotAdvertisedWarning
        updateToolbar(uiConfig)
        handleCancellation(uiConfig.cancellationReason)
    }
}
