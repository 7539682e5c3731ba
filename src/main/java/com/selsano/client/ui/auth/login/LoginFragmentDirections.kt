/*
 * Builds the navigation actions that leave the login screen, each as a NavDirections that pairs an
 * action id with a Bundle of arguments. The outer constructor and both data classes are private,
 * so callers get these objects only through the companion functions. Actions that carry no
 * arguments use ActionOnlyNavDirections. The global actions pass straight through to
 * AuthGraphDirections. The arguments getters build a new Bundle on every read, so changing one
 * Bundle never affects another.
 */
package com.selsano.client.ui.auth.login

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selsano.client.AuthGraphDirections
import com.selsano.client.R
import com.selsano.core.model.dto.auth.UserCredentials
import java.io.Serializable

class LoginFragmentDirections private constructor() {
  private data class ActionLoginFragmentToTwoFactorAuthFragment(
    @NonNull
    public val auth: UserCredentials,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_loginFragment_to_twoFactorAuthFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        // The storage form is chosen at runtime from the class of UserCredentials. If that class
        // is neither Parcelable nor Serializable, the throw happens only when arguments is read
        // during navigation, not when the direction is created.
        if (Parcelable::class.java.isAssignableFrom(UserCredentials::class.java)) {
          result.putParcelable("auth", this.auth as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserCredentials::class.java)) {
          result.putSerializable("auth", this.auth as Serializable)
        } else {
          throw UnsupportedOperationException(UserCredentials::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionLoginFragmentToOrganizationsFragment(
    public val autofillOrganization: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_loginFragment_to_organizationsFragment

    /**
     * The Bundle key must stay "autofillOrganization", because OrganizationsFragmentArgs reads its
     * value under that exact key.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("autofillOrganization", this.autofillOrganization)
        return result
      }
  }

  public companion object {
    @NonNull
    public fun actionLoginFragmentToTwoFactorAuthFragment(@NonNull auth: UserCredentials):
        NavDirections = ActionLoginFragmentToTwoFactorAuthFragment(auth)

    @NonNull
    public fun actionLoginFragmentToAuthAccountTypeSelectorDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_authAccountTypeSelectorDialogFragment)

    @NonNull
    public fun actionLoginFragmentToOrganizationsFragment(autofillOrganization: Boolean = true):
        NavDirections = ActionLoginFragmentToOrganizationsFragment(autofillOrganization)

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
