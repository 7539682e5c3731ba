/*
 * Carries the two arguments of the authorization-limit violations dialog, a visit id and an
 * approval flag, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "visitId" and "isApproved". Writers and readers must agree on those key strings, so a value
 * written by toBundle or toSavedStateHandle reads back into an equal instance. Both readers throw
 * IllegalArgumentException for a missing key or a null value instead of falling back to a default.
 */
package com.lanvalio.office.ui.dialogs.visit.warnings.authorization

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AuthorizationLimitViolationsDialogArgs(
  public val visitId: String,
  public val isApproved: Boolean,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("visitId", this.visitId)
    result.putBoolean("isApproved", this.isApproved)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["visitId"] = this.visitId
    result["isApproved"] = this.isApproved
    return result
  }

  public companion object {
    /**
     * Sets the bundle's class loader to this class's loader before reading. It then requires
     * visitId to be present and non-null and isApproved to be present.
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AuthorizationLimitViolationsDialogArgs {
      bundle.setClassLoader(AuthorizationLimitViolationsDialogArgs::class.java.getClassLoader())
      val __visitId : String?
      if (bundle.containsKey("visitId")) {
        __visitId = bundle.getString("visitId")
        if (__visitId == null) {
          throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
      }
      val __isApproved : Boolean
      if (bundle.containsKey("isApproved")) {
        // This line only runs after containsKey, so the false that getBoolean returns for an
        // absent key can never pass for a real value.
        __isApproved = bundle.getBoolean("isApproved")
      } else {
        throw IllegalArgumentException("Required argument \"isApproved\" is missing and does not have an android:defaultValue")
      }
      return AuthorizationLimitViolationsDialogArgs(__visitId, __isApproved)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AuthorizationLimitViolationsDialogArgs {
      val __visitId : String?
      if (savedStateHandle.contains("visitId")) {
        __visitId = savedStateHandle["visitId"]
        if (__visitId == null) {
          throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
      }
      // Declared nullable because a handle can hold null under a present key. That case is
      // rejected separately from a missing key.
      val __isApproved : Boolean?
      if (savedStateHandle.contains("isApproved")) {
        __isApproved = savedStateHandle["isApproved"]
        if (__isApproved == null) {
          throw IllegalArgumentException("Argument \"isApproved\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isApproved\" is missing and does not have an android:defaultValue")
      }
      return AuthorizationLimitViolationsDialogArgs(__visitId, __isApproved)
    }
  }
}
