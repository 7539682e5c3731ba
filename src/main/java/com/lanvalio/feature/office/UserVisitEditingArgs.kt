/*
 * Carries the arguments of the visit editing screen and converts them to and from a Bundle and a
 * SavedStateHandle under the keys isCreateVisit, visitId and userMetadata. The two writers put
 * values under these keys, and the two companion readers take them back out. The readers throw
 * IllegalArgumentException when isCreateVisit or visitId is missing or null. An absent
 * userMetadata key gives null, matching the constructor default.
 */
package com.lanvalio.feature.office

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lanvalio.office.model.dto.UserMetadata
import java.io.Serializable

data class UserVisitEditingArgs(
    val isCreateVisit: Boolean,
    val visitId: String,
    val userMetadata: UserMetadata? = null
) : NavArgs {
    /**
     * isCreateVisit and visitId are always written. userMetadata is written, possibly as null,
     * only when its type is Parcelable or Serializable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isCreateVisit", this.isCreateVisit)
        result.putString("visitId", this.visitId)
        if (Parcelable::class.java.isAssignableFrom(UserMetadata::class.java)) {
            // The nullable cast lets a null userMetadata through as a present key with a null
            // value, which fromBundle reads back as null.
            result.putParcelable("userMetadata", this.userMetadata as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UserMetadata::class.java)) {
            result.putSerializable("userMetadata", this.userMetadata as Serializable?)
        }
        return result
    }

    /**
     * Writes the same keys, with the same type branches, as toBundle, but into a new
     * SavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isCreateVisit", this.isCreateVisit)
        result.set("visitId", this.visitId)
        if (Parcelable::class.java.isAssignableFrom(UserMetadata::class.java)) {
            result.set("userMetadata", this.userMetadata as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(UserMetadata::class.java)) {
            result.set("userMetadata", this.userMetadata as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserVisitEditingArgs {
            // Set before any read so that a Parcelable userMetadata is unmarshalled with a loader
            // that can find this package's classes.
            bundle.classLoader = UserVisitEditingArgs::class.java.classLoader
            val __isCreateVisit : Boolean
            // Uses containsKey because getBoolean returns false for a missing key, which would
            // hide the missing argument.
            if (bundle.containsKey("isCreateVisit")) {
                __isCreateVisit = bundle.getBoolean("isCreateVisit")
            } else {
                throw IllegalArgumentException("Required argument \"isCreateVisit\" is missing and does not have an android:defaultValue")
            }
            val __visitId : String?
            if (bundle.containsKey("visitId")) {
                __visitId = bundle.getString("visitId")
                // getString returns null both for a stored null and for a value of another type
                // under this key; both cases are rejected.
                if (__visitId == null) {
                    throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
            }
            val __userMetadata : UserMetadata?
            if (bundle.containsKey("userMetadata")) {
                if (Parcelable::class.java.isAssignableFrom(UserMetadata::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserMetadata::class.java)) {
                    // The branch depends only on the UserMetadata class. The nullable cast accepts
                    // a stored null, so a present key holding null yields null metadata.
                    __userMetadata = bundle.get("userMetadata") as UserMetadata?
                } else {
                    throw UnsupportedOperationException(UserMetadata::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // userMetadata is optional: with no key it becomes null instead of throwing.
                __userMetadata = null
            }
            return UserVisitEditingArgs(__isCreateVisit, __visitId, __userMetadata)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UserVisitEditingArgs {
            // Declared as Boolean? because a handle can hold null under a present key, and that
            // case must be detected before construction.
            val __isCreateVisit : Boolean?
            if (savedStateHandle.contains("isCreateVisit")) {
                __isCreateVisit = savedStateHandle["isCreateVisit"]
                if (__isCreateVisit == null) {
                    throw IllegalArgumentException("Argument \"isCreateVisit\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isCreateVisit\" is missing and does not have an android:defaultValue")
            }
            val __visitId : String?
            if (savedStateHandle.contains("visitId")) {
                __visitId = savedStateHandle["visitId"]
                if (__visitId == null) {
                    throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
            }
            val __userMetadata : UserMetadata?
            if (savedStateHandle.contains("userMetadata")) {
                __userMetadata = if (Parcelable::class.java.isAssignableFrom(UserMetadata::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserMetadata::class.java)) {
                    // Yields null when the key is present but holds null, just as fromBundle does.
                    savedStateHandle["userMetadata"]
                } else {
                    throw UnsupportedOperationException(UserMetadata::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __userMetadata = null
            }
            // After the null checks above, smart casts let the Boolean? and String? locals pass as
            // the non-null constructor parameters.
            return UserVisitEditingArgs(__isCreateVisit, __visitId, __userMetadata)
        }
    }
}
