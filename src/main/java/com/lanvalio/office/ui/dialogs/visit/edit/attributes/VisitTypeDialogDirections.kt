/*
 * Gives the visit type dialog the graph-wide time picker action by delegating to the editing
 * graph's directions; the private constructor leaves only the companion function.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.attributes

import androidx.navigation.NavDirections
import com.lanvalio.feature.office.VisitEditingGraphDirections
import java.time.LocalTime

class VisitTypeDialogDirections private constructor() {
    companion object {
        fun actionGlobalTimePickerDialog(
            label: String,
            time: LocalTime?,
            editType: String
        ): NavDirections = VisitEditingGraphDirections.actionGlobalTimePickerDialog(label, time, editType)
    }
}
