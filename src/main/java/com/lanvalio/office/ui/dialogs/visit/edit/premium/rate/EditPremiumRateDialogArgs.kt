/*
 * Holds the one required visitId argument for the premium rate dialog and converts it to and from
 * a Bundle or a SavedStateHandle, both under the key "visitId". Reading from either source throws
 * IllegalArgumentException when the key is absent or holds null, so every instance built from them
 * has a non-null id.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.premium.rate

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditPremiumRateDialogArgs(
  val visitId: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("visitId", this.visitId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("visitId", this.visitId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EditPremiumRateDialogArgs {
      // Any values unparceled from the bundle are loaded with this class's class loader.
      bundle.setClassLoader(EditPremiumRateDialogArgs::class.java.classLoader)
      val __visitId : String?
      if (bundle.containsKey("visitId")) {
        __visitId = bundle.getString("visitId")
        // A key that is present but null gets its own message, apart from the missing-key case
        // below.
        if (__visitId == null) {
          throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
      }
      return EditPremiumRateDialogArgs(__visitId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditPremiumRateDialogArgs {
      val __visitId : String?
      if (savedStateHandle.contains("visitId")) {
        __visitId = savedStateHandle["visitId"]
        if (__visitId == null) {
          throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
      }
      return EditPremiumRateDialogArgs(__visitId)
    }
  }
}
