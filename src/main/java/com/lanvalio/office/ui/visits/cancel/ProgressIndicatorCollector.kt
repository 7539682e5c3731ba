/*
 * Mirrors the loading flag onto the dialog; while it is true, the loading state shows and closing,
 * confirming and dismissing are all blocked.
 */
package com.lanvalio.office.ui.visits.cancel

import kotlinx.coroutines.flow.FlowCollector

internal class ProgressIndicatorCollector(
    private val dialog: CancelVisitDialog
) : FlowCollector<Boolean?> {

    override suspend fun emit(value: Boolean?) {
        dialog.apply {
            // A null emission leaves the dialog unchanged.
            if (value == null) return@apply
            showLoadingState(value)
            binding.header.closeBtn.isEnabled = !value
            stickyButton.isEnabled = !value
            // This also stops the back press or an outside tap from dismissing the dialog while
            // loading is on.
            isCancelable = !value
        }
    }

}
