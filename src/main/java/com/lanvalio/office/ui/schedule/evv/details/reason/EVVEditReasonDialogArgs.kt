/*
 * Carries the one required visitId argument of the edit-reason dialog, converting it to and from a
 * Bundle or a SavedStateHandle under the key "visitId". The to- methods write that key, and the
 * from- factories read it back, throwing IllegalArgumentException on a missing key or a null
 * value, so every args object they return holds a non-null id.
 */
package com.lanvalio.office.ui.schedule.evv.details.reason

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EVVEditReasonDialogArgs(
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
    fun fromBundle(bundle: Bundle): EVVEditReasonDialogArgs {
      bundle.setClassLoader(EVVEditReasonDialogArgs::class.java.classLoader)
      val __visitId : String?
      if (bundle.containsKey("visitId")) {
        __visitId = bundle.getString("visitId")
        if (__visitId == null) {
          throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
      }
      return EVVEditReasonDialogArgs(__visitId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EVVEditReasonDialogArgs {
      val __visitId : String?
      if (savedStateHandle.contains("visitId")) {
        __visitId = savedStateHandle["visitId"]
        if (__visitId == null) {
          throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
      }
      return EVVEditReasonDialogArgs(__visitId)
    }
  }
}
