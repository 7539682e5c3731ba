/*
 * Provides the navigation actions reachable from the auth-hours screen, each a one-line delegation
 * to the matching global action in MainNavigationDirections; the private constructor leaves the
 * companion functions as the only entry points.
 */
package com.selsano.client.ui.selfschedule.authhours

import androidx.navigation.NavDirections
import com.selsano.core.model.caregiver.network.broadcast.Broadcast

class SelfScheduleAuthFragmentDirections private constructor() {
    companion object {
        fun actionGlobalAnnouncementDialog(broadcast: Broadcast): NavDirections =
                com.selsano.client.MainNavigationDirections.actionGlobalAnnouncementDialog(broadcast)

        /**
         * Callers that omit timesheetNum pass an empty string, and the booking action below
         * defaults useOfflineMode to true.
         */
        fun actionGlobalTimesheetFragment(paystubId: String, timesheetNum: String = ""): NavDirections
                = com.selsano.client.MainNavigationDirections.actionGlobalTimesheetFragment(paystubId, timesheetNum)

        fun actionGlobalBookingNavGraph(visitId: String, useOfflineMode: Boolean = true): NavDirections =
                com.selsano.client.MainNavigationDirections.actionGlobalBookingNavGraph(visitId, useOfflineMode)

        fun actionGlobalNavClientDetails(clientId: String): NavDirections =
                com.selsano.client.MainNavigationDirections.actionGlobalNavClientDetails(clientId)
    }
}
