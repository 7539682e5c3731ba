/*
 * Carries the single nullable noteId navigation argument of the note edit screen and converts it
 * to and from a Bundle or a SavedStateHandle under the key "noteId". When reading back, the key
 * must be present even though its value may be null, so a missing key and a null id are different
 * cases.
 */
package com.lanvalio.office.ui.notes

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NoteEditFragmentArgs(
    val noteId: String?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("noteId", this.noteId)
        return __result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("noteId", this.noteId)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NoteEditFragmentArgs {
            bundle.classLoader = NoteEditFragmentArgs::class.java.classLoader
            val __noteId : String?
            if (bundle.containsKey("noteId")) {
                __noteId = bundle.getString("noteId")
            } else {
                throw IllegalArgumentException("Required argument \"noteId\" is missing and does not have an android:defaultValue")
            }
            return NoteEditFragmentArgs(__noteId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                NoteEditFragmentArgs {
            val __noteId : String?
            if (savedStateHandle.contains("noteId")) {
                __noteId = savedStateHandle["noteId"]
            } else {
                throw IllegalArgumentException("Required argument \"noteId\" is missing and does not have an android:defaultValue")
            }
            return NoteEditFragmentArgs(__noteId)
        }
    }
}
