/*
 * Carries the single required visitId argument to and from navigation, using the same "visitId"
 * key in a Bundle and in a SavedStateHandle. The to-methods always write the key. The from-methods
 * throw IllegalArgumentException when the key is absent, and also when it is present but holds
 * null, so every instance they build has a non-null visitId.
 */
package com.lanvalio.office.ui.schedule.evv.details

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EVVDetailsFragmentArgs(
  val visitId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("visitId", this.visitId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("visitId", this.visitId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EVVDetailsFragmentArgs {
      // The bundle's class loader is set to this class's own loader before any value is read from
      // it.
      bundle.classLoader = EVVDetailsFragmentArgs::class.java.classLoader
      val __visitId : String?
      if (bundle.containsKey("visitId")) {
        __visitId = bundle.getString("visitId")
        // A key stored with a null value passes the containsKey check and is rejected only here.
        if (__visitId == null) {
          throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
      }
      return EVVDetailsFragmentArgs(__visitId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EVVDetailsFragmentArgs {
      val __visitId : String?
      if (savedStateHandle.contains("visitId")) {
        __visitId = savedStateHandle["visitId"]
        if (__visitId == null) {
          throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
      }
      return EVVDetailsFragmentArgs(__visitId)
    }
  }
}
