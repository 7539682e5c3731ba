/*
 * Passes each new request type from the switch-confirmation flow to showRequestSwitchConfirmation
 * on the fragment.
 */
package com.lanvalio.features.pto.ui.editing

internal suspend fun PTORequestEditingFragment.collectRequestTypeSwitchConfirmation() {
    viewModel.requestTypeSwitchConfirmationFlow
        .collect { newType: Int ->
            showRequestSwitchConfirmation(newType)
        }
}
