/*
 * Holds an optional client id for the forms destination and moves it in and out of a Bundle or a
 * SavedStateHandle under the key "clientId". Both readers treat a missing key the same as a stored
 * null, so either case returns NavFormsArgs(null).
 */
package com.selsano.client

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NavFormsArgs(
    val clientId: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key is written even when clientId is null, so a bundle round trip keeps the value as
        // null.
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
        fun fromBundle(bundle: Bundle): NavFormsArgs {
            bundle.classLoader = NavFormsArgs::class.java.classLoader
            val __clientId : String?
            if (bundle.containsKey("clientId")) {
                __clientId = bundle.getString("clientId")
            } else {
                // With no key present, the result matches the default argument, NavFormsArgs().
                __clientId = null
            }
            return NavFormsArgs(__clientId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NavFormsArgs {
            val __clientId : String?
            if (savedStateHandle.contains("clientId")) {
                __clientId = savedStateHandle["clientId"]
            } else {
                // The SavedStateHandle reader ends in the same null fallback as fromBundle, so
                // both sources behave alike.
                __clientId = null
            }
            return NavFormsArgs(__clientId)
        }
    }
}
