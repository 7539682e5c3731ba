/*
 * Carries the single pushIntent navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "pushIntent". toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle. Both writers store the Intent as a
 * Parcelable. Both readers require the key to be present but accept a null value, and a missing
 * key makes them throw IllegalArgumentException. A Bundle or handle passed in must therefore come
 * from the matching writer or contain the key explicitly.
 */
package com.selsano.client.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Navigation arguments of CaregiverMainActivity.
 * @property pushIntent Intent passed on to the activity, may be null.
 */
data class CaregiverMainActivityArgs(
    val pushIntent: Intent?,
) : NavArgs {
    /**
     * Intent implements Parcelable, so the first branch writes it with putParcelable; a null
     * pushIntent is still stored, which keeps the key present for fromBundle.
     */
    @SuppressWarnings("CyclomaticComplexMethod")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Intent::class.java)) {
            result.putParcelable("pushIntent", this.pushIntent as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Intent::class.java)) {
            result.putSerializable("pushIntent", this.pushIntent as Serializable?)
        } else {
            throw UnsupportedOperationException("${Intent::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @SuppressWarnings("CyclomaticComplexMethod")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Intent::class.java)) {
            result["pushIntent"] = this.pushIntent as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(Intent::class.java)) {
            result["pushIntent"] = this.pushIntent as Serializable?
        } else {
            throw UnsupportedOperationException("${Intent::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CaregiverMainActivityArgs {
            // The Bundle is given this class's class loader before reading, so the parcelled
            // Intent can be rebuilt when get unparcels it.
            bundle.classLoader = CaregiverMainActivityArgs::class.java.classLoader
            // An absent key throws below, while a key holding null yields
            // CaregiverMainActivityArgs(null).
            val __pushIntent: Intent?
            if (bundle.containsKey("pushIntent")) {
                if (Parcelable::class.java.isAssignableFrom(Intent::class.java) ||
                    Serializable::class.java.isAssignableFrom(Intent::class.java)
                ) {
                    __pushIntent = bundle.get("pushIntent") as Intent?
                } else {
                    throw UnsupportedOperationException("${Intent::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pushIntent\" is missing and does not have an android:defaultValue")
            }
            return CaregiverMainActivityArgs(__pushIntent)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CaregiverMainActivityArgs {
            // Same rule as fromBundle: the key must be present, but its value may be null.
            val __pushIntent: Intent?
            if (savedStateHandle.contains("pushIntent")) {
                if (Parcelable::class.java.isAssignableFrom(Intent::class.java) ||
                    Serializable::class.java.isAssignableFrom(Intent::class.java)
                ) {
                    __pushIntent = savedStateHandle["pushIntent"]
                } else {
                    throw UnsupportedOperationException("${Intent::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pushIntent\" is missing and does not have an android:defaultValue")
            }
            return CaregiverMainActivityArgs(__pushIntent)
        }
    }
}
