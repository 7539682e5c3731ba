/*
 * Turns each error message from the visit editing view model into text, using the dialog's
 * context, and shows it as a failure snackbar anchored to the sticky button.
 */
package com.lanvalio.office.ui.visits.cancel

import com.selsano.core.model.dto.VivErrorMessage
import com.selsano.core.ui.components.popup.SnackbarFactory
import com.selsano.core.ui.ext.getMessage
import kotlinx.coroutines.flow.FlowCollector

internal class VivErrorSnackbarCollector(
    private val dialog: CancelVisitDialog,
) : FlowCollector<VivErrorMessage> {
    override suspend fun emit(value: VivErrorMessage) {
        SnackbarFactory
            .makeFailureSnackbarBuilder(dialog.stickyButton,
                value.getMessage(dialog.requireContext()))
            .show()
    }
}
