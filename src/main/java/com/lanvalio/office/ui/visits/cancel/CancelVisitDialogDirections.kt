/*
 * Exposes the global actions reachable from the cancel-visit dialog as NavDirections factories,
 * each of which passes its arguments unchanged to VisitEditingGraphDirections. Building a
 * direction does not navigate on its own; the result must be handed to a navigation call, which is
 * why each factory is marked @CheckResult.
 */
package com.lanvalio.office.ui.visits.cancel

import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.lanvalio.feature.office.VisitEditingGraphDirections
import java.time.LocalTime

/**
 * The private constructor allows no instances, so the companion object is the only way to use this
 * class.
 */
public class CancelVisitDialogDirections private constructor() {
  public companion object {
    /**
     * @return [NavDirections]
     */
    @CheckResult
    public fun actionGlobalTimePickerDialog(
      label: String,
      time: LocalTime?,
      editType: String,
    ): NavDirections = VisitEditingGraphDirections.actionGlobalTimePickerDialog(label, time,
        editType)

    /**
     * @return [NavDirections]
     */
    @CheckResult
    public fun actionGlobalEvvEditReasonDialog(visitId: String): NavDirections =
        VisitEditingGraphDirections.actionGlobalEvvEditReasonDialog(visitId)

    /**
     * @return [NavDirections]
     */
    @CheckResult
    public fun actionGlobalVisitEditReasonDialog(visitId: String, isCreateVisit: Boolean):
        NavDirections = VisitEditingGraphDirections.actionGlobalVisitEditReasonDialog(visitId,
        isCreateVisit)
  }
}
