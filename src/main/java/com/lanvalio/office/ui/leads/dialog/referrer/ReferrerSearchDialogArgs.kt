/*
 * Carries the single required geoId argument for the referrer search dialog, converting it to and
 * from a Bundle or a SavedStateHandle under the key "geoId". Each from-method throws
 * IllegalArgumentException on a missing key or a null value, so a built instance always holds a
 * non-null geoId. Because both directions use the same key, a round trip gives back an equal
 * instance.
 */
package com.lanvalio.office.ui.leads.dialog.referrer

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReferrerSearchDialogArgs(
  val geoId: String
) : NavArgs {
  fun toBundle(): Bundle = Bundle().apply {
    putString("geoId", this@ReferrerSearchDialogArgs.geoId)
  }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        this["geoId"] = this@ReferrerSearchDialogArgs.geoId
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReferrerSearchDialogArgs {
            // Sets the class loader used to unparcel the bundle's values before any key is read.
            bundle.setClassLoader(ReferrerSearchDialogArgs::class.java.classLoader)
            val __geoId : String?
            if (bundle.containsKey("geoId")) {
                __geoId = bundle.getString("geoId")
                // A key that is present but maps to null is rejected just like a missing key.
                if (__geoId == null) {
                    throw IllegalArgumentException("Argument \"geoId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"geoId\" is missing and does not have an android:defaultValue")
            }
            return ReferrerSearchDialogArgs(__geoId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReferrerSearchDialogArgs {
            // Same checks as fromBundle, but reading from the SavedStateHandle, so an explicit
            // null stored under "geoId" still throws.
            val __geoId : String?
            if (savedStateHandle.contains("geoId")) {
                __geoId = savedStateHandle["geoId"]
                if (__geoId == null) {
                    throw IllegalArgumentException("Argument \"geoId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"geoId\" is missing and does not have an android:defaultValue")
            }
            return ReferrerSearchDialogArgs(__geoId)
        }
    }
}
