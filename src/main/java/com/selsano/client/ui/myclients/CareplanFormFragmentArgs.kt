/*
 * Holds the one required formId argument and converts it to and from a Bundle and a
 * SavedStateHandle under the same "formId" key. The to-methods write the value, and the
 * companion's from-methods read it back. Those readers throw IllegalArgumentException when the key
 * is absent or maps to null, so any instance they return has a non-null formId.
 */
package com.selsano.client.ui.myclients

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class CareplanFormFragmentArgs(
    val formId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("formId", this.formId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["formId"] = this.formId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CareplanFormFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = CareplanFormFragmentArgs::class.java.classLoader
            val __formId : String?
            if (bundle.containsKey("formId")) {
                __formId = bundle.getString("formId")
                // A key that is present but holds null gets its own message, separate from a
                // missing key, so the two failures can be told apart.
                if (__formId == null) {
                    throw IllegalArgumentException("Argument \"formId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"formId\" is missing and does not have an android:defaultValue")
            }
            return CareplanFormFragmentArgs(__formId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CareplanFormFragmentArgs {
            val __formId : String?
            if (savedStateHandle.contains("formId")) {
                // The value comes back as String? through the indexed get, so null must still be
                // checked even when contains returned true.
                __formId = savedStateHandle["formId"]
                if (__formId == null) {
                    throw IllegalArgumentException("Argument \"formId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"formId\" is missing and does not have an android:defaultValue")
            }
            return CareplanFormFragmentArgs(__formId)
        }
    }
}
