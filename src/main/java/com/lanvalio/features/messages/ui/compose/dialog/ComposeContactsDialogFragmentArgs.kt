/*
 * Holds and converts the compose contacts dialog's three arguments: title, the nullable typeId and
 * roomType. toBundle and toSavedStateHandle write them under the same keys that fromBundle and
 * fromSavedStateHandle read back, so each pair round-trips. Both readers require every key to be
 * present and throw IllegalArgumentException when one is absent. title and roomType must also be
 * non-null, while typeId may hold null.
 */
package com.lanvalio.features.messages.ui.compose.dialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ComposeContactsDialogFragmentArgs(
  public val title: String,
  public val typeId: String?,
  public val roomType: String,
) : NavArgs {
  /**
   * typeId is written even when null so that fromBundle's containsKey check for it still succeeds.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("typeId", this.typeId)
    result.putString("roomType", this.roomType)
    return result
  }

  /**
   * Uses the same keys and values as toBundle, so fromSavedStateHandle accepts the result.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("typeId", this.typeId)
    result.set("roomType", this.roomType)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ComposeContactsDialogFragmentArgs {
      // Sets the class loader before any read so values stored in the bundle can be unmarshalled
      // with this class's loader.
      bundle.setClassLoader(ComposeContactsDialogFragmentArgs::class.java.classLoader)
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      // typeId is nullable but not optional: a present key holding null is accepted, while an
      // absent key throws.
      val __typeId : String?
      if (bundle.containsKey("typeId")) {
        __typeId = bundle.getString("typeId")
      } else {
        throw IllegalArgumentException("Required argument \"typeId\" is missing and does not have an android:defaultValue")
      }
      val __roomType : String?
      if (bundle.containsKey("roomType")) {
        __roomType = bundle.getString("roomType")
        if (__roomType == null) {
          throw IllegalArgumentException("Argument \"roomType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"roomType\" is missing and does not have an android:defaultValue")
      }
      return ComposeContactsDialogFragmentArgs(__title, __typeId, __roomType)
    }

    /**
     * Mirrors fromBundle for a SavedStateHandle, applying the same presence rules to all three
     * keys and the same non-null rules to title and roomType.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ComposeContactsDialogFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __typeId : String?
      if (savedStateHandle.contains("typeId")) {
        __typeId = savedStateHandle["typeId"]
      } else {
        throw IllegalArgumentException("Required argument \"typeId\" is missing and does not have an android:defaultValue")
      }
      val __roomType : String?
      if (savedStateHandle.contains("roomType")) {
        __roomType = savedStateHandle["roomType"]
        if (__roomType == null) {
          throw IllegalArgumentException("Argument \"roomType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"roomType\" is missing and does not have an android:defaultValue")
      }
      return ComposeContactsDialogFragmentArgs(__title, __typeId, __roomType)
    }
  }
}
