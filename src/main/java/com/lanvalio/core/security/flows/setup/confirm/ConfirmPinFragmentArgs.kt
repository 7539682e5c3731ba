/*
 * Carries the single required pin argument for the confirm-pin screen and converts it to and from
 * a Bundle or a SavedStateHandle under the key "pin". Both read paths accept only a present,
 * non-null string and throw IllegalArgumentException otherwise, so the navigating screen must
 * always pass the pin.
 */
package com.lanvalio.core.security.flows.setup.confirm

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

internal data class ConfirmPinFragmentArgs(
  public val pin: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("pin", this.pin)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("pin", this.pin)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ConfirmPinFragmentArgs {
      // Sets the class loader before reading so that values are unparcelled with this module's
      // classes.
      bundle.setClassLoader(ConfirmPinFragmentArgs::class.java.classLoader)
      val __pin : String?
      if (bundle.containsKey("pin")) {
        __pin = bundle.getString("pin")
        if (__pin == null) {
          throw IllegalArgumentException("Argument \"pin\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pin\" is missing and does not have an android:defaultValue")
      }
      return ConfirmPinFragmentArgs(__pin)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConfirmPinFragmentArgs {
      val __pin : String?
      if (savedStateHandle.contains("pin")) {
        // A key stored with a null value still passes contains, so the null check below is what
        // rejects it.
        __pin = savedStateHandle["pin"]
        if (__pin == null) {
          throw IllegalArgumentException("Argument \"pin\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"pin\" is missing and does not have an android:defaultValue")
      }
      return ConfirmPinFragmentArgs(__pin)
    }
  }
}
