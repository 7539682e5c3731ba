/*
 * Holds the rate-editing dialog's two required arguments, visitId and userType. It moves them into
 * and out of a Bundle or a SavedStateHandle under keys named after the properties. Writing picks
 * Parcelable or Serializable storage for userType by checking its class at runtime. Reading
 * accepts only a type that implements one of those two. Both readers throw
 * IllegalArgumentException for a missing key or a null value, so both arguments must be supplied
 * before the dialog reads them.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.rate

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.lanvalio.office.model.consts.visits.VisitEditingUserType

import java.io.Serializable

data class EditRateDialogArgs(
    val visitId: String,
    val userType: VisitEditingUserType
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("visitId", this.visitId)
        // The check looks at the class VisitEditingUserType, not at the value, so every call takes
        // the same branch. Parcelable is tried first, so a type implementing both is stored as
        // Parcelable. An enum class lands in the Serializable branch, because every Java enum
        // implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(VisitEditingUserType::class.java)) {
            result.putParcelable("userType", this.userType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VisitEditingUserType::class.java)) {
            result.putSerializable("userType", this.userType as Serializable)
        } else {
            // Reached only when the type implements neither interface, and then no Bundle can be
            // built for any instance.
            throw UnsupportedOperationException(VisitEditingUserType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["visitId"] = this.visitId
        // Uses the same branch order as toBundle, so both destinations store userType the same
        // way.
        if (Parcelable::class.java.isAssignableFrom(VisitEditingUserType::class.java)) {
            result["userType"] = this.userType as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(VisitEditingUserType::class.java)) {
            result["userType"] = this.userType as Serializable
        } else {
            throw UnsupportedOperationException(VisitEditingUserType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditRateDialogArgs {
            // Sets the loader first so a Parcelable userType can be rebuilt with this app's
            // classes when the bundle is read.
            bundle.classLoader = EditRateDialogArgs::class.java.classLoader
            val __visitId : String?
            if (bundle.containsKey("visitId")) {
                __visitId = bundle.getString("visitId")
                if (__visitId == null) {
                    throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw
                        IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
            }
            // Read after visitId, so when both keys are missing, the visitId error is the one
            // thrown.
            val __userType : VisitEditingUserType?
            if (bundle.containsKey("userType")) {
                if (Parcelable::class.java.isAssignableFrom(VisitEditingUserType::class.java) ||
                        Serializable::class.java.isAssignableFrom(VisitEditingUserType::class.java)) {
                    // bundle.get returns the stored object however it was written. The nullable
                    // cast lets a stored null through to the check below. A stored value of
                    // another type fails here with ClassCastException.
                    __userType = bundle.get("userType") as VisitEditingUserType?
                } else {
                    throw UnsupportedOperationException(VisitEditingUserType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is reported apart from a missing key.
                if (__userType == null) {
                    throw IllegalArgumentException("Argument \"userType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw
                        IllegalArgumentException("Required argument \"userType\" is missing and does not have an android:defaultValue")
            }
            return EditRateDialogArgs(__visitId, __userType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditRateDialogArgs {
            // No class loader is needed here, because SavedStateHandle keeps the objects as they
            // were stored.
            val __visitId : String?
            if (savedStateHandle.contains("visitId")) {
                __visitId = savedStateHandle["visitId"]
                if (__visitId == null) {
                    throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw
                        IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
            }
            val __userType : VisitEditingUserType?
            if (savedStateHandle.contains("userType")) {
                if (Parcelable::class.java.isAssignableFrom(VisitEditingUserType::class.java) ||
                        Serializable::class.java.isAssignableFrom(VisitEditingUserType::class.java)) {
                    __userType = savedStateHandle["userType"]
                } else {
                    throw UnsupportedOperationException(VisitEditingUserType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__userType == null) {
                    throw IllegalArgumentException("Argument \"userType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw
                        IllegalArgumentException("Required argument \"userType\" is missing and does not have an android:defaultValue")
            }
            // Both locals are non-null here, because every other path above throws.
            return EditRateDialogArgs(__visitId, __userType)
        }
    }
}
