/*
 * Exposes the argument-free navigation action from this verify step into the create-pin graph; the
 * private constructor leaves only the companion function callable.
 */
package com.lanvalio.core.security.flows.forget

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvalio.core.security.R

public class ForgetPinVerifyUserFragmentDirections private constructor() {
  public companion object {
    public fun actionForgetPinVerifyUserFragmentToCreatePinGraph(): NavDirections =
            ActionOnlyNavDirections(R.id.action_forgetPinVerifyUserFragment_to_create_pin_graph)
  }
}
