/*
 * Offers the edit-reason dialog the three global actions of the visit-editing graph. Each method
 * forwards its arguments unchanged to VisitEditingGraphDirections and returns that NavDirections.
 */
package com.lanvalio.office.ui.schedule.evv.details.reason

import androidx.navigation.NavDirections
import com.lanvalio.feature.office.VisitEditingGraphDirections
import java.time.LocalTime

/**
 * The private constructor means callers only use the companion functions.
 */
public class EVVEditReasonDialogDirections private constructor() {
  public companion object {
    public fun actionGlobalTimePickerDialog(
      label: String,
      time: LocalTime?,
      editType: String
    ): NavDirections = VisitEditingGraphDirections.actionGlobalTimePickerDialog(label, time,
        editType)

    public fun actionGlobalEvvEditReasonDialog(visitId: String): NavDirections =
        VisitEditingGraphDirections.actionGlobalEvvEditReasonDialog(visitId)

    public fun actionGlobalVisitEditReasonDialog(visitId: String, isCreateVisit: Boolean):
        NavDirections = VisitEditingGraphDirections.actionGlobalVisitEditReasonDialog(visitId,
        isCreateVisit)
  }
}
