/*
 * Holds the one boolean argument of the organizations screen and converts it to and from a Bundle
 * or a SavedStateHandle under the key "autofillOrganization". Both readers fall back to true when
 * the key is absent, which matches the constructor default. A round trip through toBundle and
 * fromBundle, or through toSavedStateHandle and fromSavedStateHandle, returns an equal instance.
 */
package com.selsano.client.ui.auth.orgs

import android.os.Bundle
import androidx.annotation.NonNull
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Args class for [OrganizationsFragment].
 */
data class OrganizationsFragmentArgs(
  public val autofillOrganization: Boolean = true,
) : NavArgs {
  @SuppressWarnings("CheckResult")
  @NonNull
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("autofillOrganization", this.autofillOrganization)
    return result
  }

  @SuppressWarnings("CheckResult")
  @NonNull
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("autofillOrganization", this.autofillOrganization)
    return result
  }

  public companion object {
    @JvmStatic
    @NonNull
    @SuppressWarnings("UNCHECKED")
    public fun fromBundle(bundle: Bundle): OrganizationsFragmentArgs {
      // Points the Bundle at this class's loader before any value is read from it.
      bundle.setClassLoader(OrganizationsFragmentArgs::class.java.classLoader)
      val __autofillOrganization : Boolean
      // The containsKey check is needed because getBoolean returns false for a missing key, which
      // would silently replace the default of true.
      if (bundle.containsKey("autofillOrganization")) {
        __autofillOrganization = bundle.getBoolean("autofillOrganization")
      } else {
        __autofillOrganization = true
      }
      return OrganizationsFragmentArgs(__autofillOrganization)
    }

    @JvmStatic
    @NonNull
    @SuppressWarnings("UNCHECKED")
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrganizationsFragmentArgs
        {
      val __autofillOrganization : Boolean
      if (savedStateHandle.contains("autofillOrganization")) {
        // A key that is present but holds null is rejected with an exception, not defaulted. For
        // example, set("autofillOrganization", null) throws, while a missing key yields true.
        __autofillOrganization = savedStateHandle.get<Boolean?>("autofillOrganization")
            ?: throw IllegalArgumentException("Argument \"autofillOrganization\" of type boolean does not support null values")
      } else {
        __autofillOrganization = true
      }
      return OrganizationsFragmentArgs(__autofillOrganization)
    }
  }
}
