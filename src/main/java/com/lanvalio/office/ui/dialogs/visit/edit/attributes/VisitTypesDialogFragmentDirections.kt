/*
 * Exposes, under this dialog's name, three navigation actions that pass their arguments unchanged
 * to the matching global actions in VisitEditingGraphDirections. The private constructor means
 * these directions can only be built through the companion functions.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.attributes

import androidx.navigation.NavDirections
import com.lanvalio.feature.office.VisitEditingGraphDirections
import java.time.LocalTime

class VisitTypesDialogFragmentDirections private constructor() {
  companion object {
    fun actionGlobalTimePickerDialog(
      label: String,
      time: LocalTime?,
      editType: String
    ): NavDirections = VisitEditingGraphDirections.actionGlobalTimePickerDialog(label, time,
        editType)

    fun actionGlobalEvvEditReasonDialog(visitId: String): NavDirections =
        VisitEditingGraphDirections.actionGlobalEvvEditReasonDialog(visitId)

    fun actionGlobalVisitEditReasonDialog(visitId: String, isCreateVisit: Boolean): NavDirections =
        VisitEditingGraphDirections.actionGlobalVisitEditReasonDialog(visitId, isCreateVisit)
  }
}
