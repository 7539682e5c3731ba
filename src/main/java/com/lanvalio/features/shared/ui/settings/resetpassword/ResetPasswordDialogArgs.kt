/*
 * Carries the single flag of the reset-password dialog and converts it to and from a Bundle or a
 * SavedStateHandle under the same key. Both readers fall back to false when the key is absent,
 * matching the constructor default.
 */
package com.lanvalio.features.shared.ui.settings.resetpassword

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ResetPasswordDialogArgs(
  val resetPasswordRequired: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("resetPasswordRequired", this.resetPasswordRequired)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("resetPasswordRequired", this.resetPasswordRequired)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ResetPasswordDialogArgs {
      bundle.setClassLoader(ResetPasswordDialogArgs::class.java.classLoader)
      val __resetPasswordRequired : Boolean
      // A missing key yields false, so an empty Bundle gives ResetPasswordDialogArgs(false).
      if (bundle.containsKey("resetPasswordRequired")) {
        __resetPasswordRequired = bundle.getBoolean("resetPasswordRequired")
      } else {
        __resetPasswordRequired = false
      }
      return ResetPasswordDialogArgs(__resetPasswordRequired)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ResetPasswordDialogArgs {
      val __resetPasswordRequired : Boolean?
      if (savedStateHandle.contains("resetPasswordRequired")) {
        __resetPasswordRequired = savedStateHandle["resetPasswordRequired"]
        // The key can be present yet hold null; this boolean argument rejects that case instead of
        // treating it as false.
        if (__resetPasswordRequired == null) {
          throw IllegalArgumentException("Argument \"resetPasswordRequired\" of type boolean does not support null values")
        }
      } else {
        __resetPasswordRequired = false
      }
      return ResetPasswordDialogArgs(__resetPasswordRequired)
    }
  }
}
