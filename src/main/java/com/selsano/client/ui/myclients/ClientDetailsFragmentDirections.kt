/*
 * Builds the navigation requests that leave the client details screen for a care plan form, a care
 * plan chart or the client forms. Callers get only a NavDirections from the companion functions,
 * because the implementing data classes are private. Each request pairs a fixed action resource id
 * with a Bundle of string arguments.
 */
package com.selsano.client.ui.myclients

import android.os.Bundle
import androidx.navigation.NavDirections
import com.selsano.client.R

/**
 * The private constructor makes the companion functions the only entry point, and the class holds
 * no state.
 */
class ClientDetailsFragmentDirections private constructor() {
  private data class ActionClientDetailsFragmentToCareplanFormFragment(
    public val formId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_clientDetailsFragment_to_careplanFormFragment

    public override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read of arguments, so changing one returned Bundle does
        // not change later ones.
        val result = Bundle()
        result.putString("formId", this.formId)
        return result
      }
  }

  private data class ActionClientDetailsFragmentToCareplanChartFragment(
    public val clientId: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_clientDetailsFragment_to_careplanChartFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // With the default null clientId the key is still written, and it holds a null string.
        result.putString("clientId", this.clientId)
        return result
      }
  }

  private data class ActionClientDetailsFragmentToNavClientForms(
    public val clientId: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_clientDetailsFragment_to_nav_client_forms

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("clientId", this.clientId)
        return result
      }
  }

  public companion object {
    public fun actionClientDetailsFragmentToCareplanFormFragment(formId: String): NavDirections =
        ActionClientDetailsFragmentToCareplanFormFragment(formId)

    public fun actionClientDetailsFragmentToCareplanChartFragment(clientId: String? = null):
        NavDirections = ActionClientDetailsFragmentToCareplanChartFragment(clientId)

    public fun actionClientDetailsFragmentToNavClientForms(clientId: String? = null): NavDirections
        = ActionClientDetailsFragmentToNavClientForms(clientId)
  }
}
