/*
 * Holds the one required roomId argument for the room details screen and converts it to and from a
 * Bundle or a SavedStateHandle under the key "roomId". The to methods and the from factories use
 * the same key, so a value written by toBundle or toSavedStateHandle reads back through the
 * matching factory. Each factory throws IllegalArgumentException instead of returning an instance
 * when the key is missing or its value is null.
 */
package com.lanvalio.features.messages.ui.chat

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class RoomDetailsFragmentArgs(
  public val roomId: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("roomId", this.roomId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["roomId"] = this.roomId
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RoomDetailsFragmentArgs {
      bundle.classLoader = RoomDetailsFragmentArgs::class.java.classLoader
      val __roomId : String?
      if (bundle.containsKey("roomId")) {
        __roomId = bundle.getString("roomId")
        if (__roomId == null) {
          throw IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue")
      }
      return RoomDetailsFragmentArgs(__roomId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RoomDetailsFragmentArgs {
      val __roomId : String?
      if (savedStateHandle.contains("roomId")) {
        __roomId = savedStateHandle["roomId"]
        if (__roomId == null) {
          throw IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue")
      }
      return RoomDetailsFragmentArgs(__roomId)
    }
  }
}
