/*
 * Holds the three navigation arguments of the visit-editing screen and converts them to and from a
 * Bundle or a SavedStateHandle, using the keys "isCreateVisit", "visitId" and "userMetadata". The
 * to-methods write every field. userMetadata is stored as Parcelable when UserMetadata implements
 * it, otherwise as Serializable. The from-methods read the same keys back. They throw
 * IllegalArgumentException when isCreateVisit or visitId is missing or visitId is null, and they
 * leave userMetadata null when its key is absent.
 */
package com.lanvalio.office.ui.visits.editing

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.lanvalio.office.model.dto.UserMetadata
import java.io.Serializable

/**
 * isCreateVisit and visitId are required by both readers. userMetadata defaults to null and may be
 * absent from either container.
 */
public data class VisitEditingFragmentArgs(
  public val isCreateVisit: Boolean,
  public val visitId: String,
  public val userMetadata: UserMetadata? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isCreateVisit", this.isCreateVisit)
    result.putString("visitId", this.visitId)
    // The branch depends on the declared type of UserMetadata, not on the value, so a null
    // userMetadata is still written under its key. If the type implements neither interface,
    // nothing is written and fromBundle then yields null.
    if (Parcelable::class.java.isAssignableFrom(UserMetadata::class.java)) {
      result.putParcelable("userMetadata", this.userMetadata as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(UserMetadata::class.java)) {
      result.putSerializable("userMetadata", this.userMetadata as Serializable?)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["isCreateVisit"] = this.isCreateVisit
    result["visitId"] = this.visitId
    // This uses the same type test as toBundle, so both containers hold the same keys for the same
    // arguments.
    if (Parcelable::class.java.isAssignableFrom(UserMetadata::class.java)) {
      result["userMetadata"] = this.userMetadata as Parcelable?
    } else if (Serializable::class.java.isAssignableFrom(UserMetadata::class.java)) {
      result["userMetadata"] = this.userMetadata as Serializable?
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): VisitEditingFragmentArgs {
      // Setting the loader lets the bundle rebuild a parcelled UserMetadata with this app's
      // classes rather than the framework's default loader.
      bundle.setClassLoader(VisitEditingFragmentArgs::class.java.classLoader)
      val __isCreateVisit : Boolean
      // The key test is needed because getBoolean returns false for a missing key, which could not
      // be told apart from an explicit false.
      if (bundle.containsKey("isCreateVisit")) {
        __isCreateVisit = bundle.getBoolean("isCreateVisit")
      } else {
        throw IllegalArgumentException("Required argument \"isCreateVisit\" is missing and does not have an android:defaultValue")
      }
      val __visitId : String?
      if (bundle.containsKey("visitId")) {
        __visitId = bundle.getString("visitId")
        // This is reached only when the key exists but maps to null, for example in a bundle built
        // with putString("visitId", null).
        if (__visitId == null) {
          throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
      }
      val __userMetadata : UserMetadata?
      if (bundle.containsKey("userMetadata")) {
        // The type check runs only when the key is present. A missing key simply gives null
        // without checking UserMetadata.
        if (Parcelable::class.java.isAssignableFrom(UserMetadata::class.java) ||
            Serializable::class.java.isAssignableFrom(UserMetadata::class.java)) {
          __userMetadata = bundle.get("userMetadata") as UserMetadata?
        } else {
          throw UnsupportedOperationException(UserMetadata::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __userMetadata = null
      }
      return VisitEditingFragmentArgs(__isCreateVisit, __visitId, __userMetadata)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VisitEditingFragmentArgs {
      val __isCreateVisit : Boolean?
      if (savedStateHandle.contains("isCreateVisit")) {
        // The handle stores boxed values, so a key holding null passes the contains test and has
        // to be rejected here.
        __isCreateVisit = savedStateHandle["isCreateVisit"]
        if (__isCreateVisit == null) {
          throw IllegalArgumentException("Argument \"isCreateVisit\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isCreateVisit\" is missing and does not have an android:defaultValue")
      }
      val __visitId : String?
      if (savedStateHandle.contains("visitId")) {
        __visitId = savedStateHandle["visitId"]
        if (__visitId == null) {
          throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
      }
      val __userMetadata : UserMetadata?
      if (savedStateHandle.contains("userMetadata")) {
        if (Parcelable::class.java.isAssignableFrom(UserMetadata::class.java) ||
            Serializable::class.java.isAssignableFrom(UserMetadata::class.java)) {
          __userMetadata = savedStateHandle["userMetadata"]
        } else {
          throw UnsupportedOperationException(UserMetadata::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __userMetadata = null
      }
      return VisitEditingFragmentArgs(__isCreateVisit, __visitId, __userMetadata)
    }
  }
}
