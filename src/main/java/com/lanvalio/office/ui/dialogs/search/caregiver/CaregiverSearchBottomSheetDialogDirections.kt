/*
 * Lists the navigation actions that lead out of the caregiver search dialog, as NavDirections
 * factories. The action to the caregiver suggestions screen is built here, and it packs visitId
 * into a new Bundle each time its arguments are read. The three global actions pass their
 * arguments straight through to VisitEditingGraphDirections.
 */
package com.lanvalio.office.ui.dialogs.search.caregiver

import android.os.Bundle

import androidx.navigation.NavDirections

import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.VisitEditingGraphDirections

import java.time.LocalTime

/**
 * The private constructor leaves the companion's factories as the only way to get directions.
 */
class CaregiverSearchBottomSheetDialogDirections private constructor() {
  /**
   * As a data class, two instances with the same visitId compare equal.
   */
  private data class ActionCaregiverSearchBottomSheetDialogToCaregiverSuggestionsFragment(
    val visitId: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_caregiverSearchBottomSheetDialog_to_caregiverSuggestionsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("visitId", this.visitId)
        return result
      }
  }

  companion object {
    fun actionCaregiverSearchBottomSheetDialogToCaregiverSuggestionsFragment(visitId: String):
        NavDirections =
        ActionCaregiverSearchBottomSheetDialogToCaregiverSuggestionsFragment(visitId)

    fun actionGlobalTimePickerDialog(
      label: String,
      time: LocalTime?,
      editType: String
    ): NavDirections = VisitEditingGraphDirections.actionGlobalTimePickerDialog(label, time,
        editType)

    fun actionGlobalEvvEditReasonDialog(visitId: String): NavDirections =
        VisitEditingGraphDirections.actionGlobalEvvEditReasonDialog(visitId)

    fun actionGlobalVisitEditReasonDialog(visitId: String, isCreateVisit: Boolean):
        NavDirections = VisitEditingGraphDirections.actionGlobalVisitEditReasonDialog(visitId,
        isCreateVisit)
  }
}
