/*
 * Carries the UserCredentials that the two-factor auth screen needs and moves them into and out of
 * a Bundle or a SavedStateHandle under the key "auth". Writing picks the Parcelable or
 * Serializable form by checking at runtime which interface UserCredentials implements, and throws
 * UnsupportedOperationException when it implements neither. Reading checks the same interfaces,
 * then rejects a missing key or a null value with IllegalArgumentException, so a returned instance
 * always holds non-null credentials.
 */
package com.selsano.client.ui.auth

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selsano.core.model.dto.auth.UserCredentials
import java.io.Serializable

data class TwoFactorAuthFragmentArgs(
    val auth: UserCredentials
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(UserCredentials::class.java)) {
            result.putParcelable("auth", this.auth as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserCredentials::class.java)) {
            result.putSerializable("auth", this.auth as Serializable)
        } else {
            throw UnsupportedOperationException(UserCredentials::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(UserCredentials::class.java)) {
            result.set("auth", this.auth as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserCredentials::class.java)) {
            result.set("auth", this.auth as Serializable)
        } else {
            throw UnsupportedOperationException(UserCredentials::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TwoFactorAuthFragmentArgs {
            // The class loader is set before reading so the bundle can rebuild the stored
            // UserCredentials object from this app's classes.
            bundle.classLoader = TwoFactorAuthFragmentArgs::class.java.classLoader
            val __auth : UserCredentials?
            if (bundle.containsKey("auth")) {
                if (Parcelable::class.java.isAssignableFrom(UserCredentials::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserCredentials::class.java)) {
                    // The cast accepts either stored form; a value of some other type under "auth"
                    // makes it throw ClassCastException.
                    __auth = bundle.get("auth") as UserCredentials?
                } else {
                    throw UnsupportedOperationException(UserCredentials::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, only
                // with a different message.
                if (__auth == null) {
                    throw IllegalArgumentException("Argument \"auth\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"auth\" is missing and does not have an android:defaultValue")
            }
            return TwoFactorAuthFragmentArgs(__auth)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle : SavedStateHandle): TwoFactorAuthFragmentArgs {
            val __auth : UserCredentials?
            if (savedStateHandle.contains("auth")) {
                if (Parcelable::class.java.isAssignableFrom(UserCredentials::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserCredentials::class.java)) {
                    __auth = savedStateHandle.get<Any?>("auth") as UserCredentials?
                } else {
                    throw UnsupportedOperationException(UserCredentials::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__auth == null) {
                    throw IllegalArgumentException("Argument \"auth\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"auth\" is missing and does not have an android:defaultValue")
            }
            return TwoFactorAuthFragmentArgs(__auth)
        }
    }
}
