/*
 * Carries the single required relatedId argument for the contacts screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "relatedId". Both readers throw
 * IllegalArgumentException for a missing key and for a stored null, so a built instance always
 * holds a non-null id.
 */
package com.lanvalio.office.ui.messages.unicom

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class UnicomContactsFragmentArgs(
    val relatedId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("relatedId", this.relatedId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("relatedId", this.relatedId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnicomContactsFragmentArgs {
            // Sets the loader the bundle uses to unparcel its values before anything is read.
            bundle.classLoader = UnicomContactsFragmentArgs::class.java.classLoader
            val __relatedId : String?
            if (bundle.containsKey("relatedId")) {
                // containsKey is true even for a key stored with a null value, so the null case
                // needs its own check.
                __relatedId = bundle.getString("relatedId")
                if (__relatedId == null) {
                    throw IllegalArgumentException("Argument \"relatedId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"relatedId\" is missing and does not have an android:defaultValue")
            }
            return UnicomContactsFragmentArgs(__relatedId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                UnicomContactsFragmentArgs {
            val __relatedId : String?
            if (savedStateHandle.contains("relatedId")) {
                // Follows the same checks as fromBundle: a present key holding null and an absent
                // key both throw, each with its own message.
                __relatedId = savedStateHandle["relatedId"]
                if (__relatedId == null) {
                    throw IllegalArgumentException("Argument \"relatedId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"relatedId\" is missing and does not have an android:defaultValue")
            }
            return UnicomContactsFragmentArgs(__relatedId)
        }
    }
}
