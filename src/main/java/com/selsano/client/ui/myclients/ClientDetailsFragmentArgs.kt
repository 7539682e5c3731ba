/*
 * Wraps a single mandatory clientId argument and moves it in and out of a Bundle or a
 * SavedStateHandle under the key "clientId". toBundle and toSavedStateHandle write the value, and
 * the companion's fromBundle and fromSavedStateHandle rebuild the object. Both readers reject a
 * missing key and a stored null with IllegalArgumentException, so every instance they return
 * carries a real clientId.
 */
package com.selsano.client.ui.myclients

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ClientDetailsFragmentArgs(
    val clientId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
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
        fun fromBundle(bundle: Bundle): ClientDetailsFragmentArgs {
            // The class loader is assigned before the first read so that the bundle's contents are
            // read with this class's loader.
            bundle.classLoader = ClientDetailsFragmentArgs::class.java.classLoader
            val __clientId : String?
            if (bundle.containsKey("clientId")) {
                __clientId = bundle.getString("clientId")
                // A present key holding null is reported with a different message than an absent
                // key.
                if (__clientId == null) {
                    throw IllegalArgumentException("Argument \"clientId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clientId\" is missing and does not have an android:defaultValue")
            }
            return ClientDetailsFragmentArgs(__clientId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ClientDetailsFragmentArgs {
            val __clientId : String?
            if (savedStateHandle.contains("clientId")) {
                // The indexed get is typed String?, so a null check is needed even after contains
                // succeeded.
                __clientId = savedStateHandle["clientId"]
                if (__clientId == null) {
                    throw IllegalArgumentException("Argument \"clientId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"clientId\" is missing and does not have an android:defaultValue")
            }
            return ClientDetailsFragmentArgs(__clientId)
        }
    }
}
