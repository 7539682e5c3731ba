/*
 * Reports each integer error value from the view model: it vibrates the sticky button, then shows
 * a failure snackbar anchored to that same button.
 */
package com.lanvalio.office.ui.visits.cancel

import com.selsano.core.ui.components.popup.SnackbarFactory
import com.selsano.core.ui.ext.vibrate
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorMessageCollector(
    private val dialog: CancelVisitDialog,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        dialog.stickyButton.vibrate()
        SnackbarFactory
            .makeFailureSnackbarBuilder(dialog.stickyButton,
                value)
            .show()
    }
}
