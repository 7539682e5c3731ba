/*
 * Passes each emitted loading flag straight to the dialog's showLoadingState.
 */
package com.lanvalio.office.ui.visits.cancel

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingStateCollector(private val dialog: CancelVisitDialog) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = dialog.showLoadingState(value)
}
