/*
 * Lets the knowledge center graph reach the four global actions. Each companion function hands its
 * arguments straight to the same-named function on MainNavigationDirections and returns the
 * resulting NavDirections. The private constructor blocks instances, so the companion is the only
 * entry point.
 */
package com.selsano.client

import androidx.navigation.NavDirections
import com.selsano.core.model.caregiver.network.broadcast.Broadcast

class NavKnowledgeCenterDirections private constructor() {
    companion object {
        fun actionGlobalAnnouncementDialog(broadcast: Broadcast): NavDirections =
                MainNavigationDirections.actionGlobalAnnouncementDialog(broadcast)

        fun actionGlobalTimesheetFragment(paystubId: String, timesheetNum: String = ""): NavDirections
                = MainNavigationDirections.actionGlobalTimesheetFragment(paystubId, timesheetNum)

        /**
         * useOfflineMode is true unless the caller passes false, and that value reaches
         * MainNavigationDirections unchanged.
         */
        fun actionGlobalBookingNavGraph(visitId: String, useOfflineMode: Boolean = true): NavDirections
                = MainNavigationDirections.actionGlobalBookingNavGraph(visitId, useOfflineMode)

        fun actionGlobalNavClientDetails(clientId: String): NavDirections =
                MainNavigationDirections.actionGlobalNavClientDetails(clientId)
    }
}
