/*
 * Holds the two required navigation arguments of the documents screen, userType and profileId.
 * They can be converted to and from a Bundle or a SavedStateHandle. Writers and readers use the
 * same string keys, so a key renamed in one place must be renamed in all four methods. How
 * userType is stored is decided at runtime from whether the LocalUserType class is Parcelable or
 * Serializable. Readers throw IllegalArgumentException when a key is missing or holds null.
 */
package com.lanvalio.office.ui.forms

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.selsano.core.model.office.consts.LocalUserType

import java.io.Serializable

data class DocumentsFragmentArgs(
  val userType: LocalUserType,
  val profileId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is made on the class, not the instance. Parcelable is tested first, so a type
    // implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(LocalUserType::class.java)) {
      result.putParcelable("userType", this.userType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LocalUserType::class.java)) {
      result.putSerializable("userType", this.userType as Serializable)
    } else {
      // Reached only if LocalUserType implements neither interface. A Kotlin enum takes the
      // Serializable branch, because java.lang.Enum implements Serializable.
      throw UnsupportedOperationException(LocalUserType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("profileId", this.profileId)
    return result
  }

  /**
   * Mirrors toBundle with the same keys and the same Parcelable-before-Serializable choice.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(LocalUserType::class.java)) {
      result.set("userType", this.userType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LocalUserType::class.java)) {
      result.set("userType", this.userType as Serializable)
    } else {
      throw UnsupportedOperationException(LocalUserType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("profileId", this.profileId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DocumentsFragmentArgs {
      // Without this class loader, a Parcelable value of an app class could fail to unmarshal when
      // read.
      bundle.classLoader = DocumentsFragmentArgs::class.java.classLoader
      val __userType : LocalUserType?
      if (bundle.containsKey("userType")) {
        if (Parcelable::class.java.isAssignableFrom(LocalUserType::class.java) ||
            Serializable::class.java.isAssignableFrom(LocalUserType::class.java)) {
          // If the stored value is of another type, the cast throws ClassCastException rather than
          // IllegalArgumentException.
          __userType = bundle.get("userType") as LocalUserType?
        } else {
          throw UnsupportedOperationException(LocalUserType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, giving a
        // different message.
        if (__userType == null) {
          throw IllegalArgumentException("Argument \"userType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userType\" is missing and does not have an android:defaultValue")
      }
      val __profileId : String?
      if (bundle.containsKey("profileId")) {
        // getString returns null both for an absent key and for a stored null, which is why
        // containsKey is checked first.
        __profileId = bundle.getString("profileId")
        if (__profileId == null) {
          throw IllegalArgumentException("Argument \"profileId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"profileId\" is missing and does not have an android:defaultValue")
      }
      // userType is validated before profileId, so when both are missing the error names userType.
      return DocumentsFragmentArgs(__userType, __profileId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DocumentsFragmentArgs {
      val __userType : LocalUserType?
      if (savedStateHandle.contains("userType")) {
        if (Parcelable::class.java.isAssignableFrom(LocalUserType::class.java) ||
            Serializable::class.java.isAssignableFrom(LocalUserType::class.java)) {
          // The typed get is an unchecked cast, so a wrong stored type surfaces only where the
          // value is later used as LocalUserType.
          __userType = savedStateHandle.get<LocalUserType?>("userType")
        } else {
          throw UnsupportedOperationException(LocalUserType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__userType == null) {
          throw IllegalArgumentException("Argument \"userType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userType\" is missing and does not have an android:defaultValue")
      }
      val __profileId : String?
      if (savedStateHandle.contains("profileId")) {
        __profileId = savedStateHandle.get<String?>("profileId")
        if (__profileId == null) {
          throw IllegalArgumentException("Argument \"profileId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"profileId\" is missing and does not have an android:defaultValue")
      }
      // Both values were null-checked above, so they are smart-cast to non-null here.
      return DocumentsFragmentArgs(__userType, __profileId)
    }
  }
}
