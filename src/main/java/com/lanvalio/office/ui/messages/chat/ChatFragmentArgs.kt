/*
 * Carries the chat screen's two navigation arguments, roomId and title, and converts them to and
 * from a Bundle or a SavedStateHandle under those same keys. Both writers store both keys, even
 * when title is null. Both readers require both keys to be present, reject a null roomId and
 * accept a null title. Every failed check throws IllegalArgumentException.
 */
package com.lanvalio.office.ui.messages.chat

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChatFragmentArgs(
    val roomId: String,
    val title: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("roomId", this.roomId)
        result.putString("title", this.title)
        return result
    }

    /**
     * Uses the same keys as toBundle, so fromSavedStateHandle can read back what this writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["roomId"] = this.roomId
        result["title"] = this.title
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = ChatFragmentArgs::class.java.classLoader
            val __roomId : String?
            if (bundle.containsKey("roomId")) {
                __roomId = bundle.getString("roomId")
                // The key can exist with a null value. A value written by toBundle never takes
                // this branch, because roomId is non-null.
                if (__roomId == null) {
                    throw IllegalArgumentException("Argument \"roomId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"roomId\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                // A key that is present but mapped to null gives title = null. Only a missing key
                // fails.
                __title = bundle.getString("title")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // By this point __roomId can no longer be null, because every path that left it null
            // has thrown.
            return ChatFragmentArgs(__roomId, __title)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatFragmentArgs {
            val __roomId : String?
            if (savedStateHandle.contains("roomId")) {
                __roomId = savedStateHandle["roomId"]
                // This applies the same non-null rule as fromBundle, so both sources fail the same
                // way on a stored null roomId.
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
            return ChatFragmentArgs(__roomId, __title)
        }
    }
}
