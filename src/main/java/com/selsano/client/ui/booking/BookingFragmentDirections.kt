/*
 * Builds the NavDirections values for each navigation action leaving the booking screen, each
 * pairing an action ID with a Bundle of arguments. Callers use the companion factory functions.
 * Actions with arguments are private data classes whose arguments getter packs each value into a
 * new Bundle under a fixed key. Actions without arguments use ActionOnlyNavDirections, and global
 * actions are forwarded to BookingNavGraphDirections. Each getter chooses Parcelable or
 * Serializable storage by checking the declared class at runtime, and throws
 * UnsupportedOperationException if neither fits.
 */
package com.selsano.client.ui.booking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selsano.client.BookingNavGraphDirections
import com.selsano.client.R
import com.selsano.client.model.consts.expenses.ExpenseDetailsDisplayMode
import com.selsano.client.model.dto.booking.CheckInOutError
import com.selsano.client.model.network.responses.expenses.ExpenseResponse
import com.selsano.core.model.caregiver.consts.booking.CheckInOutType
import com.selsano.core.model.caregiver.local.AdministrationInitDto
import com.lanvalio.features.mar.model.consts.MedicationScheduleType
import java.io.Serializable

/**
 * The private constructor leaves the class as a namespace, so directions can only be obtained
 * through the companion functions.
 */
public class BookingFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal expense and displayMode compare equal, and so do
   * their directions.
   */
  private data class ActionBookingFragmentToNavCreateExpenses(
    public val expense: ExpenseResponse?,
    public val displayMode: ExpenseDetailsDisplayMode,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bookingFragment_to_nav_create_expenses

    public override val arguments: Bundle
      /**
       * Each cast is checked only at runtime, so the warning is suppressed; only the branch
       * matching the isAssignableFrom test ever runs its cast.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        // A new Bundle is built on every read, so changing a returned Bundle does not affect later
        // reads.
        val result = Bundle()
        // isAssignableFrom tests the declared class, not the value, so the branch taken is the
        // same for every instance; a null expense still goes through this branch and is stored as
        // null.
        if (Parcelable::class.java.isAssignableFrom(ExpenseResponse::class.java)) {
          // The nullable cast lets a null expense pass without a NullPointerException.
          result.putParcelable("expense", this.expense as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ExpenseResponse::class.java)) {
          result.putSerializable("expense", this.expense as Serializable?)
        } else {
          // The failure shows up only when arguments is read, not when the directions object is
          // created.
          throw UnsupportedOperationException(ExpenseResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ExpenseDetailsDisplayMode::class.java)) {
          // displayMode is non-null, so a non-null cast is used here, unlike the nullable one for
          // expense.
          result.putParcelable("displayMode", this.displayMode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ExpenseDetailsDisplayMode::class.java)) {
          result.putSerializable("displayMode", this.displayMode as Serializable)
        } else {
          throw UnsupportedOperationException(ExpenseDetailsDisplayMode::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionBookingFragmentToReportTasksFragment(
    public val taskID: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bookingFragment_to_reportTasksFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // taskID is non-null, so the key always holds a string.
        result.putString("taskID", this.taskID)
        return result
      }
  }

  private data class ActionBookingFragmentToCheckInOutOnlineFragment(
    public val type: CheckInOutType,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bookingFragment_to_checkInOutOnlineFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The online, offline and error actions all store the check-in/out kind under the same
        // "type" key.
        if (Parcelable::class.java.isAssignableFrom(CheckInOutType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckInOutType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(CheckInOutType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionBookingFragmentToCheckInOutErrorFragment(
    public val type: CheckInOutType,
    public val error: CheckInOutError,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bookingFragment_to_checkInOutErrorFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CheckInOutType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckInOutType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(CheckInOutType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // error is stored alongside type in the same Bundle, under its own "error" key.
        if (Parcelable::class.java.isAssignableFrom(CheckInOutError::class.java)) {
          result.putParcelable("error", this.error as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckInOutError::class.java)) {
          result.putSerializable("error", this.error as Serializable)
        } else {
          throw UnsupportedOperationException(CheckInOutError::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionBookingFragmentToCheckInOutOfflineFragment(
    public val type: CheckInOutType,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bookingFragment_to_checkInOutOfflineFragment

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CheckInOutType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckInOutType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(CheckInOutType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionBookingFragmentToMarGraph(
    public val type: MedicationScheduleType,
    public val initInfo: AdministrationInitDto,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_bookingFragment_to_mar_graph

    /**
     * Here "type" holds a MedicationScheduleType rather than a CheckInOutType, so the receiving
     * destination must read it as that type.
     */
    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(MedicationScheduleType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MedicationScheduleType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(MedicationScheduleType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // initInfo follows the same Parcelable-then-Serializable order as type; if both checks
        // fail the first throw ends the getter before anything is returned.
        if (Parcelable::class.java.isAssignableFrom(AdministrationInitDto::class.java)) {
          result.putParcelable("initInfo", this.initInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AdministrationInitDto::class.java)) {
          result.putSerializable("initInfo", this.initInfo as Serializable)
        } else {
          throw UnsupportedOperationException(AdministrationInitDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * This action takes no arguments, so ActionOnlyNavDirections carries only the action ID.
     */
    public fun actionBookingFragmentToBookingTimelineFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_bookingFragment_to_bookingTimelineFragment)

    /**
     * This global action is delegated, and bookingId is passed through unchanged.
     */
    public fun actionGlobalRateDayDialog(bookingId: String): NavDirections =
        BookingNavGraphDirections.actionGlobalRateDayDialog(bookingId)

    /**
     * expense may be null while displayMode may not; both go into the Bundle when arguments is
     * read, not here.
     */
    public fun actionBookingFragmentToNavCreateExpenses(expense: ExpenseResponse?,
        displayMode: ExpenseDetailsDisplayMode): NavDirections =
        ActionBookingFragmentToNavCreateExpenses(expense, displayMode)

    public fun actionBookingFragmentToReportTasksFragment(taskID: String): NavDirections =
        ActionBookingFragmentToReportTasksFragment(taskID)

    /**
     * This global action is also delegated and takes no arguments.
     */
    public fun actionGlobalUpdateClientFeedFragment(): NavDirections =
        BookingNavGraphDirections.actionGlobalUpdateClientFeedFragment()

    public fun actionBookingFragmentToCheckInOutOnlineFragment(type: CheckInOutType): NavDirections =
        ActionBookingFragmentToCheckInOutOnlineFragment(type)

    /**
     * Both values are required, and type comes before error in the resulting Bundle's
     * construction.
     */
    public fun actionBookingFragmentToCheckInOutErrorFragment(type: CheckInOutType,
        error: CheckInOutError): NavDirections =
        ActionBookingFragmentToCheckInOutErrorFragment(type, error)

    public fun actionBookingFragmentToCheckInOutOfflineFragment(type: CheckInOutType): NavDirections =
        ActionBookingFragmentToCheckInOutOfflineFragment(type)

    /**
     * taskId is passed through unchanged to the global action.
     */
    public fun actionGlobalTaskDurationDialog(taskId: String): NavDirections =
        BookingNavGraphDirections.actionGlobalTaskDurationDialog(taskId)

    /**
     * The return type is NavDirections, so callers see only actionId and arguments, not the
     * private class's fields.
     */
    public fun actionBookingFragmentToMarGraph(type: MedicationScheduleType,
        initInfo: AdministrationInitDto): NavDirections = ActionBookingFragmentToMarGraph(type,
        initInfo)
  }
}
