/*
 * Holds the visit id passed to the caregiver suggestions screen. It writes that id to and reads it
 * from either a Bundle or a SavedStateHandle under the key "visitId". Both readers require the key
 * to be present with a non-null value. Otherwise they throw IllegalArgumentException.
 */
package com.lanvalio.office.ui.visits.ovm.suggestions

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CaregiverSuggestionsFragmentArgs(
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
    fun fromBundle(bundle: Bundle): CaregiverSuggestionsFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read from it.
      bundle.classLoader = CaregiverSuggestionsFragmentArgs::class.java.classLoader
      val __visitId : String?
      if (bundle.containsKey("visitId")) {
        __visitId = bundle.getString("visitId")
        if (__visitId == null) {
          throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
      }
      return CaregiverSuggestionsFragmentArgs(__visitId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CaregiverSuggestionsFragmentArgs {
      val __visitId : String?
      if (savedStateHandle.contains("visitId")) {
        __visitId = savedStateHandle["visitId"]
        if (__visitId == null) {
          throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
      }
      return CaregiverSuggestionsFragmentArgs(__visitId)
    }
  }
}
