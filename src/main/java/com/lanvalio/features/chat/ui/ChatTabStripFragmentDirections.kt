/*
 * Exposes this fragment's navigation actions by forwarding each one unchanged to
 * MainNavigationDirections. The private constructor leaves the companion functions as the only
 * entry points. The booking action uses offline mode unless told otherwise.
 */
package com.lanvalio.features.chat.ui

import androidx.navigation.NavDirections
import com.selsano.client.MainNavigationDirections
import com.selsano.core.model.caregiver.network.broadcast.Broadcast

class ChatTabStripFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalAnnouncementDialog(broadcast: Broadcast):
        NavDirections = MainNavigationDirections.actionGlobalAnnouncementDialog(broadcast)

    public fun actionGlobalTimesheetFragment(paystubId: String, timesheetNum: String = ""):
        NavDirections = MainNavigationDirections.actionGlobalTimesheetFragment(paystubId,
        timesheetNum)

    public fun actionGlobalBookingNavGraph(visitId: String, useOfflineMode: Boolean = true):
        NavDirections = MainNavigationDirections.actionGlobalBookingNavGraph(visitId,
        useOfflineMode)

    public fun actionGlobalNavClientDetails(clientId: String):
        NavDirections = MainNavigationDirections.actionGlobalNavClientDetails(clientId)
  }
}
