/*
 * Holds the nullable locationId navigation argument for the location-editing dialog and converts
 * it to and from a Bundle and a SavedStateHandle under the key "locationId". In both directions
 * the key must be present, but its value may be null.
 */
package com.lanvalio.features.pto.ui.dialogs.location

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class PTOLocationEditingDialogArgs(
    val locationId: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The key is written even when locationId is null, so fromBundle still finds it and returns a
    // null locationId.
    result.putString("locationId", this.locationId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("locationId", this.locationId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PTOLocationEditingDialogArgs {
      bundle.setClassLoader(PTOLocationEditingDialogArgs::class.java.classLoader)
      val __locationId : String?
      if (bundle.containsKey("locationId")) {
        __locationId = bundle.getString("locationId")
      } else {
        throw IllegalArgumentException("Required argument \"locationId\" is missing and does not have an android:defaultValue")
      }
      return PTOLocationEditingDialogArgs(__locationId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PTOLocationEditingDialogArgs {
      val __locationId : String?
      if (savedStateHandle.contains("locationId")) {
        // The same rule as in fromBundle applies here: an absent key throws, but a stored null
        // passes through as a null locationId.
        __locationId = savedStateHandle["locationId"]
      } else {
        throw IllegalArgumentException("Required argument \"locationId\" is missing and does not have an android:defaultValue")
      }
      return PTOLocationEditingDialogArgs(__locationId)
    }
  }
}
