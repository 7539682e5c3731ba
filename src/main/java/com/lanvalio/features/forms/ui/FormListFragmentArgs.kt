/*
 * Holds the form list screen's single optional argument, clientId, and converts it to and from a
 * Bundle or a SavedStateHandle under the key "clientId". A missing key and a stored null both give
 * clientId = null, matching the default.
 */
package com.lanvalio.features.forms.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FormListFragmentArgs(
    val clientId: String? = null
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
        fun fromBundle(bundle: Bundle): FormListFragmentArgs {
            // Points the Bundle at this class's loader before any value is read from it.
            bundle.classLoader = FormListFragmentArgs::class.java.classLoader
            val __clientId : String?
            if (bundle.containsKey("clientId")) {
                __clientId = bundle.getString("clientId")
            } else {
                __clientId = null
            }
            return FormListFragmentArgs(__clientId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FormListFragmentArgs {
            val __clientId : String?
            if (savedStateHandle.contains("clientId")) {
                __clientId = savedStateHandle["clientId"]
            } else {
                __clientId = null
            }
            return FormListFragmentArgs(__clientId)
        }
    }
}
