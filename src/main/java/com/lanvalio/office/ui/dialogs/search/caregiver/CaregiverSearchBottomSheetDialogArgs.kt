/*
 * Holds the caregiver search dialog's navigation arguments and converts them to and from a Bundle
 * or a SavedStateHandle under the keys visitId, showOVM and caregiverSuggestions. The to-methods
 * write all three keys. The from-methods read them back, requiring visitId and showOVM and falling
 * back to false for caregiverSuggestions when its key is absent. Both readers throw
 * IllegalArgumentException when a required key is missing or visitId is null.
 */
package com.lanvalio.office.ui.dialogs.search.caregiver

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * caregiverSuggestions defaults to false both in the constructor and in the from-methods.
 */
data class CaregiverSearchBottomSheetDialogArgs(
  val visitId: String,
  val showOVM: Boolean,
  val caregiverSuggestions: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("visitId", this.visitId)
    result.putBoolean("showOVM", this.showOVM)
    result.putBoolean("caregiverSuggestions", this.caregiverSuggestions)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("visitId", this.visitId)
    result.set("showOVM", this.showOVM)
    result.set("caregiverSuggestions", this.caregiverSuggestions)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CaregiverSearchBottomSheetDialogArgs {
      // Sets the loader the Bundle uses to unparcel its contents, before the first read.
      bundle.setClassLoader(CaregiverSearchBottomSheetDialogArgs::class.java.getClassLoader())
      val __visitId : String?
      if (bundle.containsKey("visitId")) {
        // A key that is present but holds null is rejected the same way as a missing key.
        __visitId = bundle.getString("visitId")
        if (__visitId == null) {
          throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
      }
      val __showOVM : Boolean
      if (bundle.containsKey("showOVM")) {
        // getBoolean returns false for a missing key, so presence is checked first to tell a
        // missing argument apart from a false one.
        __showOVM = bundle.getBoolean("showOVM")
      } else {
        throw IllegalArgumentException("Required argument \"showOVM\" is missing and does not have an android:defaultValue")
      }
      val __caregiverSuggestions : Boolean
      if (bundle.containsKey("caregiverSuggestions")) {
        __caregiverSuggestions = bundle.getBoolean("caregiverSuggestions")
      } else {
        __caregiverSuggestions = false
      }
      return CaregiverSearchBottomSheetDialogArgs(__visitId, __showOVM, __caregiverSuggestions)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CaregiverSearchBottomSheetDialogArgs {
      val __visitId : String?
      if (savedStateHandle.contains("visitId")) {
        __visitId = savedStateHandle["visitId"]
        if (__visitId == null) {
          throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
      }
      // SavedStateHandle values are nullable, so a present showOVM key holding null is rejected
      // here. The Bundle path cannot return null for a boolean.
      val __showOVM : Boolean?
      if (savedStateHandle.contains("showOVM")) {
        __showOVM = savedStateHandle["showOVM"]
        if (__showOVM == null) {
          throw IllegalArgumentException("Argument \"showOVM\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"showOVM\" is missing and does not have an android:defaultValue")
      }
      val __caregiverSuggestions : Boolean?
      if (savedStateHandle.contains("caregiverSuggestions")) {
        __caregiverSuggestions = savedStateHandle["caregiverSuggestions"]
        if (__caregiverSuggestions == null) {
          throw IllegalArgumentException("Argument \"caregiverSuggestions\" of type boolean does not support null values")
        }
      } else {
        __caregiverSuggestions = false
      }
      return CaregiverSearchBottomSheetDialogArgs(__visitId, __showOVM, __caregiverSuggestions)
    }
  }
}
