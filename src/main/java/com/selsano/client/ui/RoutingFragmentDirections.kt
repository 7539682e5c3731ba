/*
 * Builds navigation directions for the routing screen's four exits: the caregiver, family and
 * office app activities, and the auth activity. Only the caregiver route carries an argument. That
 * argument is an optional Intent packed into a Bundle under the key pushIntent, while the other
 * three routes are bare action ids.
 */
package com.selsano.client.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selsano.client.R
import java.io.Serializable

class RoutingFragmentDirections private constructor() {
  /**
   * Being a data class, two directions with equal pushIntent values compare equal.
   */
  private data class ActionRoutingFragmentToCaregiverMainActivity(
    public val pushIntent: Intent?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_routingFragment_to_caregiverMainActivity

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Intent implements Parcelable, so this branch is the one taken. A null pushIntent is
        // still written, as a null value under the same key.
        if (Parcelable::class.java.isAssignableFrom(Intent::class.java)) {
          result.putParcelable("pushIntent", this.pushIntent as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Intent::class.java)) {
          result.putSerializable("pushIntent", this.pushIntent as Serializable?)
        } else {
          throw UnsupportedOperationException(Intent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionRoutingFragmentToCaregiverMainActivity(pushIntent: Intent?): NavDirections =
        ActionRoutingFragmentToCaregiverMainActivity(pushIntent)

    public fun actionRoutingFragmentToFamilyAppActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_routingFragment_to_familyAppActivity)

    public fun actionRoutingFragmentToOfficeAppActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_routingFragment_to_officeAppActivity)

    public fun actionRoutingFragmentToAuthActivity(): NavDirections =
        ActionOnlyNavDirections(R.id.action_routingFragment_to_authActivity)
  }
}
