/*
 * Gives this dialog the three global actions of the visit-editing graph. Each function passes its
 * arguments unchanged to VisitEditingGraphDirections and returns the NavDirections it builds.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.premium.rate

import androidx.navigation.NavDirections
import com.lanvalio.feature.office.VisitEditingGraphDirections
import java.time.LocalTime

/**
 * With the private constructor, the companion functions are the only way to use this type.
 */
class EditPremiumRateDialogDirections private constructor() {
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
