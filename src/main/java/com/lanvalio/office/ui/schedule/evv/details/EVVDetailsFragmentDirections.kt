/*
 * Builds the NavDirections used to leave the EVV details screen. Two local actions, to the reasons
 * bottom sheet and to the warnings screen, each pair an action id with a Bundle of arguments.
 * Three global actions pass their arguments unchanged to VisitEditingGraphDirections. The
 * constructor and the action classes are private, so callers can only use the companion factories.
 * The Bundle is built fresh each time arguments is read.
 */
package com.lanvalio.office.ui.schedule.evv.details

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.VisitEditingGraphDirections
import com.lanvalio.office.model.dto.evv.EVVTimeSectionCategory

import java.io.Serializable
import java.time.LocalTime

class EVVDetailsFragmentDirections private constructor() {
  /**
   * Because this is a data class, two actions with equal visitId, category and selected reason
   * compare equal.
   */
  private data class ActionEVVDetailsFragmentToEVVReasonsBottomSheetDialogFragment(
    val visitId: String,
    val sectionCategory: EVVTimeSectionCategory,
    val selectedReasonId: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_EVVDetailsFragment_to_EVVReasonsBottomSheetDialogFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("visitId", this.visitId)
        // The checks run against the EVVTimeSectionCategory class, not the instance, so every call
        // takes the same branch, and Parcelable is tried before Serializable.
        if (Parcelable::class.java.isAssignableFrom(EVVTimeSectionCategory::class.java)) {
          result.putParcelable("sectionCategory", this.sectionCategory as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EVVTimeSectionCategory::class.java)) {
          result.putSerializable("sectionCategory", this.sectionCategory as Serializable)
        } else {
          // Reached only if the type implements neither interface. The exception is thrown when
          // arguments is read, not when the action is created.
          throw UnsupportedOperationException(EVVTimeSectionCategory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null selectedReasonId is still written, so the receiving side sees the key present
        // with a null value.
        result.putString("selectedReasonId", this.selectedReasonId)
        return result
      }
  }

  private data class ActionEVVDetailsFragmentToEVVWarningsFragment(
    val visitId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_EVVDetailsFragment_to_EVVWarningsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("visitId", this.visitId)
        return result
      }
  }

  companion object {
    fun actionEVVDetailsFragmentToEVVReasonsBottomSheetDialogFragment(
      visitId: String,
      sectionCategory: EVVTimeSectionCategory,
      selectedReasonId: String?
    ): NavDirections = ActionEVVDetailsFragmentToEVVReasonsBottomSheetDialogFragment(visitId,
        sectionCategory, selectedReasonId)

    fun actionEVVDetailsFragmentToEVVWarningsFragment(visitId: String): NavDirections =
        ActionEVVDetailsFragmentToEVVWarningsFragment(visitId)

    /**
     * The global actions add no logic of their own and pass their parameters on in the same order.
     */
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
