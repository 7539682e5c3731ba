/*
 * Holds the single visitId argument of the EVV warnings screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "visitId".
 */
package com.lanvalio.office.ui.schedule.evv.warnings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EVVWarningsFragmentArgs(
  val visitId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The value is written unconditionally, and because visitId is non-null, a round trip through
    // fromBundle never reaches the null check.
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
    fun fromBundle(bundle: Bundle): EVVWarningsFragmentArgs {
      bundle.setClassLoader(EVVWarningsFragmentArgs::class.java.classLoader)
      val __visitId : String?
      if (bundle.containsKey("visitId")) {
        __visitId = bundle.getString("visitId")
        if (__visitId == null) {
          throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
      }
      return EVVWarningsFragmentArgs(__visitId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EVVWarningsFragmentArgs {
      // Applies the same two checks as fromBundle, so reading back Args("v7").toSavedStateHandle()
      // here gives an Args("v7") that is equal by data class equality.
      val __visitId : String?
      if (savedStateHandle.contains("visitId")) {
        __visitId = savedStateHandle["visitId"]
        if (__visitId == null) {
          throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
      }
      return EVVWarningsFragmentArgs(__visitId)
    }
  }
}
