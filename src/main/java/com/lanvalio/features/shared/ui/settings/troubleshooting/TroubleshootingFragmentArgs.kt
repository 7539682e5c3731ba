/*
 * Carries the single nullable userRole navigation argument and converts it to and from a Bundle or
 * a SavedStateHandle, always under the key "userRole".
 */
package com.lanvalio.features.shared.ui.settings.troubleshooting

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TroubleshootingFragmentArgs(
  val userRole: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("userRole", this.userRole)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("userRole", this.userRole)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TroubleshootingFragmentArgs {
      // Lets the bundle resolve its contents with this class's loader before any value is read.
      bundle.setClassLoader(TroubleshootingFragmentArgs::class.java.classLoader)
      // The key must be present, but a stored null is accepted because userRole is nullable; only
      // an absent key throws IllegalArgumentException.
      val __userRole : String?
      if (bundle.containsKey("userRole")) {
        __userRole = bundle.getString("userRole")
      } else {
        throw IllegalArgumentException("Required argument \"userRole\" is missing and does not have an android:defaultValue")
      }
      return TroubleshootingFragmentArgs(__userRole)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TroubleshootingFragmentArgs {
      // Same rule as fromBundle: a present key holding null yields userRole = null, and a missing
      // key throws.
      val __userRole : String?
      if (savedStateHandle.contains("userRole")) {
        __userRole = savedStateHandle["userRole"]
      } else {
        throw IllegalArgumentException("Required argument \"userRole\" is missing and does not have an android:defaultValue")
      }
      return TroubleshootingFragmentArgs(__userRole)
    }
  }
}
