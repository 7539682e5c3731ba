/*
 * Makes the four global navigation actions available from the forms graph. Each companion function
 * forwards to the same-named function on MainNavigationDirections and returns its NavDirections
 * without changing any argument. Because the constructor is private, only the companion functions
 * can be used.
 */
package com.selsano.client

import androidx.navigation.NavDirections
import com.selsano.core.model.caregiver.network.broadcast.Broadcast

class NavFormsDirections private constructor() {
    companion object {
        fun actionGlobalAnnouncementDialog(broadcast: Broadcast): NavDirections =
                MainNavigationDirections.actionGlobalAnnouncementDialog(broadcast)

        /**
         * Callers may omit timesheetNum, which then defaults to an empty string before the call is
         * forwarded.
         */
        fun actionGlobalTimesheetFragment(paystubId: String, timesheetNum: String = ""): NavDirections
                = MainNavigationDirections.actionGlobalTimesheetFragment(paystubId, timesheetNum)

        fun actionGlobalBookingNavGraph(visitId: String, useOfflineMode: Boolean = true): NavDirections
                = MainNavigationDirections.actionGlobalBookingNavGraph(visitId, useOfflineMode)

        fun actionGlobalNavClientDetails(clientId: String): NavDirections =
                MainNavigationDirections.actionGlobalNavClientDetails(clientId)
    }
}
