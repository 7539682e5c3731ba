/*
 * Carries the warnings report screen's two navigation arguments, a create-visit flag and a visit
 * id, and converts them to and from a Bundle or a SavedStateHandle. The write paths use the same
 * keys, "isCreateVisit" and "visitId", that the read paths look up. So an object written by
 * toBundle reads back equal through fromBundle, and the same holds for the handle pair. The
 * readers accept no defaults: a missing key or a null value throws IllegalArgumentException
 * instead of producing a partial object.
 */
package com.lanvalio.office.ui.visits.warnings

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WarningsReportFragmentArgs(
  val isCreateVisit: Boolean,
  val visitId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isCreateVisit", this.isCreateVisit)
    result.putString("visitId", this.visitId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("isCreateVisit", this.isCreateVisit)
    result.set("visitId", this.visitId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WarningsReportFragmentArgs {
      // Sets this class's loader before any read so that values stored in the bundle can be
      // restored with this module's classes.
      bundle.setClassLoader(WarningsReportFragmentArgs::class.java.getClassLoader())
      val __isCreateVisit : Boolean
      // containsKey is checked first because getBoolean returns false for an absent key, which
      // would pass a missing argument off as "not creating a visit".
      if (bundle.containsKey("isCreateVisit")) {
        __isCreateVisit = bundle.getBoolean("isCreateVisit")
      } else {
        throw IllegalArgumentException("Required argument \"isCreateVisit\" is missing and does not have an android:defaultValue")
      }
      val __visitId : String?
      if (bundle.containsKey("visitId")) {
        __visitId = bundle.getString("visitId")
        // getString can return null even when the key exists, for example when null was stored
        // explicitly, and visitId is non-null.
        if (__visitId == null) {
          throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
      }
      return WarningsReportFragmentArgs(__isCreateVisit, __visitId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WarningsReportFragmentArgs {
      val __isCreateVisit : Boolean?
      if (savedStateHandle.contains("isCreateVisit")) {
        __isCreateVisit = savedStateHandle["isCreateVisit"]
        // The handle stores boxed values, so a present key can still map to null, which a Boolean
        // field cannot hold.
        if (__isCreateVisit == null) {
          throw IllegalArgumentException("Argument \"isCreateVisit\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isCreateVisit\" is missing and does not have an android:defaultValue")
      }
      val __visitId : String?
      if (savedStateHandle.contains("visitId")) {
        __visitId = savedStateHandle["visitId"]
        if (__visitId == null) {
          throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
      }
      return WarningsReportFragmentArgs(__isCreateVisit, __visitId)
    }
  }
}
