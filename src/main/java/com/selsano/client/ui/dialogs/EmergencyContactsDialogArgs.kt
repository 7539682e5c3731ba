/*
 * Carries the single required Booking argument of the emergency contacts dialog between a
 * navigation Bundle or SavedStateHandle and a typed data class. toBundle and toSavedStateHandle
 * write the booking under the key "booking", and the companion's fromBundle and
 * fromSavedStateHandle read that same key back, so the key string must stay identical in all four
 * methods. Each method checks Booking's class at run time to choose Parcelable or Serializable
 * storage. It throws UnsupportedOperationException if Booking is neither.
 */
package com.selsano.client.ui.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selsano.core.model.caregiver.network.booking.Booking
import java.io.Serializable

public data class EmergencyContactsDialogArgs(
  public val booking: Booking,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a Booking that implements both interfaces is stored as
    // Parcelable; the Serializable branch runs only when that test fails.
    if (Parcelable::class.java.isAssignableFrom(Booking::class.java)) {
      result.putParcelable("booking", this.booking as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Booking::class.java)) {
      result.putSerializable("booking", this.booking as Serializable)
    } else {
      throw UnsupportedOperationException(Booking::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Booking::class.java)) {
      result.set("booking", this.booking as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Booking::class.java)) {
      result.set("booking", this.booking as Serializable)
    } else {
      throw UnsupportedOperationException(Booking::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EmergencyContactsDialogArgs {
      // The bundle unparcels Booking with this class's loader, so the app's own classes can be
      // resolved when the value is read.
      bundle.classLoader = EmergencyContactsDialogArgs::class.java.classLoader
      val __booking : Booking?
      if (bundle.containsKey("booking")) {
        if (Parcelable::class.java.isAssignableFrom(Booking::class.java) ||
            Serializable::class.java.isAssignableFrom(Booking::class.java)) {
          // The cast to Booking? throws ClassCastException if a value of another type was stored
          // under "booking".
          __booking = bundle.get("booking") as Booking?
        } else {
          throw UnsupportedOperationException(Booking::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected like a missing key, both with
        // IllegalArgumentException, so the returned args always hold a non-null booking.
        if (__booking == null) {
          throw IllegalArgumentException("Argument \"booking\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"booking\" is missing and does not have an android:defaultValue")
      }
      return EmergencyContactsDialogArgs(__booking)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EmergencyContactsDialogArgs {
      val __booking : Booking?
      if (savedStateHandle.contains("booking")) {
        if (Parcelable::class.java.isAssignableFrom(Booking::class.java) ||
            Serializable::class.java.isAssignableFrom(Booking::class.java)) {
          __booking = savedStateHandle.get<Booking?>("booking")
        } else {
          throw UnsupportedOperationException(Booking::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__booking == null) {
          throw IllegalArgumentException("Argument \"booking\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"booking\" is missing and does not have an android:defaultValue")
      }
      return EmergencyContactsDialogArgs(__booking)
    }
  }
}
