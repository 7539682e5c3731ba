/*
 * Holds the chat screen's navigation arguments, a required room id and an optional title, and
 * moves them to and from a Bundle or a SavedStateHandle under the keys "roomId" and "title". Both
 * writers always store both keys. Both readers require both keys and throw
 * IllegalArgumentException when either is absent.
 */
package com.lanvalio.office.ui.messages.chat

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OfficeChatFragmentArgs(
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
    fun fromBundle(bundle: Bundle): OfficeChatFragmentArgs {
      // Sets the bundle's class loader before any value is read from it.
      bundle.classLoader = OfficeChatFragmentArgs::class.java.classLoader
      val __roomId : String?
      if (bundle.containsKey("roomId")) {
        __roomId = bundle.getString("roomId")
        // A roomId key that is present but holds null is rejected here, unlike title.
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
        // The title key must exist even though its value may be null, so a bundle without the key
        // fails here.
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return OfficeChatFragmentArgs(__roomId, __title)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OfficeChatFragmentArgs {
      val __roomId : String?
      if (savedStateHandle.contains("roomId")) {
        __roomId = savedStateHandle["roomId"]
        // Same null rule for roomId as the Bundle path.
        if (__roomId == null) {
          throw IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (savedStateHandle.contains("title")) {
        // A stored null is kept here, which gives a null title.
        __title = savedStateHandle["title"]
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return OfficeChatFragmentArgs(__roomId, __title)
    }
  }
}
