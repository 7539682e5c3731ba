/*
 * Holds the two navigation arguments, visitId and caregiverId, and converts them to and from a
 * Bundle or a SavedStateHandle. Both writers store the strings under the keys "visitId" and
 * "caregiverId", and both readers look up exactly those keys, so renaming a key on one side needs
 * the same change on the other. Readers reject a missing or null value with
 * IllegalArgumentException instead of building a partial object.
 */
package com.lanvalio.office.ui.visits.ovm.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CaregiverSuggestionDetailsFragmentArgs(
    val visitId: String,
    val caregiverId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putString("visitId", this.visitId)
        __outBundle.putString("caregiverId", this.caregiverId)
        return __outBundle
    }

    /**
     * Writes the same keys as toBundle, so fromSavedStateHandle can read back what this produces;
     * for example, ids "v1" and "c7" round-trip to an equal instance, since data class equality
     * compares both ids.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        __outSavedStateHandle.set("visitId", this.visitId)
        __outSavedStateHandle.set("caregiverId", this.caregiverId)
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): CaregiverSuggestionDetailsFragmentArgs {
            __bundle.setClassLoader(CaregiverSuggestionDetailsFragmentArgs::class.java.classLoader)
            val __visitId : String?
            if (__bundle.containsKey("visitId")) {
                __visitId = __bundle.getString("visitId")
                if (__visitId == null) {
                    throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
            }
            val __caregiverId : String?
            if (__bundle.containsKey("caregiverId")) {
                __caregiverId = __bundle.getString("caregiverId")
                if (__caregiverId == null) {
                    throw IllegalArgumentException("Argument \"caregiverId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"caregiverId\" is missing and does not have an android:defaultValue")
            }
            return CaregiverSuggestionDetailsFragmentArgs(__visitId, __caregiverId)
        }

        @JvmStatic
        fun fromSavedStateHandle(__savedStateHandle: SavedStateHandle):
                CaregiverSuggestionDetailsFragmentArgs {
            val __visitId : String?
            if (__savedStateHandle.contains("visitId")) {
                // Unlike the Bundle path, no class loader is set here; the value is read straight
                // from the handle and then goes through the same null check as in the Bundle
                // reader.
                __visitId = __savedStateHandle["visitId"]
                if (__visitId == null) {
                    throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
            }
            val __caregiverId : String?
            if (__savedStateHandle.contains("caregiverId")) {
                __caregiverId = __savedStateHandle["caregiverId"]
                if (__caregiverId == null) {
                    throw IllegalArgumentException("Argument \"caregiverId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"caregiverId\" is missing and does not have an android:defaultValue")
            }
            return CaregiverSuggestionDetailsFragmentArgs(__visitId, __caregiverId)
        }
    }
}
