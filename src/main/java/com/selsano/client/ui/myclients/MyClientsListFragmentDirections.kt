/*
 * Supplies typed navigation actions for the clients list screen. One local action leads to client
 * details and packs the id into a Bundle. The others forward to the global actions in
 * MainNavigationDirections. The private constructor blocks instances, so callers use the companion
 * functions.
 */
package com.selsano.client.ui.myclients

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selsano.client.MainNavigationDirections
import com.selsano.client.R
import com.selsano.core.model.caregiver.network.broadcast.Broadcast

class MyClientsListFragmentDirections private constructor() {
  private data class ActionNavClientsToNavClientDetails(
    public val clientId: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_nav_clients_to_nav_client_details

    override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read of arguments, so changing a returned Bundle does
        // not change the stored clientId.
        val result = Bundle()
        result.putString("clientId", this.clientId)
        return result
      }
  }

  public companion object {
    public fun actionNavClientsToNavClientDetails(clientId: String): NavDirections =
        ActionNavClientsToNavClientDetails(clientId)

    public fun actionGlobalAnnouncementDialog(broadcast: Broadcast):
        NavDirections = MainNavigationDirections.actionGlobalAnnouncementDialog(broadcast)

    /**
     * Defaults are set here and passed on explicitly: an empty timesheet number, and offline mode
     * on for booking.
     */
    public fun actionGlobalTimesheetFragment(paystubId: String, timesheetNum: String = ""):
        NavDirections = MainNavigationDirections.actionGlobalTimesheetFragment(paystubId, timesheetNum)

    public fun actionGlobalBookingNavGraph(visitId: String, useOfflineMode: Boolean = true):
        NavDirections = MainNavigationDirections.actionGlobalBookingNavGraph(visitId, useOfflineMode)

    public fun actionGlobalNavClientDetails(clientId: String): NavDirections =
        MainNavigationDirections.actionGlobalNavClientDetails(clientId)
  }
}
