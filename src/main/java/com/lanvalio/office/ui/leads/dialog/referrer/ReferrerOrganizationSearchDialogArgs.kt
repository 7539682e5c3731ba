/*
 * Moves the referrer organization search dialog's single required input, geoId, through
 * navigation. The to-methods write it under the key "geoId", and the from-methods read that key
 * back, rejecting both an absent key and a null value.
 */
package com.lanvalio.office.ui.leads.dialog.referrer

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReferrerOrganizationSearchDialogArgs(
  val geoId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("geoId", this.geoId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("geoId", this.geoId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReferrerOrganizationSearchDialogArgs {
      // Sets this class's loader on the Bundle before any value is read from it.
      bundle.setClassLoader(ReferrerOrganizationSearchDialogArgs::class.java.classLoader)
      val __geoId : String?
      if (bundle.containsKey("geoId")) {
        __geoId = bundle.getString("geoId")
        // Unlike the address dialog's arguments, geoId here is non-null, so a present key holding
        // null throws instead of passing through.
        if (__geoId == null) {
          throw IllegalArgumentException("Argument \"geoId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"geoId\" is missing and does not have an android:defaultValue")
      }
      return ReferrerOrganizationSearchDialogArgs(__geoId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ReferrerOrganizationSearchDialogArgs {
      val __geoId : String?
      if (savedStateHandle.contains("geoId")) {
        __geoId = savedStateHandle["geoId"]
        // Repeats the check in fromBundle, so both sources reject a null geoId in the same way.
        if (__geoId == null) {
          throw IllegalArgumentException("Argument \"geoId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"geoId\" is missing and does not have an android:defaultValue")
      }
      return ReferrerOrganizationSearchDialogArgs(__geoId)
    }
  }
}
