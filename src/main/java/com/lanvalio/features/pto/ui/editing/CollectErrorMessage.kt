/*
 * Shows each error message id from the permissions view model's error flow as a failure snackbar
 * on the root view.
 */
package com.lanvalio.features.pto.ui.editing

import com.selsano.core.ui.components.popup.SnackbarFactory

internal suspend fun PTORequestEditingFragment.collectErrorMessage() {
    ptoPermissionsViewModel.errorMessageFlow.collect { errorMessageId ->
        SnackbarFactory
            .makeFailureSnackbarBuilder(binding.root, errorMessageId)
            .show()
    }
}
