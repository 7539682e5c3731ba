/*
 * Reacts to each Boolean from the editing flow: true opens the edit-reason dialog for this visit,
 * and false submits the cancellation directly with a null second argument.
 */
package com.lanvalio.office.ui.visits.cancel

import com.selsano.core.ui.ext.navigateWith
import kotlinx.coroutines.flow.FlowCollector

internal class EditReasonsCollector(
    private val dialog: CancelVisitDialog
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        dialog.apply {
            if (value) {
                CancelVisitDialogDirections.actionGlobalVisitEditReasonDialog(
                    args.visitId,
                    visitEditingViewModel.isCreateVisit
                ).navigateWith(this)
                // The early return stops a true value from also submitting.
                return@apply
            }
            cancelVisitViewModel.submitCancellationRequest(args.visitId, null)
        }
    }

}
