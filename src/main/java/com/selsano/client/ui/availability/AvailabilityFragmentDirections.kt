/*
 * Gives this screen navigation actions that each pass their arguments straight to the matching
 * global action in MainNavigationDirections. They are reached only through the companion object,
 * because the constructor is private.
 */
package com.selsano.client.ui.availability

import androidx.navigation.NavDirections
import com.selsano.client.MainNavigationDirections
import com.selsano.core.model.caregiver.network.broadcast.Broadcast

class AvailabilityFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalNavClientDetails(clientId: String): NavDirections =
        MainNavigationDirections.actionGlobalNavClientDetails(clientId)

    public fun actionGlobalTimesheetFragment(paystubId: String, timesheetNum: String = ""):
        NavDirections = MainNavigationDirections.actionGlobalTimesheetFragment(paystubId,
        timesheetNum)

    /**
     * By default, useOfflineMode is true and timesheetNum is an empty string.
     */
    public fun actionGlobalBookingNavGraph(visitId: String, useOfflineMode: Boolean = true):
        NavDirections = MainNavigationDirections.actionGlobalBookingNavGraph(visitId,
        useOfflineMode)

    public fun actionGlobalAnnouncementDialog(broadcast: Broadcast): NavDirections =
        MainNavigationDirections.actionGlobalAnnouncementDialog(broadcast)
  }
}
