/*
 * Builds the navigation requests for three global actions: a time picker and two edit-reason
 * dialogs. Each companion factory wraps its parameters in a private data class that reports a
 * fixed action id. Its arguments getter copies those fields into a Bundle under string keys, which
 * the destination reads back under the same names.
 */
package com.lanvalio.feature.office

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import java.time.LocalTime

class VisitEditingGraphDirections private constructor() {
  private data class ActionGlobalEvvEditReasonDialog(
    public val visitId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_evvEditReasonDialog

    /**
     * Computed on every access, so each call returns a new Bundle holding only visitId; changing
     * one returned Bundle does not affect later reads.
     */
    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("visitId", this.visitId)
        return result
      }
  }

  private data class ActionGlobalTimePickerDialog(
    public val label: String,
    public val selectedTime: LocalTime?,
    public val editType: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_timePickerDialog

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("label", this.label)
        // java.time.LocalTime implements Serializable but not Parcelable, so the second branch is
        // the one taken at run time; a null selectedTime is stored as a null entry under the same
        // key.
        if (Parcelable::class.java.isAssignableFrom(LocalTime::class.java)) {
          result.putParcelable("selectedTime", this.selectedTime as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(LocalTime::class.java)) {
          result.putSerializable("selectedTime", this.selectedTime as Serializable?)
        } else {
          throw UnsupportedOperationException(LocalTime::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("editType", this.editType)
        return result
      }
  }

  private data class ActionGlobalVisitEditReasonDialog(
    public val visitId: String,
    public val isCreateVisit: Boolean,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_visitEditReasonDialog

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putString("visitId", this.visitId)
        result.putBoolean("isCreateVisit", this.isCreateVisit)
        return result
      }
  }

  /**
   * The factories return the plain NavDirections interface, so callers never see the private data
   * classes and can build each action only through these functions.
   */
  public companion object {
    public fun actionGlobalTimePickerDialog(
      label: String,
      selectedTime: LocalTime?,
      editType: String,
    ): NavDirections = ActionGlobalTimePickerDialog(label, selectedTime, editType)

    public fun actionGlobalEvvEditReasonDialog(visitId: String): NavDirections =
        ActionGlobalEvvEditReasonDialog(visitId)

    public fun actionGlobalVisitEditReasonDialog(visitId: String, isCreateVisit: Boolean):
        NavDirections = ActionGlobalVisitEditReasonDialog(visitId, isCreateVisit)
  }
}
