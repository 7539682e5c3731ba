/*
 * Holds the two arguments of the visit apply sheet, a Visit and an OpenVisitType, and converts
 * them to and from a Bundle or a SavedStateHandle under the keys "visit" and "type". Each writer
 * stores a value as Parcelable when its class implements Parcelable, otherwise as Serializable,
 * and throws UnsupportedOperationException if it implements neither. Each reader needs both keys
 * present with non-null values and throws IllegalArgumentException otherwise. toBundle pairs with
 * fromBundle, and toSavedStateHandle pairs with fromSavedStateHandle, because each pair uses the
 * same keys.
 */
package com.selsano.client.ui.visits.screens.respond.apply

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.selsano.client.model.network.responses.visits.Visit
import com.selsano.core.model.consts.visits.OpenVisitType

import java.io.Serializable

import kotlin.jvm.JvmStatic

/**
 * Both properties are non-null, and both readers reject a stored null rather than build an
 * instance from it.
 */
data class VisitApplyBottomSheetDialogArgs(
  val visit: Visit,
  val type: OpenVisitType
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked before Serializable, so a class that implements both is always written
    // with putParcelable.
    if (Parcelable::class.java.isAssignableFrom(Visit::class.java)) {
      result.putParcelable("visit", this.visit as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Visit::class.java)) {
      result.putSerializable("visit", this.visit as Serializable)
    } else {
      // The check is on the declared class and not on the value, so when this branch is reached it
      // throws for every instance of that class.
      throw UnsupportedOperationException(Visit::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(OpenVisitType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OpenVisitType::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(OpenVisitType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Stores the same keys with the same Parcelable-then-Serializable choice as toBundle, so
   * fromSavedStateHandle can read the result back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Visit::class.java)) {
      result.set("visit", this.visit as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Visit::class.java)) {
      result.set("visit", this.visit as Serializable)
    } else {
      throw UnsupportedOperationException(Visit::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(OpenVisitType::class.java)) {
      result.set("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(OpenVisitType::class.java)) {
      result.set("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(OpenVisitType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VisitApplyBottomSheetDialogArgs {
      // The loader is set before any read so that the app's own Parcelable classes can be rebuilt
      // from the bundle's contents.
      bundle.classLoader = VisitApplyBottomSheetDialogArgs::class.java.classLoader
      val __visit : Visit?
      if (bundle.containsKey("visit")) {
        if (Parcelable::class.java.isAssignableFrom(Visit::class.java) ||
            Serializable::class.java.isAssignableFrom(Visit::class.java)) {
          // bundle.get returns an untyped value, so a value of another type stored under "visit"
          // fails at this cast with a ClassCastException rather than an IllegalArgumentException.
          __visit = bundle.get("visit") as Visit?
          if (__visit == null) {
            throw IllegalArgumentException("Argument \"visit\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(Visit::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key and a key stored with null are told apart by containsKey, so each case
        // gets its own message.
        throw IllegalArgumentException("Required argument \"visit\" is missing and does not have an android:defaultValue")
      }
      val __type : OpenVisitType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(OpenVisitType::class.java) ||
            Serializable::class.java.isAssignableFrom(OpenVisitType::class.java)) {
          __type = bundle.get("type") as OpenVisitType?
          if (__type == null) {
            throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(OpenVisitType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      // Both locals are known to be non-null at this point, because every other path above has
      // thrown.
      return VisitApplyBottomSheetDialogArgs(__visit, __type)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VisitApplyBottomSheetDialogArgs {
      val __visit : Visit?
      if (savedStateHandle.contains("visit")) {
        if (Parcelable::class.java.isAssignableFrom(Visit::class.java) ||
            Serializable::class.java.isAssignableFrom(Visit::class.java)) {
          // Unlike fromBundle, this path sets no class loader and reads with a typed get, so a
          // value of the wrong type surfaces only when it is used as a Visit.
          __visit = savedStateHandle.get<Visit?>("visit")
          if (__visit == null) {
            throw IllegalArgumentException("Argument \"visit\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(Visit::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"visit\" is missing and does not have an android:defaultValue")
      }
      val __type : OpenVisitType?
      if (savedStateHandle.contains("type")) {
        if (Parcelable::class.java.isAssignableFrom(OpenVisitType::class.java) ||
            Serializable::class.java.isAssignableFrom(OpenVisitType::class.java)) {
          __type = savedStateHandle.get<OpenVisitType?>("type")
          if (__type == null) {
            throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(OpenVisitType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      // Returns the same instance shape as fromBundle, so callers can use either source
      // interchangeably.
      return VisitApplyBottomSheetDialogArgs(__visit, __type)
    }
  }
}
