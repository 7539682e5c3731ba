/*
 * Builds the navigation requests that the visit-editing screen hands to the Navigation component
 * to open its dialogs, bottom sheets and detail fragments. Each private data class pairs one fixed
 * action resource id with the arguments that destination needs, and packs them into a Bundle under
 * fixed string keys that the destination must read back under the same names. Callers cannot reach
 * those classes directly; the companion functions build them and return them typed only as
 * NavDirections. The three global actions at the end are not built here but passed on to
 * VisitEditingGraphDirections.
 */
package com.lanvalio.office.ui.visits.editing

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsano.core.model.office.network.visit.RepeatBehavior
import com.lanvalio.feature.office.R
import com.lanvalio.feature.office.VisitEditingGraphDirections
import com.lanvalio.office.model.consts.visits.VisitEditingUserType
import java.io.Serializable
import java.time.LocalTime

/**
 * The constructor is private, so the class is never instantiated and only its companion functions
 * are usable.
 */
class VisitEditingFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same visitId, showOVM and caregiverSuggestions
   * compare equal and share a hash code, so equal requests are interchangeable.
   */
  private data class ActionVisitEditingFragmentToCaregiverSearchBottomSheetDialog(
    public val visitId: String,
    public val showOVM: Boolean,
    public val caregiverSuggestions: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_visitEditingFragment_to_caregiverSearchBottomSheetDialog

    /**
     * A getter, not a stored value, so every read builds a new Bundle and changes made to one
     * returned Bundle never show up in the next read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("visitId", this.visitId)
        result.putBoolean("showOVM", this.showOVM)
        // caregiverSuggestions is always written, so the destination sees an explicit false rather
        // than a missing key when a caller leaves the default.
        result.putBoolean("caregiverSuggestions", this.caregiverSuggestions)
        return result
      }
  }

  private data class ActionVisitEditingFragmentToEditVisitAddressDialog(
    public val visitId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_visitEditingFragment_to_editVisitAddressDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("visitId", this.visitId)
        return result
      }
  }

  private data class ActionVisitEditingFragmentToVisitTypeDialog(
    public val visitId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_visitEditingFragment_to_visitTypeDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("visitId", this.visitId)
        return result
      }
  }

  private data class ActionVisitEditingFragmentToEditPremiumRateDialog(
    public val visitId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_visitEditingFragment_to_editPremiumRateDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("visitId", this.visitId)
        return result
      }
  }

  private data class ActionVisitEditingFragmentToEditPremiumReasonsDialog(
    public val visitId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_visitEditingFragment_to_editPremiumReasonsDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("visitId", this.visitId)
        return result
      }
  }

  private data class ActionVisitEditingFragmentToEditRateTypeDialog(
    public val visitId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_visitEditingFragment_to_editRateTypeDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("visitId", this.visitId)
        return result
      }
  }

  /**
   * userType is a typed value rather than a string, so its arguments getter has to pick a Bundle
   * storage method by the type's class.
   */
  private data class ActionVisitEditingFragmentToEditRateDialog(
    public val visitId: String,
    public val userType: VisitEditingUserType
  ) : NavDirections {
    public override val actionId: Int = R.id.action_visitEditingFragment_to_editRateDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("visitId", this.visitId)
        // The check runs on the declared class, not the runtime value, and Parcelable wins over
        // Serializable; a Kotlin enum counts as Serializable through java.lang.Enum, so an enum
        // that is not Parcelable is stored with putSerializable.
        if (Parcelable::class.java.isAssignableFrom(VisitEditingUserType::class.java)) {
          result.putParcelable("userType", this.userType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VisitEditingUserType::class.java)) {
          result.putSerializable("userType", this.userType as Serializable)
        } else {
          // This throw fires only when arguments is read, typically during navigation, not when
          // the direction object is created, so a type that is neither Parcelable nor Serializable
          // fails late.
          throw UnsupportedOperationException(VisitEditingUserType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionVisitEditingFragmentToEditVisitRecurrenceDialog(
    public val visitId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_visitEditingFragment_to_editVisitRecurrenceDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("visitId", this.visitId)
        return result
      }
  }

  /**
   * repeatBehavior may be null while editedRepeatBehavior is required, so the destination must
   * handle a null behavior together with a flag.
   */
  private data class ActionVisitEditingFragmentToVisitRepeatBehaviorBottomSheetDialog(
    public val visitId: String,
    public val repeatBehavior: RepeatBehavior?,
    public val editedRepeatBehavior: Boolean
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_visitEditingFragment_to_visitRepeatBehaviorBottomSheetDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("visitId", this.visitId)
        // The nullable casts let a null repeatBehavior pass through, so the Bundle then holds the
        // "repeatBehavior" key with a null value instead of lacking the key.
        if (Parcelable::class.java.isAssignableFrom(RepeatBehavior::class.java)) {
          result.putParcelable("repeatBehavior", this.repeatBehavior as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RepeatBehavior::class.java)) {
          result.putSerializable("repeatBehavior", this.repeatBehavior as Serializable?)
        } else {
          throw UnsupportedOperationException(RepeatBehavior::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // editedRepeatBehavior is written after the repeatBehavior branch, so an unsupported
        // RepeatBehavior type throws before this flag is stored.
        result.putBoolean("editedRepeatBehavior", this.editedRepeatBehavior)
        return result
      }
  }

  /**
   * isCreateVisit comes before visitId here, unlike most actions in this class, and the companion
   * function keeps the same order.
   */
  private data class ActionVisitEditingFragmentToWarningsReportFragment(
    public val isCreateVisit: Boolean,
    public val visitId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_visitEditingFragment_to_warningsReportFragment

    /**
     * Both values are always put, so the warnings report receives an explicit isCreateVisit even
     * when it is false.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isCreateVisit", this.isCreateVisit)
        result.putString("visitId", this.visitId)
        return result
      }
  }

  private data class ActionVisitEditingFragmentToEVVDetailsFragment(
    public val visitId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_visitEditingFragment_to_EVVDetailsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("visitId", this.visitId)
        return result
      }
  }

  private data class ActionVisitEditingFragmentToCancelVisitDialog(
    public val visitId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_visitEditingFragment_to_cancelVisitDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("visitId", this.visitId)
        return result
      }
  }

  /**
   * These functions are the only way outside code can obtain the private direction classes; each
   * returns the NavDirections interface, so callers cannot read the fields back.
   */
  public companion object {
    /**
     * The default of false matches the data class default, so calls that omit caregiverSuggestions
     * produce a Bundle with caregiverSuggestions set to false.
     */
    public fun actionVisitEditingFragmentToCaregiverSearchBottomSheetDialog(
      visitId: String,
      showOVM: Boolean,
      caregiverSuggestions: Boolean = false
    ): NavDirections =
        ActionVisitEditingFragmentToCaregiverSearchBottomSheetDialog(visitId, showOVM,
        caregiverSuggestions)

    public fun actionVisitEditingFragmentToEditVisitAddressDialog(visitId: String): NavDirections =
        ActionVisitEditingFragmentToEditVisitAddressDialog(visitId)

    public fun actionVisitEditingFragmentToVisitTypeDialog(visitId: String): NavDirections =
        ActionVisitEditingFragmentToVisitTypeDialog(visitId)

    public fun actionVisitEditingFragmentToEditPremiumRateDialog(visitId: String): NavDirections =
        ActionVisitEditingFragmentToEditPremiumRateDialog(visitId)

    public fun actionVisitEditingFragmentToEditPremiumReasonsDialog(visitId: String):
        NavDirections = ActionVisitEditingFragmentToEditPremiumReasonsDialog(visitId)

    public fun actionVisitEditingFragmentToEditRateTypeDialog(visitId: String): NavDirections =
        ActionVisitEditingFragmentToEditRateTypeDialog(visitId)

    /**
     * userType must be Parcelable or Serializable at runtime for the later arguments read to
     * succeed.
     */
    public fun actionVisitEditingFragmentToEditRateDialog(visitId: String,
        userType: VisitEditingUserType): NavDirections =
        ActionVisitEditingFragmentToEditRateDialog(visitId, userType)

    public fun actionVisitEditingFragmentToEditVisitRecurrenceDialog(visitId: String):
        NavDirections = ActionVisitEditingFragmentToEditVisitRecurrenceDialog(visitId)

    /**
     * Pass null for repeatBehavior when no behavior is chosen yet; editedRepeatBehavior is still
     * required.
     */
    public fun actionVisitEditingFragmentToVisitRepeatBehaviorBottomSheetDialog(visitId: String,
        repeatBehavior: RepeatBehavior?, editedRepeatBehavior: Boolean): NavDirections =
        ActionVisitEditingFragmentToVisitRepeatBehaviorBottomSheetDialog(visitId, repeatBehavior,
        editedRepeatBehavior)

    public fun actionVisitEditingFragmentToWarningsReportFragment(isCreateVisit: Boolean,
        visitId: String): NavDirections = ActionVisitEditingFragmentToWarningsReportFragment(
        isCreateVisit, visitId)

    public fun actionVisitEditingFragmentToEVVDetailsFragment(visitId: String): NavDirections =
        ActionVisitEditingFragmentToEVVDetailsFragment(visitId)

    public fun actionVisitEditingFragmentToCancelVisitDialog(visitId: String): NavDirections =
        ActionVisitEditingFragmentToCancelVisitDialog(visitId)

    /**
     * The global actions are exposed here so the fragment can reach them through this class; their
     * action ids and argument packing come from VisitEditingGraphDirections, and time may be null.
     */
    public fun actionGlobalTimePickerDialog(
      label: String,
      time: LocalTime?,
      editType: String
    ): NavDirections = VisitEditingGraphDirections.actionGlobalTimePickerDialog(label, time,
        editType)

    /**
     * Forwards visitId unchanged to the graph-level action for the EVV edit reason dialog.
     */
    public fun actionGlobalEvvEditReasonDialog(visitId: String): NavDirections =
        VisitEditingGraphDirections.actionGlobalEvvEditReasonDialog(visitId)

    /**
     * The argument order is the reverse of the warnings report action, with visitId first and
     * isCreateVisit second, and both are passed on as given.
     */
    public fun actionGlobalVisitEditReasonDialog(visitId: String, isCreateVisit: Boolean):
        NavDirections = VisitEditingGraphDirections.actionGlobalVisitEditReasonDialog(visitId,
        isCreateVisit)
  }
}
