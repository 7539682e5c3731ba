/*
 * Passes each request type from the cancel-confirmation flow to showCancelConfirmation on the
 * fragment.
 */
package com.lanvalio.features.pto.ui.editing

internal suspend fun PTORequestEditingFragment.collectCancelRequestConfirmation() {
    viewModel.cancelRequestConfirmationFlow
        .collect { requestType: Int ->
            showCancelConfirmation(requestType)
        }
}
