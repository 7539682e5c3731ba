/*
 * Provides NavDirections for the routes out of the caregiver suggestions screen. Each of the two
 * private data classes pairs a fixed action id with an argument Bundle built from its constructor
 * values. The companion object returns them typed only as NavDirections. The three global dialog
 * routes are not built here; they are forwarded unchanged to VisitEditingGraphDirections.
 */
package com.lanvalio.office.ui.visits.ovm.suggestions

import android.os.Bundle

import androidx.navigation.NavDirections

import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.VisitEditingGraphDirections

import java.time.LocalTime

/**
 * The private constructor leaves the companion functions as the only way to get these directions.
 */
class CaregiverSuggestionsFragmentDirections private constructor() {
  private data class ActionCaregiverSuggestionsFragmentToCaregiverSearchBottomSheetDialog(
    public val visitId: String,
    public val showOVM: Boolean,
    public val caregiverSuggestions: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_caregiverSuggestionsFragment_to_caregiverSearchBottomSheetDialog

    /**
     * A new Bundle is built from the constructor values on every read; the key strings are what
     * the receiving destination has to look up.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("visitId", this.visitId)
        result.putBoolean("showOVM", this.showOVM)
        // This key is written even when it holds the default false, so the bundle always carries
        // all three keys.
        result.putBoolean("caregiverSuggestions", this.caregiverSuggestions)
        return result
      }
  }

  private data class ActionCaregiverSuggestionsFragmentToCaregiverSuggestionDetailsFragment(
    public val visitId: String,
    public val caregiverId: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_caregiverSuggestionsFragment_to_caregiverSuggestionDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("visitId", this.visitId)
        result.putString("caregiverId", this.caregiverId)
        return result
      }
  }

  public companion object {
    public fun
        actionCaregiverSuggestionsFragmentToCaregiverSuggestionDetailsFragment(visitId: String,
        caregiverId: String): NavDirections =
        ActionCaregiverSuggestionsFragmentToCaregiverSuggestionDetailsFragment(visitId, caregiverId)

    public fun
        /**
         * caregiverSuggestions defaults to false, matching the default on the data class.
         */
        actionCaregiverSuggestionsFragmentToCaregiverSearchBottomSheetDialog(visitId: String,
        showOVM: Boolean, caregiverSuggestions: Boolean = false): NavDirections =
        ActionCaregiverSuggestionsFragmentToCaregiverSearchBottomSheetDialog(visitId, showOVM,
        caregiverSuggestions)

    /**
     * A null time is passed through unchanged to the graph-level directions.
     */
    public fun actionGlobalTimePickerDialog(label: String, time: LocalTime?, editType: String):
        NavDirections = VisitEditingGraphDirections.actionGlobalTimePickerDialog(label, time,
        editType)

    public fun actionGlobalEvvEditReasonDialog(visitId: String): NavDirections =
        VisitEditingGraphDirections.actionGlobalEvvEditReasonDialog(visitId)

    public fun actionGlobalVisitEditReasonDialog(visitId: String, isCreateVisit: Boolean):
        NavDirections = VisitEditingGraphDirections.actionGlobalVisitEditReasonDialog(visitId,
        isCreateVisit)
  }
}
