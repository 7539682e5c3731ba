/*
 * Holds the three navigation arguments of the PTO request editing screen and converts them to and
 * from either a Bundle or a SavedStateHandle under the same string keys. The to-methods write
 * every field, including a null requestId and a false loadAssociatedObject. The from-methods
 * require the requestId and viewMode keys and throw IllegalArgumentException when either is
 * absent, while loadAssociatedObject falls back to false. Because the writers and readers share
 * keys, converting an instance out and back yields an equal instance.
 */
package com.lanvalio.features.pto.ui.editing

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PTORequestEditingFragmentArgs(
    val requestId: String?,
    val viewMode: String,
    val loadAssociatedObject: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("requestId", this.requestId)
        result.putString("viewMode", this.viewMode)
        result.putBoolean("loadAssociatedObject", this.loadAssociatedObject)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("requestId", this.requestId)
        result.set("viewMode", this.viewMode)
        result.set("loadAssociatedObject", this.loadAssociatedObject)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PTORequestEditingFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = PTORequestEditingFragmentArgs::class.java.classLoader
            val __requestId : String?
            if (bundle.containsKey("requestId")) {
                // Only the key's presence is required; a bundle holding requestId mapped to null
                // yields args whose requestId is null.
                __requestId = bundle.getString("requestId")
            } else {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }
            val __viewMode : String?
            if (bundle.containsKey("viewMode")) {
                __viewMode = bundle.getString("viewMode")
                // viewMode is non-null in the constructor, so a present key mapped to null is
                // rejected here with a message naming the argument.
                if (__viewMode == null) {
                    throw IllegalArgumentException("Argument \"viewMode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"viewMode\" is missing and does not have an android:defaultValue")
            }
            val __loadAssociatedObject : Boolean
            // Absent loadAssociatedObject is not an error; false matches the constructor default,
            // so a bundle without the key decodes like one holding false.
            if (bundle.containsKey("loadAssociatedObject")) {
                __loadAssociatedObject = bundle.getBoolean("loadAssociatedObject")
            } else {
                __loadAssociatedObject = false
            }
            return PTORequestEditingFragmentArgs(__requestId, __viewMode, __loadAssociatedObject)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PTORequestEditingFragmentArgs {
            val __requestId : String?
            if (savedStateHandle.contains("requestId")) {
                // Like the Bundle path, presence alone is checked, so a stored null passes through
                // as a null requestId.
                __requestId = savedStateHandle["requestId"]
            } else {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }
            val __viewMode : String?
            if (savedStateHandle.contains("viewMode")) {
                __viewMode = savedStateHandle["viewMode"]
                if (__viewMode == null) {
                    throw IllegalArgumentException("Argument \"viewMode\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"viewMode\" is missing and does not have an android:defaultValue")
            }
            // Declared nullable because the handle returns boxed values; fromBundle needs no such
            // check since getBoolean returns a primitive.
            val __loadAssociatedObject : Boolean?
            if (savedStateHandle.contains("loadAssociatedObject")) {
                __loadAssociatedObject = savedStateHandle["loadAssociatedObject"]
                if (__loadAssociatedObject == null) {
                    // A present key mapped to null cannot become the non-null Boolean field, so it
                    // is rejected rather than treated as false.
                    throw IllegalArgumentException("Argument \"loadAssociatedObject\" of type boolean does not support null values")
                }
            } else {
                __loadAssociatedObject = false
            }
            return PTORequestEditingFragmentArgs(__requestId, __viewMode, __loadAssociatedObject)
        }
    }
}
