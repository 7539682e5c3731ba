/*
 * Holds the central chat screen's two arguments and moves them into and out of a Bundle or a
 * SavedStateHandle under the keys roomId and title. The writers store both keys even when title is
 * null. Both readers require both keys to be present, so a value written by toBundle or
 * toSavedStateHandle reads back through the matching from method.
 */
package com.lanvalio.office.ui.messages.central

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CentralChatFragmentArgs(
  val roomId: String,
  val title: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("roomId", this.roomId)
    result.putString("title", this.title)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("roomId", this.roomId)
    result.set("title", this.title)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CentralChatFragmentArgs {
      // The class loader is set before any read, so the bundle unpacks its values with this
      // class's loader.
      bundle.setClassLoader(CentralChatFragmentArgs::class.java.getClassLoader())
      val __roomId : String?
      if (bundle.containsKey("roomId")) {
        __roomId = bundle.getString("roomId")
        // roomId must be present and non-null. A key that holds null is rejected like a missing
        // key, though with a different message.
        if (__roomId == null) {
          throw IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return CentralChatFragmentArgs(__roomId, __title)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CentralChatFragmentArgs {
      val __roomId : String?
      if (savedStateHandle.contains("roomId")) {
        __roomId = savedStateHandle["roomId"]
        if (__roomId == null) {
          throw IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return CentralChatFragmentArgs(__roomId, __title)
    }
  }
}
