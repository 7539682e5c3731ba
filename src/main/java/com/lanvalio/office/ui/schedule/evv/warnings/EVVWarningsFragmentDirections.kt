/*
 * Gives the EVV warnings screen the three navigation actions of the visit editing graph, each a
 * one-line delegation to VisitEditingGraphDirections that passes its arguments through unchanged.
 */
package com.lanvalio.office.ui.schedule.evv.warnings

import androidx.navigation.NavDirections
import com.lanvalio.feature.office.VisitEditingGraphDirections
import java.time.LocalTime

class EVVWarningsFragmentDirections private constructor() {
  companion object {
    /**
     * time may be null and is passed on to the graph action without checks.
     */
    fun actionGlobalTimePickerDialog(
      label: String,
      time: LocalTime?,
      editType: String
    ): NavDirections =
        VisitEditingGraphDirections.actionGlobalTimePickerDialog(label, time,
        editType)

    fun actionGlobalEvvEditReasonDialog(visitId: String): NavDirections =
        VisitEditingGraphDirections.actionGlobalEvvEditReasonDialog(visitId)

    fun actionGlobalVisitEditReasonDialog(visitId: String, isCreateVisit: Boolean): NavDirections =
        VisitEditingGraphDirections.actionGlobalVisitEditReasonDialog(visitId, isCreateVisit)
  }
}
