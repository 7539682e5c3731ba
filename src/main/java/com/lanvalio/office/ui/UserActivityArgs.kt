/*
 * Holds the two navigation arguments of the user activity, a profile id and a LocalUserType, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "profileId" and
 * "userType". Both writers store userType as Parcelable or Serializable, whichever LocalUserType
 * implements, and throw UnsupportedOperationException if it is neither. Both readers require each
 * key to be present and non-null and throw IllegalArgumentException otherwise. A round trip
 * through either container therefore rebuilds an equal instance.
 */
package com.lanvalio.office.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selsano.core.model.office.consts.LocalUserType
import java.io.Serializable

public data class UserActivityArgs(
  public val profileId: String,
  public val userType: LocalUserType,
) : NavArgs {
  /**
   * The suppression lets the cast compile, and the isAssignableFrom checks make sure each cast
   * runs only on the branch where it holds.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("profileId", this.profileId)
    // Parcelable is checked first, so a type implementing both interfaces is written as
    // Parcelable. An enum implements Serializable, so it takes the second branch.
    if (Parcelable::class.java.isAssignableFrom(LocalUserType::class.java)) {
      result.putParcelable("userType", this.userType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LocalUserType::class.java)) {
      result.putSerializable("userType", this.userType as Serializable)
    } else {
      throw UnsupportedOperationException(LocalUserType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same keys and type checks as toBundle, so fromSavedStateHandle can read the result.
    result.set("profileId", this.profileId)
    if (Parcelable::class.java.isAssignableFrom(LocalUserType::class.java)) {
      result.set("userType", this.userType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LocalUserType::class.java)) {
      result.set("userType", this.userType as Serializable)
    } else {
      throw UnsupportedOperationException(LocalUserType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): UserActivityArgs {
      // Setting the class loader lets the Bundle unmarshal a Parcelable userType whose class
      // belongs to this app.
      bundle.setClassLoader(UserActivityArgs::class.java.classLoader)
      val __profileId : String?
      if (bundle.containsKey("profileId")) {
        __profileId = bundle.getString("profileId")
        // A key that is present but holds null is rejected separately from a missing key, with a
        // different message.
        if (__profileId == null) {
          throw IllegalArgumentException("Argument \"profileId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"profileId\" is missing and does not have an android:defaultValue")
      }
      val __userType : LocalUserType?
      if (bundle.containsKey("userType")) {
        if (Parcelable::class.java.isAssignableFrom(LocalUserType::class.java) ||
            Serializable::class.java.isAssignableFrom(LocalUserType::class.java)) {
          // The untyped get returns whatever was stored, so a value of another type fails this
          // cast with ClassCastException rather than IllegalArgumentException.
          __userType = bundle.get("userType") as LocalUserType?
        } else {
          throw UnsupportedOperationException(LocalUserType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A stored null passes the nullable cast above and is rejected here.
        if (__userType == null) {
          throw IllegalArgumentException("Argument \"userType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userType\" is missing and does not have an android:defaultValue")
      }
      return UserActivityArgs(__profileId, __userType)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UserActivityArgs {
      val __profileId : String?
      if (savedStateHandle.contains("profileId")) {
        __profileId = savedStateHandle["profileId"]
        if (__profileId == null) {
          throw IllegalArgumentException("Argument \"profileId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"profileId\" is missing and does not have an android:defaultValue")
      }
      val __userType : LocalUserType?
      if (savedStateHandle.contains("userType")) {
        if (Parcelable::class.java.isAssignableFrom(LocalUserType::class.java) ||
            Serializable::class.java.isAssignableFrom(LocalUserType::class.java)) {
          // Reads the stored object directly, behind the same Parcelable or Serializable gate as
          // fromBundle.
          __userType = savedStateHandle["userType"]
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
      return UserActivityArgs(__profileId, __userType)
    }
  }
}
