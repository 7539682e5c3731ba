/*
 * Applies each cancel button style to the dialog and shows or hides the open-visit switch to match
 * it.
 */
package com.lanvalio.office.ui.visits.cancel

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class CancelButtonStyleCollector(
    private val dialog: CancelVisitDialog,
) : FlowCollector<CancelVisitViewModel.CancelVisitButtonStyle> {
    override suspend fun emit(value: CancelVisitViewModel.CancelVisitButtonStyle) {
        dialog.updateUiWithCancelButtonStyle(value)
        // DELETE unchecks the switch before hiding it, so a hidden switch is never left on; any
        // other style shows it again with its state kept.
        if (value == CancelVisitViewModel.CancelVisitButtonStyle.DELETE) {
            dialog.binding.createOpenVisitSwitch.isChecked = false
            dialog.binding.createOpenVisitSwitch.visibility = View.GONE
        } else {
            dialog.binding.createOpenVisitSwitch.visibility = View.VISIBLE
        }
    }
}
