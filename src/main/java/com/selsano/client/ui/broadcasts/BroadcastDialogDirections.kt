/*
 * Exposes global navigation actions from the broadcast dialog by delegating each call to
 * MainNavigationDirections, passing arguments and default values straight through.
 */
package com.selsano.client.ui.broadcasts

import androidx.navigation.NavDirections
import com.selsano.client.MainNavigationDirections
import com.selsano.core.model.caregiver.network.broadcast.Broadcast

/**
 * The private constructor prevents instances, so callers use only the companion functions.
 */
public class BroadcastDialogDirections private constructor() {
  public companion object {
    public fun actionGlobalAnnouncementDialog(broadcast: Broadcast): NavDirections =
        MainNavigationDirections.actionGlobalAnnouncementDialog(broadcast)

    /**
     * timesheetNum defaults to an empty string, and in the next function useOfflineMode defaults
     * to true.
     */
    public fun actionGlobalTimesheetFragment(paystubId: String, timesheetNum: String = ""): NavDirections = MainNavigationDirections.actionGlobalTimesheetFragment(paystubId, timesheetNum)

    public fun actionGlobalBookingNavGraph(visitId: String, useOfflineMode: Boolean = true): NavDirections = MainNavigationDirections.actionGlobalBookingNavGraph(visitId, useOfflineMode)

    public fun actionGlobalNavClientDetails(clientId: String): NavDirections = MainNavigationDirections.actionGlobalNavClientDetails(clientId)
  }
}
