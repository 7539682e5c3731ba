/*
 * Exposes the argument-free navigation action from confirming the pin to the biometrics screen;
 * the private constructor leaves only the companion function callable.
 */
package com.lanvalio.core.security.flows.setup.confirm

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lanvalio.core.security.R

public class ConfirmPinFragmentDirections private constructor() {
  public companion object {
    public fun actionConfirmPinFragmentToBiometricsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_confirmPinFragment_to_biometricsFragment)
  }
}
