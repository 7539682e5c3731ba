/*
 * Carries one required navigation argument, a CheckInOutType stored under the key "type", to and
 * from a Bundle or a SavedStateHandle. Writing checks by reflection whether the CheckInOutType
 * class is Parcelable or Serializable and stores the value through the matching call. Reading runs
 * the same class check and then casts the stored value back. Both readers throw
 * IllegalArgumentException when the key is missing or holds null, so a fragment built from these
 * args always has a non-null type.
 */
package com.selsano.client.ui.booking.checkinout

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selsano.core.model.caregiver.consts.booking.CheckInOutType
import java.io.Serializable

data class CheckInOutOnlineFragmentArgs(
    val type: CheckInOutType
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the class, not the instance, so every value takes the same branch;
        // if CheckInOutType is an enum it is Serializable through java.lang.Enum and reaches the
        // second branch unless it also implements Parcelable.
        if (Parcelable::class.java.isAssignableFrom(CheckInOutType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckInOutType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            // This branch is reached only when the class implements neither interface, and it
            // throws before anything is stored.
            throw UnsupportedOperationException(CheckInOutType::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CheckInOutType::class.java)) {
            result.set("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckInOutType::class.java)) {
            result.set("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(CheckInOutType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckInOutOnlineFragmentArgs {
            // Setting the class loader before reading lets the bundle unmarshal a Parcelable whose
            // class belongs to the app rather than the framework.
            bundle.classLoader = CheckInOutOnlineFragmentArgs::class.java.classLoader
            val __type : CheckInOutType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(CheckInOutType::class.java) ||
                        Serializable::class.java.isAssignableFrom(CheckInOutType::class.java)) {
                    // Bundle.get returns Any?, so a value of another type under "type" fails at
                    // this cast with ClassCastException instead of reaching the null check.
                    __type = bundle.get("type") as CheckInOutType?
                } else {
                    throw UnsupportedOperationException(CheckInOutType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected here, separately from the missing-key
                // case handled below.
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return CheckInOutOnlineFragmentArgs(__type)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CheckInOutOnlineFragmentArgs {
            val __type : CheckInOutType?
            if (savedStateHandle.contains("type")) {
                if (Parcelable::class.java.isAssignableFrom(CheckInOutType::class.java) ||
                        Serializable::class.java.isAssignableFrom(CheckInOutType::class.java)) {
                    __type = savedStateHandle.get<CheckInOutType?>("type")
                } else {
                    throw UnsupportedOperationException(CheckInOutType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return CheckInOutOnlineFragmentArgs(__type)
        }
    }
}
