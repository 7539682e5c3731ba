/*
 * Moves the address search dialog's two optional inputs, geoId and addressType, through
 * navigation. toBundle and toSavedStateHandle write both values under fixed string keys, and
 * fromBundle and fromSavedStateHandle read those same keys back, so the key names must match on
 * both sides.
 */
package com.lanvalio.office.ui.leads.dialog.address

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AddressSearchDialogArgs(
  val geoId: String?,
  val addressType: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("geoId", this.geoId)
    result.putString("addressType", this.addressType)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("geoId", this.geoId)
    result.set("addressType", this.addressType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AddressSearchDialogArgs {
      // Sets this class's loader on the Bundle before any value is read from it.
      bundle.setClassLoader(AddressSearchDialogArgs::class.java.classLoader)
      // Both keys must be present, but a key stored with a null value is accepted and gives null.
      // An args object built with null fields therefore survives a round trip through toBundle and
      // fromBundle, while a Bundle missing the key throws.
      val __geoId : String?
      if (bundle.containsKey("geoId")) {
        __geoId = bundle.getString("geoId")
      } else {
        throw IllegalArgumentException("Required argument \"geoId\" is missing and does not have an android:defaultValue")
      }
      val __addressType : String?
      if (bundle.containsKey("addressType")) {
        __addressType = bundle.getString("addressType")
      } else {
        throw IllegalArgumentException("Required argument \"addressType\" is missing and does not have an android:defaultValue")
      }
      return AddressSearchDialogArgs(__geoId, __addressType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AddressSearchDialogArgs {
      // Follows the same rule as fromBundle: an absent key throws, and a null value stored under
      // the key is kept as null.
      val __geoId : String?
      if (savedStateHandle.contains("geoId")) {
        __geoId = savedStateHandle["geoId"]
      } else {
        throw IllegalArgumentException("Required argument \"geoId\" is missing and does not have an android:defaultValue")
      }
      val __addressType : String?
      if (savedStateHandle.contains("addressType")) {
        __addressType = savedStateHandle["addressType"]
      } else {
        throw IllegalArgumentException("Required argument \"addressType\" is missing and does not have an android:defaultValue")
      }
      return AddressSearchDialogArgs(__geoId, __addressType)
    }
  }
}
