/*
 * Provides the global navigation actions for this details destination: each function passes its
 * arguments unchanged to the matching VisitEditingGraphDirections call and returns the resulting
 * NavDirections. The private constructor leaves the companion functions as the only way to use the
 * class.
 */
package com.lanvalio.office.ui.visits.ovm.details

import androidx.navigation.NavDirections
import com.lanvalio.feature.office.VisitEditingGraphDirections
import java.time.LocalTime

class CaregiverSuggestionDetailsFragmentDirections private constructor() {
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
