/*
 * Exposes the main graph's global actions under this graph's name. Each factory forwards to
 * MainNavigationDirections with the same arguments and defaults, so both produce equal directions
 * for the same input.
 */
package com.selsano.client

import androidx.navigation.NavDirections
import com.selsano.core.model.caregiver.network.broadcast.Broadcast

class NavCaregiverAiChatDirections private constructor() {
  public companion object {
    public fun actionGlobalAnnouncementDialog(broadcast: Broadcast): NavDirections =
        MainNavigationDirections.actionGlobalAnnouncementDialog(broadcast)

    /**
     * The empty-string default is repeated here so callers may omit timesheetNum on this path as
     * well.
     */
    public fun actionGlobalTimesheetFragment(paystubId: String, timesheetNum: String = ""):
        NavDirections = MainNavigationDirections.actionGlobalTimesheetFragment(paystubId,
        timesheetNum)

    public fun actionGlobalBookingNavGraph(visitId: String, useOfflineMode: Boolean = true):
        NavDirections = MainNavigationDirections.actionGlobalBookingNavGraph(visitId,
        useOfflineMode)

    public fun actionGlobalNavClientDetails(clientId: String): NavDirections =
        MainNavigationDirections.actionGlobalNavClientDetails(clientId)
  }
}
