/*
 * Shows each message from the permissions view model's API error flow as a failure snackbar.
 */
package com.lanvalio.features.pto.ui.editing

import com.selsano.core.ui.components.popup.SnackbarFactory

internal suspend fun PTORequestEditingFragment.collectApiError() {
    ptoPermissionsViewModel.apiErrorFlow.collect { errorMessage ->
        SnackbarFactory
            .makeFailureSnackbarBuilder(binding.root, errorMessage)
            .show()
    }
}
