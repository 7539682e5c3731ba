/*
 * Carries one required visit object as navigation arguments and converts it to and from a Bundle
 * or a SavedStateHandle under the "booking" key. Each direction checks at runtime whether
 * FamilyVisitResponse implements Parcelable or Serializable and stores or reads it that way; if it
 * implements neither, it throws UnsupportedOperationException. The two readers also throw
 * IllegalArgumentException when the key is missing or holds null, so the value they return always
 * carries a non-null booking.
 */
package com.selsano.family.ui.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selsano.core.model.family.response.FamilyVisitResponse
import java.io.Serializable

data class AgendaDetailsFragmentArgs(
    val booking: FamilyVisitResponse
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that implements both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(FamilyVisitResponse::class.java)) {
            result.putParcelable("booking", this.booking as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FamilyVisitResponse::class.java)) {
            result.putSerializable("booking", this.booking as Serializable)
        } else {
            // The check looks at the class, not the instance, so if this branch is reached it is
            // reached on every call.
            throw UnsupportedOperationException(FamilyVisitResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(FamilyVisitResponse::class.java)) {
            result["booking"] = this.booking as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(FamilyVisitResponse::class.java)) {
            result["booking"] = this.booking as Serializable
        } else {
            throw UnsupportedOperationException(FamilyVisitResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AgendaDetailsFragmentArgs {
            // The presence check runs before the type check here, while fromBundle checks the type
            // first once the key is found.
            if (!savedStateHandle.contains("booking")) {
                throw IllegalArgumentException("Required argument \"booking\" is missing and does not have an android:defaultValue")
            } else {
                val booking: FamilyVisitResponse?
                if (Parcelable::class.java.isAssignableFrom(FamilyVisitResponse::class.java)
                    || Serializable::class.java.isAssignableFrom(FamilyVisitResponse::class.java)
                ) {
                    // The nullable cast lets a stored null reach the explicit non-null check below
                    // instead of failing inside the cast.
                    booking = savedStateHandle["booking"] as FamilyVisitResponse?
                    if (booking == null) {
                        throw IllegalArgumentException("Argument \"booking\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(FamilyVisitResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return AgendaDetailsFragmentArgs(booking)
            }
        }

        @JvmStatic
        fun fromBundle(bundle: Bundle): AgendaDetailsFragmentArgs {
            // The bundle needs this class loader to unparcel the app's own response class when the
            // value is read.
            bundle.classLoader = AgendaDetailsFragmentArgs::class.java.classLoader
            val booking: FamilyVisitResponse?
            if (bundle.containsKey("booking")) {
                if (!Parcelable::class.java.isAssignableFrom(FamilyVisitResponse::class.java) && !Serializable::class.java.isAssignableFrom(
                        FamilyVisitResponse::class.java
                    )
                ) {
                    throw UnsupportedOperationException(FamilyVisitResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A value of some other type stored under "booking" fails this cast with a
                // ClassCastException, not with IllegalArgumentException.
                booking = bundle.get("booking") as FamilyVisitResponse?
                if (booking == null) {
                    throw IllegalArgumentException("Argument \"booking\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"booking\" is missing and does not have an android:defaultValue")
            }

            return AgendaDetailsFragmentArgs(booking)
        }
    }
}
