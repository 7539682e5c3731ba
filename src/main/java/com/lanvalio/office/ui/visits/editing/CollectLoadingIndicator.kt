/*
 * Shows or hides the loading container and its spinner together from the view model's loading
 * flow, ignoring null emissions.
 */
package com.lanvalio.office.ui.visits.editing

import androidx.core.view.isVisible

internal suspend fun VisitEditingFragment.collectLoadingIndicator() {
    visitEditingViewModel.loadingIndicatorFlow.collect { loading ->
        loading ?: return@collect
        binding.loadingIndicatorContainer.isVisible = loading
        binding.loadingIndicator.isVisible = loading
    }
}
