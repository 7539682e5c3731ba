/*
 * Exposes the navigation actions reachable from the visit edit reason dialog by passing every call
 * through unchanged to VisitEditingGraphDirections. The private constructor leaves only the
 * companion functions usable.
 */
package com.lanvalio.office.ui.visits.editing.reason

import androidx.navigation.NavDirections
import com.lanvalio.feature.office.VisitEditingGraphDirections
import java.time.LocalTime

class VisitEditReasonDialogDirections private constructor() {
  companion object {
    fun actionGlobalTimePickerDialog(
      label: String,
      initialTime: LocalTime?,
      editType: String
    ): NavDirections = VisitEditingGraphDirections.actionGlobalTimePickerDialog(label,
        initialTime, editType)

    fun actionGlobalEvvEditReasonDialog(visitId: String): NavDirections =
        VisitEditingGraphDirections.actionGlobalEvvEditReasonDialog(visitId)

    fun actionGlobalVisitEditReasonDialog(visitId: String, isCreateVisit: Boolean, ):
        NavDirections = VisitEditingGraphDirections.actionGlobalVisitEditReasonDialog(visitId,
        isCreateVisit)
  }
}
