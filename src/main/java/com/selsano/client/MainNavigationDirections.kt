/*
 * Builds typed navigation actions for the main graph. Each companion factory returns a private
 * data class that pairs a global action id with a getter, which writes the class's fields into a
 * fresh Bundle under fixed keys. Because these are data classes, two actions built from equal
 * arguments compare equal. The factories declare the same defaults as the data classes, so omitted
 * arguments still reach the Bundle.
 */
package com.selsano.client

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsano.core.model.caregiver.network.broadcast.Broadcast
import java.io.Serializable

class MainNavigationDirections private constructor() {
  private data class ActionGlobalAnnouncementDialog(
    public val broadcast: Broadcast,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_global_announcementDialog

    override public val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // Broadcast's type is checked when arguments is read. Parcelable is tried first and
        // Serializable second. A type that is neither makes every read of arguments throw instead
        // of returning a Bundle.
        if (Parcelable::class.java.isAssignableFrom(Broadcast::class.java)) {
          result.putParcelable("broadcast", this@ActionGlobalAnnouncementDialog.broadcast as
              Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Broadcast::class.java)) {
          result.putSerializable("broadcast", this@ActionGlobalAnnouncementDialog.broadcast as
              Serializable)
        } else {
          throw UnsupportedOperationException(Broadcast::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionGlobalTimesheetFragment(
    public val paystubId: String,
    public val timesheetNum: String = "",
  ) : NavDirections {
    override public val actionId: Int = R.id.action_global_timesheet_fragment

    override public val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("paystubId", this@ActionGlobalTimesheetFragment.paystubId)
        // timesheetNum is always written, as an empty string when the caller omits it, so the key
        // exists even without a number.
        result.putString("timesheetNum", this@ActionGlobalTimesheetFragment.timesheetNum)
        return result
      }
  }

  private data class ActionGlobalBookingNavGraph(
    public val visitId: String,
    public val useOfflineMode: Boolean = true,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_global_booking_nav_graph

    override public val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("visitId", this@ActionGlobalBookingNavGraph.visitId)
        // The key is always set: it is true unless the caller passes false.
        result.putBoolean("useOfflineMode", this@ActionGlobalBookingNavGraph.useOfflineMode)
        return result
      }
  }

  private data class ActionGlobalNavClientDetails(
    public val clientId: String,
  ) : NavDirections {
    override public val actionId: Int = R.id.action_global_nav_client_details

    override public val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("clientId", this@ActionGlobalNavClientDetails.clientId)
        return result
      }
  }

  public companion object {
    public fun actionGlobalAnnouncementDialog(broadcast: Broadcast): NavDirections =
        ActionGlobalAnnouncementDialog(broadcast)

    public fun actionGlobalTimesheetFragment(paystubId: String, timesheetNum: String = ""):
        NavDirections = ActionGlobalTimesheetFragment(paystubId, timesheetNum)

    /**
     * Example: actionGlobalBookingNavGraph("v1") yields a Bundle with visitId "v1" and
     * useOfflineMode true.
     */
    public fun actionGlobalBookingNavGraph(visitId: String, useOfflineMode: Boolean = true):
        NavDirections = ActionGlobalBookingNavGraph(visitId, useOfflineMode)

    public fun actionGlobalNavClientDetails(clientId: String): NavDirections =
        ActionGlobalNavClientDetails(clientId)
  }
}
