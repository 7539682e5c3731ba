/*
 * Carries the two navigation arguments of the drug info screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "medicationId" and "drugCode". The to-methods write
 * both keys, and the from-methods need both keys to be present. medicationId must be non-null,
 * while drugCode may hold null as long as its key exists.
 */
package com.lanvalio.features.mar.ui.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DrugInfoFragmentArgs(
  val medicationId: String,
  val drugCode: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("medicationId", this.medicationId)
    // The key is put even when drugCode is null, because fromBundle treats a missing key as an
    // error but accepts a stored null.
    result.putString("drugCode", this.drugCode)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("medicationId", this.medicationId)
    result.set("drugCode", this.drugCode)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DrugInfoFragmentArgs {
      // The class loader is set before any read, so the loader is in place if the Bundle still has
      // to unparcel its contents.
      bundle.setClassLoader(DrugInfoFragmentArgs::class.java.getClassLoader())
      val __medicationId : String?
      if (bundle.containsKey("medicationId")) {
        __medicationId = bundle.getString("medicationId")
        if (__medicationId == null) {
          throw IllegalArgumentException("Argument \"medicationId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"medicationId\" is missing and does not have an android:defaultValue")
      }
      // Example: a Bundle holding only medicationId = "m1" throws below, while one that also maps
      // drugCode to null returns DrugInfoFragmentArgs("m1", null).
      val __drugCode : String?
      if (bundle.containsKey("drugCode")) {
        __drugCode = bundle.getString("drugCode")
      } else {
        throw IllegalArgumentException("Required argument \"drugCode\" is missing and does not have an android:defaultValue")
      }
      return DrugInfoFragmentArgs(__medicationId, __drugCode)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DrugInfoFragmentArgs {
      // Applies the same rules as fromBundle, reading from the handle's keys with no class loader
      // step.
      val __medicationId : String?
      if (savedStateHandle.contains("medicationId")) {
        __medicationId = savedStateHandle["medicationId"]
        if (__medicationId == null) {
          throw IllegalArgumentException("Argument \"medicationId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"medicationId\" is missing and does not have an android:defaultValue")
      }
      val __drugCode : String?
      if (savedStateHandle.contains("drugCode")) {
        __drugCode = savedStateHandle["drugCode"]
      } else {
        throw IllegalArgumentException("Required argument \"drugCode\" is missing and does not have an android:defaultValue")
      }
      return DrugInfoFragmentArgs(__medicationId, __drugCode)
    }
  }
}
