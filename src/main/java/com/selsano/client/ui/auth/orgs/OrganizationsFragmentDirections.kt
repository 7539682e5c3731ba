/*
 * Builds the navigation actions that leave the organizations screen. One opens the SSO dialog and
 * carries a URL string, one moves to login with no arguments, and the global auth-graph actions
 * are passed through to AuthGraphDirections. Callers must use the companion functions because the
 * constructors are private. Each read of arguments returns a new Bundle.
 */
package com.selsano.client.ui.auth.orgs

import android.os.Bundle
import androidx.annotation.NonNull
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selsano.client.AuthGraphDirections
import com.selsano.client.R

public class OrganizationsFragmentDirections private constructor() {
  private data class ActionOrganizationsFragmentToSSOAuthDialog(
    @NonNull
    public val url: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_organizationsFragment_to_SSOAuthDialog

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The receiving dialog reads the value under the "url" key. Renaming the key on either
        // side breaks that lookup.
        result.putString("url", this.url)
        return result
      }
  }

  public companion object {
    @NonNull
    public fun actionOrganizationsFragmentToSSOAuthDialog(@NonNull url: String): NavDirections =
        ActionOrganizationsFragmentToSSOAuthDialog(url)

    @NonNull
    public fun actionOrganizationsFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_organizationsFragment_to_loginFragment)

    @NonNull
    public fun actionGlobalLoginFragment(): NavDirections =
        AuthGraphDirections.actionGlobalLoginFragment()

    @NonNull
    public fun actionGlobalOrganizationsFragment(autofillOrganization: Boolean = true):
        NavDirections =
        AuthGraphDirections.actionGlobalOrganizationsFragment(autofillOrganization)

    @NonNull
    public fun actionGlobalVivRoutingActivityAuth(): NavDirections =
        AuthGraphDirections.actionGlobalVivRoutingActivityAuth()
  }
}
