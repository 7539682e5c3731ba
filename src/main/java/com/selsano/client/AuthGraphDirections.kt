/*
 * Builds navigation directions for three global actions of the auth graph. Callers use the
 * companion factories, because the outer class has a private constructor. Only the organizations
 * action carries an argument. The other two wrap a bare action id with no arguments.
 */
package com.selsano.client

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class AuthGraphDirections private constructor() {
  private data class ActionGlobalOrganizationsFragment(
    public val autofillOrganization: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_organizationsFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A new Bundle is built on every read of arguments, so it always reflects the stored flag,
        // which defaults to true.
        result.putBoolean("autofillOrganization", this.autofillOrganization)
        return result
      }
  }

  public companion object {
    public fun actionGlobalOrganizationsFragment(autofillOrganization: Boolean = true):
        NavDirections = ActionGlobalOrganizationsFragment(autofillOrganization)

    public fun actionGlobalLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_loginFragment)

    public fun actionGlobalVivRoutingActivityAuth(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_vivRoutingActivity_auth)
  }
}
