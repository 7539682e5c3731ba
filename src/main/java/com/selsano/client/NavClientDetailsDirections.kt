/*
 * Gives code in the client details graph the four global navigation actions. Each companion
 * function passes its arguments unchanged to the function of the same name on
 * MainNavigationDirections and returns the NavDirections it gets back. The private constructor
 * leaves the companion as the only way in.
 */
package com.selsano.client

import androidx.navigation.NavDirections
import com.selsano.core.model.caregiver.network.broadcast.Broadcast

class NavClientDetailsDirections private constructor() {
    companion object {
        fun actionGlobalAnnouncementDialog(broadcast: Broadcast): NavDirections =
                MainNavigationDirections.actionGlobalAnnouncementDialog(broadcast)

        /**
         * Omitted arguments take the defaults here, an empty timesheetNum and useOfflineMode set
         * to true, before the call is forwarded.
         */
        fun actionGlobalTimesheetFragment(paystubId: String, timesheetNum: String = ""): NavDirections
                = MainNavigationDirections.actionGlobalTimesheetFragment(paystubId, timesheetNum)

        fun actionGlobalBookingNavGraph(visitId: String, useOfflineMode: Boolean = true): NavDirections
                = MainNavigationDirections.actionGlobalBookingNavGraph(visitId, useOfflineMode)

        fun actionGlobalNavClientDetails(clientId: String): NavDirections =
                MainNavigationDirections.actionGlobalNavClientDetails(clientId)
    }
}
