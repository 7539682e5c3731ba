/*
 * Carries the one required client id between navigation destinations, always under the key
 * "clientId". The two to-methods write that key into a fresh Bundle or SavedStateHandle. The
 * companion's from-methods read it back and throw IllegalArgumentException when the key is absent
 * or holds null. A round trip therefore returns an instance equal to the original.
 */
package com.selsano.client

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NavClientDetailsArgs(
    val clientId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Because clientId is non-null, the key written here always holds a string, so fromBundle
        // can read it back without failing.
        result.putString("clientId", this.clientId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["clientId"] = this.clientId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NavClientDetailsArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = NavClientDetailsArgs::class.java.classLoader
            val __clientId : String?
            if (bundle.containsKey("clientId")) {
                __clientId = bundle.getString("clientId")
                // A key that is present but mapped to null fails here; for example, a bundle
                // filled with putString("clientId", null) is rejected instead of producing an
                // instance.
                if (__clientId == null) {
                    throw IllegalArgumentException("Argument \"clientId\" is marked as non-null but was passed a null value.")
                }
            } else {
                // An absent key has no default to fall back on, so the argument cannot be built.
                throw IllegalArgumentException("Required argument \"clientId\" is missing and does not have an android:defaultValue")
            }
            return NavClientDetailsArgs(__clientId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NavClientDetailsArgs {
            // Follows the same two checks as fromBundle, absent key first and then null value, but
            // reads from the SavedStateHandle instead of a Bundle.
            val __clientId : String?
            if (savedStateHandle.contains("clientId")) {
                __clientId = savedStateHandle["clientId"]
                if (__clientId == null) {
                    throw IllegalArgumentException("Argument \"clientId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clientId\" is missing and does not have an android:defaultValue")
            }
            return NavClientDetailsArgs(__clientId)
        }
    }
}
