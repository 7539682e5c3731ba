/*
 * Holds the contacts dialog's three navigation arguments and converts them to and from a Bundle or
 * a SavedStateHandle under the keys "usecase", "id" and "ovmCgId". The writers store usecase as
 * Parcelable or Serializable, depending on which interface ContactsUsecase implements, and the
 * readers check the same interfaces before they cast. Reading is strict: all three keys must be
 * present, and usecase and id must be non-null, otherwise an IllegalArgumentException is thrown.
 * ovmCgId must be present but may be null. The writers always put all three keys, which is what
 * lets the readers' presence checks pass.
 */
package com.lanvalio.office.ui.contacts

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selsano.core.model.office.consts.ContactsUsecase
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class ContactsDialogArgs(
  val usecase: ContactsUsecase,
  val id: String,
  val ovmCgId: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(ContactsUsecase::class.java)) {
      result.putParcelable("usecase", this.usecase as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ContactsUsecase::class.java)) {
      // Java enums implement Serializable, so an enum use case is stored through this branch.
      result.putSerializable("usecase", this.usecase as Serializable)
    } else {
      throw UnsupportedOperationException(ContactsUsecase::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("id", this.id)
    // Putting a null string still creates the key, so fromBundle's containsKey check for "ovmCgId"
    // passes.
    result.putString("ovmCgId", this.ovmCgId)
    return result
  }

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
    // Setting null still records the key, so fromSavedStateHandle finds "ovmCgId" with contains.
    result.set("ovmCgId", this.ovmCgId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ContactsDialogArgs {
      // The bundle's class loader is set to this class's loader so that stored Parcelable values
      // can be unmarshalled.
      bundle.classLoader = ContactsDialogArgs::class.java.classLoader
      val __usecase : ContactsUsecase?
      if (bundle.containsKey("usecase")) {
        if (Parcelable::class.java.isAssignableFrom(ContactsUsecase::class.java) ||
            Serializable::class.java.isAssignableFrom(ContactsUsecase::class.java)) {
          // If the stored value is of another type, this cast throws ClassCastException rather
          // than IllegalArgumentException.
          __usecase = bundle.get("usecase") as ContactsUsecase?
          if (__usecase == null) {
            throw IllegalArgumentException("Argument \"usecase\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(ContactsUsecase::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // There is no fallback value: every reader fails fast when a key is missing.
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
        // Unlike id, a null value is accepted here.
        __ovmCgId = bundle.getString("ovmCgId")
      } else {
        // The key itself must still exist even though the property is nullable.
        throw IllegalArgumentException("Required argument \"ovmCgId\" is missing and does not have an android:defaultValue")
      }
      return ContactsDialogArgs(__usecase, __id, __ovmCgId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ContactsDialogArgs {
      val __usecase : ContactsUsecase?
      if (savedStateHandle.contains("usecase")) {
        if (Parcelable::class.java.isAssignableFrom(ContactsUsecase::class.java) ||
            Serializable::class.java.isAssignableFrom(ContactsUsecase::class.java)) {
          __usecase = savedStateHandle.get<ContactsUsecase?>("usecase")
          if (__usecase == null) {
            throw IllegalArgumentException("Argument \"usecase\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(ContactsUsecase::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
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
        // Here too a null value is kept, but a missing key still throws below.
        __ovmCgId = savedStateHandle["ovmCgId"]
      } else {
        throw IllegalArgumentException("Required argument \"ovmCgId\" is missing and does not have an android:defaultValue")
      }
      return ContactsDialogArgs(__usecase, __id, __ovmCgId)
    }
  }
}
