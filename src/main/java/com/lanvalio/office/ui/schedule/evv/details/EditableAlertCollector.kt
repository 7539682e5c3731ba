/*
 * Reacts to the editable flag of EVVDetailsFragment: false shows the submitted alert and disables
 * adapter editing, while true does nothing, so this collector never reverses that.
 */
package com.lanvalio.office.ui.schedule.evv.details

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

internal class EditableAlertCollector(
    private val fragment: EVVDetailsFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            fragment.binding.editableAlert.root.isVisible = true
            fragment.adapter.disableEditing()
        }
    }
}
