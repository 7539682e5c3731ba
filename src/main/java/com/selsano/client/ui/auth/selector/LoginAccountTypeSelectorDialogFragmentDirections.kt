/*
 * Provides the global auth-graph navigation actions for the account type selector dialog. Each one
 * delegates to AuthGraphDirections, so it shares that graph's destinations and arguments.
 */
package com.selsano.client.ui.auth.selector

import androidx.navigation.NavDirections
import com.selsano.client.AuthGraphDirections

class LoginAccountTypeSelectorDialogFragmentDirections private constructor() {
  companion object {
    fun actionGlobalLoginFragment(): NavDirections = AuthGraphDirections.actionGlobalLoginFragment()

    /**
     * When the caller omits autofillOrganization, it is passed as true.
     */
    fun actionGlobalOrganizationsFragment(autofillOrganization: Boolean = true):
        NavDirections = AuthGraphDirections.actionGlobalOrganizationsFragment(autofillOrganization)

    fun actionGlobalVivRoutingActivityAuth(): NavDirections =
        AuthGraphDirections.actionGlobalVivRoutingActivityAuth()
  }
}
