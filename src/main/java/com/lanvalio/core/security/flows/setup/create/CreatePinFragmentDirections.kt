/*
 * Builds the navigation action from PIN creation to PIN confirmation, passing the entered PIN as
 * an argument.
 */
package com.lanvalio.core.security.flows.setup.create

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lanvalio.core.security.R

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
public class CreatePinFragmentDirections private constructor() {
  private data class ActionCreatePinFragmentToConfirmPinFragment(
    public val pin: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_createPinFragment_to_confirmPinFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Every read of arguments builds a fresh Bundle with the PIN under the key "pin".
        result.putString("pin", this.pin)
        return result
      }
  }

  public companion object {
    public fun actionCreatePinFragmentToConfirmPinFragment(pin: String): NavDirections =
        ActionCreatePinFragmentToConfirmPinFragment(pin)
  }
}
