/*
 * Carries an optional client id for the client forms destination, under the key "clientId" in a
 * Bundle or a SavedStateHandle. An absent key is read as null instead of raising an error. For
 * example, NavClientFormsArgs() and fromBundle(Bundle()) are equal.
 */
package com.selsano.client

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NavClientFormsArgs(
    val clientId: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // A null clientId is still written, so the key exists afterwards and fromBundle takes the
        // containsKey branch to read null back.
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
        fun fromBundle(bundle: Bundle): NavClientFormsArgs {
            bundle.classLoader = NavClientFormsArgs::class.java.classLoader
            val __clientId : String?
            if (bundle.containsKey("clientId")) {
                __clientId = bundle.getString("clientId")
            } else {
                // A missing key falls back to null, matching the constructor's default.
                __clientId = null
            }
            return NavClientFormsArgs(__clientId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NavClientFormsArgs {
            val __clientId : String?
            if (savedStateHandle.contains("clientId")) {
                // A key that is present but holds null gives an instance with a null clientId; it
                // is not rejected.
                __clientId = savedStateHandle["clientId"]
            } else {
                __clientId = null
            }
            return NavClientFormsArgs(__clientId)
        }
    }
}
