/*
 * Carries the one required navigation argument, the check-in or check-out type, and moves it to
 * and from a Bundle or a SavedStateHandle under the key "type". The writers store it as Parcelable
 * when CheckInOutType implements that interface, otherwise as Serializable, and throw
 * UnsupportedOperationException if it is neither. The readers throw IllegalArgumentException when
 * the key is absent or holds null, so an instance built by them always has a non-null type.
 */
package com.selsano.client.ui.booking.checkinout

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selsano.core.model.caregiver.consts.booking.CheckInOutType
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class CheckInOutOfflineFragmentArgs(
  val type: CheckInOutType
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the class, not the value, so every call takes the same branch. Parcelable
    // wins when both apply, and a Kotlin enum lands in the Serializable branch unless it also
    // implements Parcelable.
    if (Parcelable::class.java.isAssignableFrom(CheckInOutType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CheckInOutType::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(CheckInOutType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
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

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CheckInOutOfflineFragmentArgs {
      // Setting this class's loader lets the bundle unmarshal a Parcelable value whose class
      // belongs to the app rather than the framework.
      bundle.setClassLoader(CheckInOutOfflineFragmentArgs::class.java.getClassLoader())
      val __type : CheckInOutType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(CheckInOutType::class.java) ||
            Serializable::class.java.isAssignableFrom(CheckInOutType::class.java)) {
          __type = bundle.get("type") as CheckInOutType?
        } else {
          throw UnsupportedOperationException(CheckInOutType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key holding null counts as an error, since the argument has no default to fall
        // back on.
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return CheckInOutOfflineFragmentArgs(__type)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CheckInOutOfflineFragmentArgs {
      // Mirrors fromBundle step for step, including the missing-key and null-value errors. It
      // reads through the handle's typed get instead of a raw Bundle lookup and cast.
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
      return CheckInOutOfflineFragmentArgs(__type)
    }
  }
}
