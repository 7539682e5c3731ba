/*
 * Exposes three global navigation actions from this dialog: the time picker, the EVV edit reason
 * dialog and the visit edit reason dialog. Each one delegates to VisitEditingGraphDirections and
 * passes its arguments through unchanged. The private constructor means only the companion
 * functions are used.
 */
package com.lanvalio.office.ui.dialogs.visit.warnings.authorization

import androidx.navigation.NavDirections
import java.time.LocalTime

public class AuthorizationLimitViolationsDialogDirections private constructor() {
  public companion object {
    public fun actionGlobalTimePickerDialog(
      label: String,
      time: LocalTime?,
      editType: String,
    ): NavDirections = com.lanvalio.feature.office.VisitEditingGraphDirections.actionGlobalTimePickerDialog(label,
        time,
        editType)

    public fun actionGlobalEvvEditReasonDialog(visitId: String): NavDirections =
        com.lanvalio.feature.office.VisitEditingGraphDirections.actionGlobalEvvEditReasonDialog(visitId)

    public fun actionGlobalVisitEditReasonDialog(visitId: String,
        isCreateVisit: Boolean): NavDirections =
        com.lanvalio.feature.office.VisitEditingGraphDirections.actionGlobalVisitEditReasonDialog(visitId,
        isCreateVisit)
  }
}
