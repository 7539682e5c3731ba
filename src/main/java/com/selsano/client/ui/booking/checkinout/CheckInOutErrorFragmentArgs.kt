/*
 * Holds the two required arguments of the check-in/out error screen: the flow type and the error.
 * It converts them to and from a Bundle or a SavedStateHandle under the keys "type" and "error".
 * Writing checks, by reflection on each declared class, whether it is Parcelable or Serializable
 * and stores it that way. A class that is neither throws UnsupportedOperationException. Reading
 * requires both keys to be present and non-null, otherwise it throws IllegalArgumentException, so
 * writers and readers must use the same key strings.
 */
package com.selsano.client.ui.booking.checkinout

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selsano.client.model.dto.booking.CheckInOutError
import com.selsano.core.model.caregiver.consts.booking.CheckInOutType
import java.io.Serializable

/**
 * Args for Check In/Out error screen
 */
data class CheckInOutErrorFragmentArgs(
    /**
     * Type of Check In/Out screen flow
     */
    val type: CheckInOutType,
    /**
     * Error that caused this screen to show
     */
    val error: CheckInOutError
) : NavArgs {
    /**
     * The check is made on the declared class, not the instance, so every call takes the same
     * branch. Parcelable is tried first, so a class that is both Parcelable and Serializable is
     * stored as Parcelable.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(CheckInOutType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckInOutType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(CheckInOutType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The error follows the same rule under the "error" key, which fromBundle reads back.
        if (Parcelable::class.java.isAssignableFrom(CheckInOutError::class.java)) {
            result.putParcelable("error", this.error as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckInOutError::class.java)) {
            result.putSerializable("error", this.error as Serializable)
        } else {
            throw UnsupportedOperationException(CheckInOutError::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same keys and order of checks as toBundle, but writes into a new
        // SavedStateHandle.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(CheckInOutType::class.java)) {
            result.set("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckInOutType::class.java)) {
            result.set("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(CheckInOutType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(CheckInOutError::class.java)) {
            result.set("error", this.error as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckInOutError::class.java)) {
            result.set("error", this.error as Serializable)
        } else {
            throw UnsupportedOperationException(CheckInOutError::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckInOutErrorFragmentArgs {
            // Setting the class loader before any read lets the bundle unmarshal the app's own
            // classes stored by putParcelable or putSerializable.
            bundle.classLoader = CheckInOutErrorFragmentArgs::class.java.classLoader
            val __type : CheckInOutType
            if (bundle.containsKey("type")) {
                // The class check here only rejects unsupported types. The value itself is fetched
                // with the untyped get and then cast.
                if (Parcelable::class.java.isAssignableFrom(CheckInOutType::class.java) ||
                        Serializable::class.java.isAssignableFrom(CheckInOutType::class.java)) {
                    // The cast targets the nullable type, so a stored null reaches the elvis and
                    // throws IllegalArgumentException. A value of another class fails the cast
                    // with ClassCastException instead.
                    __type = bundle.get("type") as CheckInOutType? ?:
                            throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(CheckInOutType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key and a key holding null are both errors, but they are reported with
                // different messages.
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __error : CheckInOutError
            if (bundle.containsKey("error")) {
                if (Parcelable::class.java.isAssignableFrom(CheckInOutError::class.java) ||
                        Serializable::class.java.isAssignableFrom(CheckInOutError::class.java)) {
                    __error = bundle.get("error") as CheckInOutError? ?:
                            throw IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(CheckInOutError::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"error\" is missing and does not have an android:defaultValue")
            }
            // Both locals are assigned on every path that reaches here, because each other path
            // throws.
            return CheckInOutErrorFragmentArgs(__type, __error)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CheckInOutErrorFragmentArgs {
            // Declared nullable, but every path that could leave it null throws. By the
            // constructor call it holds a non-null value.
            val __type : CheckInOutType?
            if (savedStateHandle.contains("type")) {
                if (Parcelable::class.java.isAssignableFrom(CheckInOutType::class.java) ||
                        Serializable::class.java.isAssignableFrom(CheckInOutType::class.java)) {
                    __type = savedStateHandle.get<CheckInOutType?>("type")
                            ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException(CheckInOutType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // As with a bundle, there is no default value, so a handle lacking "type" cannot
                // produce args.
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __error : CheckInOutError?
            if (savedStateHandle.contains("error")) {
                if (Parcelable::class.java.isAssignableFrom(CheckInOutError::class.java) ||
                        Serializable::class.java.isAssignableFrom(CheckInOutError::class.java)) {
                    __error = savedStateHandle.get<CheckInOutError?>("error")
                            ?: throw IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException(CheckInOutError::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"error\" is missing and does not have an android:defaultValue")
            }
            // Both values are known to be non-null here, so they pass straight to the non-null
            // constructor parameters.
            return CheckInOutErrorFragmentArgs(__type, __error)
        }
    }
}
