/*
 * Keeps the loading indicator and its container visible while the permissions view model reports
 * progress, and gone otherwise.
 */
package com.lanvalio.features.pto.ui.editing

import android.view.View

internal suspend fun PTORequestEditingFragment.collectProgressIndicator() {
    ptoPermissionsViewModel.progressIndicatorState.collect { showProgressIndicator ->
        binding.loadingIndicatorContainer.visibility =
            if (showProgressIndicator) View.VISIBLE else View.GONE
        // GONE also frees both views' layout space.
        binding.loadingIndicator.visibility =
            if (showProgressIndicator) View.VISIBLE else View.GONE
    }
}
