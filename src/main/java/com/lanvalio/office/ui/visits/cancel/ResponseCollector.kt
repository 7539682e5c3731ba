/*
 * Handles the outcome of the cancellation request: false restores the form, and true sends the
 * selected option id back as a fragment result and closes the dialog.
 */
package com.lanvalio.office.ui.visits.cancel

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.flow.FlowCollector

internal class ResponseCollector(
    private val dialog: CancelVisitDialog
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        dialog.apply {
            // A false value sets no result and leaves the dialog open, making the form usable
            // again.
            if (!value) {
                binding.dataContainer.isVisible = true
                stickyButton.isEnabled = true
                return@apply
            }
            // The editor receives the result and leaves editing itself (its cancelVisitState), so
            // only this dialog is popped here.
            setFragmentResult(
                CancelVisitDialog.REQUEST_KEY,
                bundleOf(CancelVisitDialog.RESULT_KEY to cancelVisitViewModel.selectedOptionIdFlow.value)
            )
            findNavController().popBackStack()
        }
    }

}
