/*
 * Holds the two navigation arguments of the visit edit reason dialog, a visit id and a
 * create-visit flag, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "visitId" and "isCreateVisit". The to-methods write both keys, and the from-methods read them
 * back and throw IllegalArgumentException when a key is absent or the id is null. Both directions
 * must keep the same key strings for a round trip to work.
 */
package com.lanvalio.office.ui.visits.editing.reason

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VisitEditReasonDialogArgs(
  val visitId: String,
  val isCreateVisit: Boolean
) : NavArgs {
  @Suppress("MemberVisibilityCanBePrivate")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("visitId", this.visitId)
    result.putBoolean("isCreateVisit", this.isCreateVisit)
    return result
  }

  @Suppress("MemberVisibilityCanBePrivate")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("visitId", this.visitId)
    result.set("isCreateVisit", this.isCreateVisit)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VisitEditReasonDialogArgs {
      // The class loader is set before any read so that the Bundle's contents are unparcelled with
      // this class's loader.
      bundle.setClassLoader(VisitEditReasonDialogArgs::class.java.classLoader)
      val __visitId : String?
      if (bundle.containsKey("visitId")) {
        __visitId = bundle.getString("visitId")
        if (__visitId == null) {
          throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
      }
      val __isCreateVisit : Boolean
      if (bundle.containsKey("isCreateVisit")) {
        // getBoolean returns a primitive that cannot be null, so this key only needs the presence
        // check.
        __isCreateVisit = bundle.getBoolean("isCreateVisit")
      } else {
        throw IllegalArgumentException("Required argument \"isCreateVisit\" is missing and does not have an android:defaultValue")
      }
      return VisitEditReasonDialogArgs(__visitId, __isCreateVisit)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VisitEditReasonDialogArgs {
      val __visitId : String?
      if (savedStateHandle.contains("visitId")) {
        __visitId = savedStateHandle["visitId"]
        if (__visitId == null) {
          throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
      }
      val __isCreateVisit : Boolean?
      if (savedStateHandle.contains("isCreateVisit")) {
        // A SavedStateHandle hands the value back as a nullable Boolean, so an explicit null
        // stored under the key is rejected below, a case the Bundle path cannot meet.
        __isCreateVisit = savedStateHandle["isCreateVisit"]
        if (__isCreateVisit == null) {
          throw IllegalArgumentException("Argument \"isCreateVisit\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isCreateVisit\" is missing and does not have an android:defaultValue")
      }
      return VisitEditReasonDialogArgs(__visitId, __isCreateVisit)
    }
  }
}
