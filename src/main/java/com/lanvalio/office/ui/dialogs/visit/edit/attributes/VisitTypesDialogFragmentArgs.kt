/*
 * Converts the single required visitId argument between this data class, a Bundle and a
 * SavedStateHandle, always under the key "visitId". Both readers reject a missing key or a null
 * value with IllegalArgumentException, so the key names must match the writers exactly.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.attributes

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VisitTypesDialogFragmentArgs(
  val visitId: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("visitId", this.visitId)
    return result
  }

  /**
   * Writes the same key as toBundle, so fromSavedStateHandle can read the value back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["visitId"] = this.visitId
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VisitTypesDialogFragmentArgs {
      // Points the bundle at this class's loader before any value is read from it.
      bundle.setClassLoader(VisitTypesDialogFragmentArgs::class.java.classLoader)
      val __visitId : String?
      if (bundle.containsKey("visitId")) {
        __visitId = bundle.getString("visitId")
        // A key that is present but holds null fails with its own message, separate from an absent
        // key, so callers can tell the two cases apart.
        if (__visitId == null) {
          throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
      }
      return VisitTypesDialogFragmentArgs(__visitId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        VisitTypesDialogFragmentArgs {
      val __visitId : String?
      if (savedStateHandle.contains("visitId")) {
        __visitId = savedStateHandle["visitId"]
        if (__visitId == null) {
          throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
      }
      return VisitTypesDialogFragmentArgs(__visitId)
    }
  }
}
