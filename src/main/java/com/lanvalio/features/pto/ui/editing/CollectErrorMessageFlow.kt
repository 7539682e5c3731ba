/*
 * Shows each error message resource from the view model as a failure snackbar on the fragment's
 * root view.
 */
package com.lanvalio.features.pto.ui.editing

import com.selsano.core.ui.components.popup.SnackbarFactory

internal suspend fun PTORequestEditingFragment.collectErrorMessageFlow() {
    viewModel.errorMessageFlow.collect { errorMessageRes ->
        SnackbarFactory.makeFailureSnackbarBuilder(
            binding.root,
            errorMessageRes,
        ).show()
    }
}
