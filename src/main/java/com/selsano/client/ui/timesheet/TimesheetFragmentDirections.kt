/*
 * Exposes the navigation actions available from the timesheet screen. Each one forwards its
 * arguments unchanged to MainNavigationDirections and returns that NavDirections. The private
 * constructor leaves the companion functions as the only way to use it.
 */
package com.selsano.client.ui.timesheet

import androidx.navigation.NavDirections
import com.selsano.client.MainNavigationDirections
import com.selsano.core.model.caregiver.network.broadcast.Broadcast

class TimesheetFragmentDirections private constructor() {
    companion object {
        fun actionGlobalAnnouncementDialog(broadcast: Broadcast): NavDirections {
            return MainNavigationDirections.actionGlobalAnnouncementDialog(broadcast)
        }

        fun actionGlobalTimesheetFragment(paystubId: String, timesheetNum: String = ""): NavDirections {
            return MainNavigationDirections.actionGlobalTimesheetFragment(paystubId, timesheetNum)
        }

        /**
         * useOfflineMode defaults to true when the caller supplies only a visitId.
         */
        fun actionGlobalBookingNavGraph(visitId: String, useOfflineMode: Boolean = true): NavDirections {
            return MainNavigationDirections.actionGlobalBookingNavGraph(visitId, useOfflineMode)
        }


        fun actionGlobalNavClientDetails(clientId: String): NavDirections {
            return MainNavigationDirections.actionGlobalNavClientDetails(clientId)
        }
    }
}
