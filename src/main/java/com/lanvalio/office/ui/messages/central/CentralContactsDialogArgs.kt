/*
 * Carries the central contacts dialog's three arguments (usecase, id and ovmCgId) into and out of
 * a Bundle or a SavedStateHandle, under keys with the same names. usecase is stored as Parcelable
 * or as Serializable, depending on which interface ContactsUsecase implements when checked at
 * runtime. The readers apply the same check before reading it back. Every reader demands all three
 * keys. usecase and id must also be non-null, while ovmCgId may hold null.
 */
package com.lanvalio.office.ui.messages.central

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selsano.core.model.office.consts.ContactsUsecase
import java.io.Serializable

data class CentralContactsDialogArgs(
  val usecase: ContactsUsecase,
  val id: String,
  val ovmCgId: String?
) : NavArgs {
  /**
   * Silences the cast warnings on the casts below, which only run after the runtime type check has
   * passed.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type that implements both interfaces is stored as
    // Parcelable. If ContactsUsecase is an enum, it implements Serializable through java.lang.Enum
    // and takes the second branch.
    if (Parcelable::class.java.isAssignableFrom(ContactsUsecase::class.java)) {
      result.putParcelable("usecase", this.usecase as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ContactsUsecase::class.java)) {
      result.putSerializable("usecase", this.usecase as Serializable)
    } else {
      // Reached only when ContactsUsecase implements neither interface, and then no bundle is
      // returned.
      throw UnsupportedOperationException(ContactsUsecase::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // ovmCgId is written even when null, so the key exists for fromBundle, which requires it.
    result.putString("id", this.id)
    result.putString("ovmCgId", this.ovmCgId)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ContactsUsecase::class.java)) {
      result.set("usecase", this.usecase as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ContactsUsecase::class.java)) {
      result.set("usecase", this.usecase as Serializable)
    } else {
      throw UnsupportedOperationException(ContactsUsecase::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("id", this.id)
    result.set("ovmCgId", this.ovmCgId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CentralContactsDialogArgs {
      // The class loader is set before reading, so a Parcelable or Serializable usecase can be
      // unpacked with this class's loader.
      bundle.setClassLoader(CentralContactsDialogArgs::class.java.getClassLoader())
      val __usecase : ContactsUsecase?
      if (bundle.containsKey("usecase")) {
        if (Parcelable::class.java.isAssignableFrom(ContactsUsecase::class.java) ||
            Serializable::class.java.isAssignableFrom(ContactsUsecase::class.java)) {
          // Reads with the untyped get and casts the result. A stored value of another non-null
          // type raises ClassCastException here.
          __usecase = bundle.get("usecase") as ContactsUsecase?
        } else {
          throw UnsupportedOperationException(ContactsUsecase::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // For usecase, a key that holds null is rejected just like a missing key.
        if (__usecase == null) {
          throw IllegalArgumentException("Argument \"usecase\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"usecase\" is missing and does not have an android:defaultValue")
      }
      val __id : String?
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id")
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __ovmCgId : String?
      if (bundle.containsKey("ovmCgId")) {
        __ovmCgId = bundle.getString("ovmCgId")
      } else {
        throw IllegalArgumentException("Required argument \"ovmCgId\" is missing and does not have an android:defaultValue")
      }
      return CentralContactsDialogArgs(__usecase, __id, __ovmCgId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CentralContactsDialogArgs {
      // Keeps the same presence, type and null rules as fromBundle, reading through the handle's
      // generic get instead of an explicit cast.
      val __usecase : ContactsUsecase?
      if (savedStateHandle.contains("usecase")) {
        if (Parcelable::class.java.isAssignableFrom(ContactsUsecase::class.java) ||
            Serializable::class.java.isAssignableFrom(ContactsUsecase::class.java)) {
          __usecase = savedStateHandle["usecase"]
        } else {
          throw UnsupportedOperationException(ContactsUsecase::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__usecase == null) {
          throw IllegalArgumentException("Argument \"usecase\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"usecase\" is missing and does not have an android:defaultValue")
      }
      val __id : String?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __ovmCgId : String?
      if (savedStateHandle.contains("ovmCgId")) {
        __ovmCgId = savedStateHandle["ovmCgId"]
      } else {
        throw IllegalArgumentException("Required argument \"ovmCgId\" is missing and does not have an android:defaultValue")
      }
      return CentralContactsDialogArgs(__usecase, __id, __ovmCgId)
    }
  }
}
