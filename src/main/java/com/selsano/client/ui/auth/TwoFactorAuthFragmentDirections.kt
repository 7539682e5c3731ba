/*
 * Lists the navigation actions available from the two-factor auth screen: one local action to the
 * account type selector dialog, plus the three global auth graph actions, which it passes through
 * unchanged.
 */
package com.selsano.client.ui.auth

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selsano.client.AuthGraphDirections
import com.selsano.client.R

class TwoFactorAuthFragmentDirections private constructor() {
    companion object {
        /**
         * The action takes no arguments, so an ActionOnlyNavDirections holding just the action id
         * is enough.
         */
        fun actionTwoFactorAuthFragmentToAuthAccountTypeSelectorDialogFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_twoFactorAuthFragment_to_authAccountTypeSelectorDialogFragment)

        fun actionGlobalLoginFragment(): NavDirections = AuthGraphDirections.actionGlobalLoginFragment()

        fun actionGlobalOrganizationsFragment(autofillOrganization: Boolean = true): NavDirections =
            AuthGraphDirections.actionGlobalOrganizationsFragment(autofillOrganization)

        fun actionGlobalVivRoutingActivityAuth(): NavDirections =
            AuthGraphDirections.actionGlobalVivRoutingActivityAuth()
    }
}
