/*
 * Carries the one required geoId argument of the lead-creation screen, turning it into and back
 * from a Bundle or a SavedStateHandle under the key "geoId". Both from-methods throw
 * IllegalArgumentException when the key is missing and when it is present but holds null, so every
 * instance built through them has a non-null geoId.
 */
package com.lanvalio.office.ui.leads

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CreateLeadFragmentArgs(
  val geoId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("geoId", this.geoId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["geoId"] = this.geoId
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CreateLeadFragmentArgs {
      bundle.setClassLoader(CreateLeadFragmentArgs::class.java.classLoader)
      val __geoId : String?
      if (bundle.containsKey("geoId")) {
        __geoId = bundle.getString("geoId")
        // A present key holding null fails too; it differs from the missing-key case only in its
        // message.
        if (__geoId == null) {
          throw IllegalArgumentException("Argument \"geoId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"geoId\" is missing and does not have an android:defaultValue")
      }
      return CreateLeadFragmentArgs(__geoId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreateLeadFragmentArgs {
      val __geoId : String?
      if (savedStateHandle.contains("geoId")) {
        // The same two checks as fromBundle, in the same order, with no class-loader step before
        // the read.
        __geoId = savedStateHandle["geoId"]
        if (__geoId == null) {
          throw IllegalArgumentException("Argument \"geoId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"geoId\" is missing and does not have an android:defaultValue")
      }
      return CreateLeadFragmentArgs(__geoId)
    }
  }
}
