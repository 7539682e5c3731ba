/*
 * Builds navigation actions for the SSO auth dialog: one local action to the account type
 * selector, plus global auth-graph actions delegated to AuthGraphDirections.
 */
package com.selsano.client.ui.auth.sso

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selsano.client.AuthGraphDirections
import com.selsano.client.R

class SSOAuthDialogDirections private constructor() {
  companion object {
    /**
     * This action carries no arguments, so its id is wrapped in ActionOnlyNavDirections.
     */
    fun actionSSOAuthDialogToAuthAccountTypeSelectorDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_SSOAuthDialog_to_authAccountTypeSelectorDialogFragment)

    fun actionGlobalLoginFragment(): NavDirections = AuthGraphDirections.actionGlobalLoginFragment()

    fun actionGlobalOrganizationsFragment(autofillOrganization: Boolean = true):
        NavDirections = AuthGraphDirections.actionGlobalOrganizationsFragment(autofillOrganization)

    fun actionGlobalVivRoutingActivityAuth(): NavDirections =
        AuthGraphDirections.actionGlobalVivRoutingActivityAuth()
  }
}
