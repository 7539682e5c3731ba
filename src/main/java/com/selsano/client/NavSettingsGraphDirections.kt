/*
 * Exposes the global actions to the settings graph. Each of the four companion functions delegates
 * to the function of the same name on MainNavigationDirections and returns its NavDirections
 * unchanged. The private constructor prevents instances, so callers go through the companion.
 */
package com.selsano.client

import androidx.navigation.NavDirections
import com.selsano.core.model.caregiver.network.broadcast.Broadcast

class NavSettingsGraphDirections private constructor() {
    companion object {
        fun actionGlobalAnnouncementDialog(broadcast: Broadcast): NavDirections =
                MainNavigationDirections.actionGlobalAnnouncementDialog(broadcast)

        /**
         * Without an explicit timesheetNum, an empty string is forwarded together with paystubId.
         */
        fun actionGlobalTimesheetFragment(paystubId: String, timesheetNum: String = ""): NavDirections
                = MainNavigationDirections.actionGlobalTimesheetFragment(paystubId, timesheetNum)

        fun actionGlobalBookingNavGraph(visitId: String, useOfflineMode: Boolean = true): NavDirections
                = MainNavigationDirections.actionGlobalBookingNavGraph(visitId, useOfflineMode)

        fun actionGlobalNavClientDetails(clientId: String): NavDirections =
                MainNavigationDirections.actionGlobalNavClientDetails(clientId)
    }
}
