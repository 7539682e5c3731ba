/*
 * Builds navigation directions for the landing screen. A private action carries an array of client
 * configurations to the self-schedule destination, and the global actions forward their arguments
 * to the main navigation graph's directions. The constructor is private, so callers get
 * NavDirections only through the companion factories.
 */
package com.selsano.client.ui.landing.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selsano.client.MainNavigationDirections
import com.selsano.client.R
import com.selsano.client.model.network.responses.landing.ClientConfiguration
import com.selsano.core.model.caregiver.network.broadcast.Broadcast

class LandingFragmentDirections private constructor() {

    private data class ActionLandingFragmentToSelfScheduleFragment(
        val clientConfigurations: Array<ClientConfiguration>
    ) : NavDirections {
        /**
         * Compares array contents rather than references, so two actions built from separate
         * arrays holding equal elements count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionLandingFragmentToSelfScheduleFragment) return false
            if (!clientConfigurations.contentEquals(other.clientConfigurations)) return false
            return true
        }

        /**
         * Uses the content hash so that it matches the content-based equals.
         */
        override fun hashCode(): Int {
            return clientConfigurations.contentHashCode()
        }

        override val actionId: Int = R.id.action_landingFragment_to_selfScheduleFragment

        /**
         * Builds a new Bundle on each read and stores the array under the "clientConfigurations"
         * key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putParcelableArray("clientConfigurations", clientConfigurations)
                return result
            }

        override fun toString(): String =
            "ActionLandingFragmentToSelfScheduleFragment(clientConfigurations=${clientConfigurations.contentToString()})"
    }

    companion object {
        fun actionLandingFragmentToSelfScheduleFragment(
            clientConfigurations: Array<ClientConfiguration>
        ): NavDirections = ActionLandingFragmentToSelfScheduleFragment(clientConfigurations)

        fun actionGlobalAnnouncementDialog(broadcast: Broadcast): NavDirections =
            MainNavigationDirections.actionGlobalAnnouncementDialog(broadcast)

        fun actionGlobalTimesheetFragment(
            paystubId: String,
            timesheetNum: String = ""
        ): NavDirections =
            MainNavigationDirections.actionGlobalTimesheetFragment(paystubId, timesheetNum)

        /**
         * If the caller omits useOfflineMode, it is true.
         */
        fun actionGlobalBookingNavGraph(visitId: String, useOfflineMode: Boolean = true): NavDirections =
            MainNavigationDirections.actionGlobalBookingNavGraph(visitId, useOfflineMode)

        fun actionGlobalNavClientDetails(clientId: String): NavDirections =
            MainNavigationDirections.actionGlobalNavClientDetails(clientId)
    }
}
