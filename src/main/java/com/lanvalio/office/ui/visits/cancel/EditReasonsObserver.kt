/*
 * Feeds the editing view model's edit-reasons flow into an EditReasonsCollector, suspending while
 * collecting.
 */
package com.lanvalio.office.ui.visits.cancel

internal class EditReasonsObserver(
    private val dialog: CancelVisitDialog
) {

    suspend fun observe() {
        dialog.visitEditingViewModel.showEditReasonsFlow
            .collect(EditReasonsCollector(dialog))
    }

}
