/*
 * Gives the visits graph access to the four global actions. Each companion function forwards its
 * arguments to the same-named function on MainNavigationDirections and returns the NavDirections
 * it gets back. The private constructor means no instance can exist, leaving the companion as the
 * only entry point.
 */
package com.selsano.client

import androidx.navigation.NavDirections
import com.selsano.core.model.caregiver.network.broadcast.Broadcast

class NavVisitsDirections private constructor() {
    companion object {
        fun actionGlobalAnnouncementDialog(broadcast: Broadcast): NavDirections =
                MainNavigationDirections.actionGlobalAnnouncementDialog(broadcast)

        fun actionGlobalTimesheetFragment(paystubId: String, timesheetNum: String = ""): NavDirections
                = MainNavigationDirections.actionGlobalTimesheetFragment(paystubId, timesheetNum)

        /**
         * Leaving out useOfflineMode forwards true, so offline mode is on unless the caller turns
         * it off.
         */
        fun actionGlobalBookingNavGraph(visitId: String, useOfflineMode: Boolean = true): NavDirections
                = MainNavigationDirections.actionGlobalBookingNavGraph(visitId, useOfflineMode)

        fun actionGlobalNavClientDetails(clientId: String): NavDirections =
                MainNavigationDirections.actionGlobalNavClientDetails(clientId)
    }
}
