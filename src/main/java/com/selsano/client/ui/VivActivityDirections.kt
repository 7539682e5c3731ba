/*
 * Gives this activity's navigation actions, each forwarded unchanged to the matching global action
 * of the auth graph, so all three reach the same destinations.
 */
package com.selsano.client.ui

import androidx.navigation.NavDirections
import com.selsano.client.AuthGraphDirections

class VivActivityDirections private constructor() {
    companion object {
        fun actionGlobalLoginFragment(): NavDirections = AuthGraphDirections.actionGlobalLoginFragment()

        /**
         * Omitting the argument passes true for autofillOrganization.
         */
        fun actionGlobalOrganizationsFragment(autofillOrganization: Boolean = true): NavDirections =
            AuthGraphDirections.actionGlobalOrganizationsFragment(autofillOrganization)

        fun actionGlobalVivRoutingActivityAuth(): NavDirections =
            AuthGraphDirections.actionGlobalVivRoutingActivityAuth()
    }
}
