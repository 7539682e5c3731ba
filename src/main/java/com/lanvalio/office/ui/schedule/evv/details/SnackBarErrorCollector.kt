/*
 * Turns each emitted error message into a failure snackbar. The snackbar is built by
 * SnackbarFactory and shown straight away over the fragment's layout.
 */
package com.lanvalio.office.ui.schedule.evv.details

import com.selsano.core.model.dto.VivErrorMessage
import com.selsano.core.ui.components.popup.SnackbarFactory
import com.selsano.core.ui.ext.getMessage
import kotlinx.coroutines.flow.FlowCollector

internal class SnackBarErrorCollector(
    private val fragment: EVVDetailsFragment
) : FlowCollector<VivErrorMessage> {
    override suspend fun emit(errorMessage: VivErrorMessage) {
        // The snackbar is anchored to the binding's root view. The message text is resolved with
        // requireContext, which throws if the fragment is detached.
        SnackbarFactory
            .makeFailureSnackbarBuilder(
                fragment.binding.root,
                errorMessage.getMessage(fragment.requireContext())
            )
            .show()
    }
}
