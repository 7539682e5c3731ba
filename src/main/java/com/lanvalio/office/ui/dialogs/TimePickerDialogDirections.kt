/*
 * Provides the time picker's outgoing navigation actions by forwarding each call unchanged to
 * VisitEditingGraphDirections. Callers therefore get the graph's global actions, including one
 * that reopens this picker.
 */
package com.lanvalio.office.ui.dialogs

import androidx.navigation.NavDirections
import com.lanvalio.feature.office.VisitEditingGraphDirections
import java.time.LocalTime

public class TimePickerDialogDirections private constructor() {
  public companion object {
    /**
     * selectedTime may be null to open the picker with no starting time.
     */
    public fun actionGlobalTimePickerDialog(
      label: String,
      selectedTime: LocalTime?,
      editType: String,
    ): NavDirections = VisitEditingGraphDirections.actionGlobalTimePickerDialog(label,
        selectedTime, editType)

    public fun actionGlobalEvvEditReasonDialog(visitId: String): NavDirections =
        VisitEditingGraphDirections.actionGlobalEvvEditReasonDialog(visitId)

    public fun actionGlobalVisitEditReasonDialog(visitId: String, isCreateVisit: Boolean):
        NavDirections = VisitEditingGraphDirections.actionGlobalVisitEditReasonDialog(visitId,
        isCreateVisit)
  }
}
