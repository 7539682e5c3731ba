/*
 * Builds the navigation graph for the authentication flow from serializable type-safe routes.
 * createAuthNavGraph starts on the organizations screen with autofill on and fills the graph
 * through the private authNavGraph extension. That extension registers three fragment screens, two
 * dialogs and the activity destination that leaves the flow.
 */
package com.selsano.client.ui.auth

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.activity
import androidx.navigation.createGraph
import androidx.navigation.fragment.dialog
import androidx.navigation.fragment.fragment
import com.selsano.client.ui.VivActivity
import com.selsano.client.ui.auth.login.LoginFragment
import com.selsano.client.ui.auth.orgs.OrganizationsFragment
import com.selsano.client.ui.auth.selector.LoginAccountTypeSelectorDialogFragment
import com.selsano.client.ui.auth.sso.SSOAuthDialog

object AuthNavigationFactory {

    /**
     * The graph always starts on the organizations screen, which autofills the stored organization. Any route
     * navigated to must be registered in authNavGraph, or navigation throws.
     */
    fun createAuthNavGraph(navController: NavController): NavGraph {
        return navController.createGraph(
            startDestination = OrganizationScreenRoute(autofillOrganization = true)
        ) {
            authNavGraph()
        }
    }

    private fun NavGraphBuilder.authNavGraph() {

        fragment<OrganizationsFragment, OrganizationScreenRoute>()
        fragment<LoginFragment, LoginScreenRoute>()
        fragment<TwoFactorAuthFragment, TwoFactorAuthRoute>()

        // Dialog destinations are shown over the current fragment instead of replacing it.
        dialog<SSOAuthDialog, SSODialogRoute>()
        dialog<LoginAccountTypeSelectorDialogFragment, AccountSelectorDialogRoute>()

        // Navigating to RoutingScreenRoute starts VivActivity instead of showing a fragment, and
        // AuthActivity uses this when authentication is complete.
        activity<RoutingScreenRoute> {
            activityClass = VivActivity::class
        }
    }
}
