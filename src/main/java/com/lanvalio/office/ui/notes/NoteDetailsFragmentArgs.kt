/*
 * Carries the arguments for the note details screen: a required note id and a flag, false by
 * default, for focusing comments. Instances convert to and from a Bundle or a SavedStateHandle
 * under the same keys, "noteId" and "focusComments", so either form reads back into an equal
 * object. Reading throws IllegalArgumentException when the id is missing or null, while a missing
 * flag falls back to false.
 */
package com.lanvalio.office.ui.notes

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class NoteDetailsFragmentArgs(
  public val noteId: String,
  public val focusComments: Boolean = false,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("noteId", this.noteId)
    result.putBoolean("focusComments", this.focusComments)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("noteId", this.noteId)
    result.set("focusComments", this.focusComments)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NoteDetailsFragmentArgs {
      // Bundle contents are read with this class's class loader.
      bundle.setClassLoader(NoteDetailsFragmentArgs::class.java.classLoader)
      val __noteId : String?
      if (bundle.containsKey("noteId")) {
        __noteId = bundle.getString("noteId")
        if (__noteId == null) {
          throw IllegalArgumentException("Argument \"noteId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"noteId\" is missing and does not have an android:defaultValue")
      }
      val __focusComments : Boolean
      if (bundle.containsKey("focusComments")) {
        // Bundle.getBoolean cannot return null, so unlike the SavedStateHandle path there is no
        // null check; a value of another type under this key reads as false.
        __focusComments = bundle.getBoolean("focusComments")
      } else {
        // Matches the constructor default, so a bundle without the key and one written by toBundle
        // with the default give equal objects.
        __focusComments = false
      }
      return NoteDetailsFragmentArgs(__noteId, __focusComments)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NoteDetailsFragmentArgs {
      val __noteId : String?
      if (savedStateHandle.contains("noteId")) {
        __noteId = savedStateHandle["noteId"]
        if (__noteId == null) {
          throw IllegalArgumentException("Argument \"noteId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"noteId\" is missing and does not have an android:defaultValue")
      }
      val __focusComments : Boolean?
      if (savedStateHandle.contains("focusComments")) {
        // A handle may hold an explicit null under the key, so presence alone is not enough: a
        // null value throws below, while an absent key yields false.
        __focusComments = savedStateHandle["focusComments"]
        if (__focusComments == null) {
          throw IllegalArgumentException("Argument \"focusComments\" of type boolean does not support null values")
        }
      } else {
        __focusComments = false
      }
      return NoteDetailsFragmentArgs(__noteId, __focusComments)
    }
  }
}
