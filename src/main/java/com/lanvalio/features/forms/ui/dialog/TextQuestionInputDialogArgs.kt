/*
 * Holds the three navigation arguments of the text-question dialog and converts them to and from a
 * Bundle or a SavedStateHandle. It uses the keys "questionText", "questionValue" and
 * "isNumberInput" in both directions. Both readers require every key to be present and throw
 * IllegalArgumentException otherwise, even though the two strings may hold null. The dialog
 * obtains an instance through navArgs and destructures it by position.
 */
package com.lanvalio.features.forms.ui.dialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Callers destructure by position, so changing the order of these properties silently swaps the
 * values they receive.
 */
data class TextQuestionInputDialogArgs(
  val questionText: String?,
  val questionValue: String?,
  val isNumberInput: Boolean,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Null strings are stored under their keys, so a round trip keeps the nulls and still passes
    // the containsKey checks in the readers.
    result.putString("questionText", this.questionText)
    result.putString("questionValue", this.questionValue)
    result.putBoolean("isNumberInput", this.isNumberInput)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("questionText", this.questionText)
    result.set("questionValue", this.questionValue)
    result.set("isNumberInput", this.isNumberInput)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TextQuestionInputDialogArgs {
      // The bundle's class loader is set to this class's loader before the first value is read
      // from it.
      bundle.classLoader = TextQuestionInputDialogArgs::class.java.classLoader
      val __questionText : String?
      if (bundle.containsKey("questionText")) {
        // A key that is present but holds null gives null here, which the nullable String? type
        // accepts.
        __questionText = bundle.getString("questionText")
      } else {
        throw IllegalArgumentException("Required argument \"questionText\" is missing and does not have an android:defaultValue")
      }
      val __questionValue : String?
      if (bundle.containsKey("questionValue")) {
        __questionValue = bundle.getString("questionValue")
      } else {
        throw IllegalArgumentException("Required argument \"questionValue\" is missing and does not have an android:defaultValue")
      }
      val __isNumberInput : Boolean
      // The containsKey check comes first because getBoolean returns false for a missing key,
      // which would hide the absence.
      if (bundle.containsKey("isNumberInput")) {
        __isNumberInput = bundle.getBoolean("isNumberInput")
      } else {
        throw IllegalArgumentException("Required argument \"isNumberInput\" is missing and does not have an android:defaultValue")
      }
      return TextQuestionInputDialogArgs(__questionText, __questionValue, __isNumberInput)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TextQuestionInputDialogArgs {
      val __questionText : String?
      if (savedStateHandle.contains("questionText")) {
        __questionText = savedStateHandle["questionText"]
      } else {
        throw IllegalArgumentException("Required argument \"questionText\" is missing and does not have an android:defaultValue")
      }
      val __questionValue : String?
      if (savedStateHandle.contains("questionValue")) {
        __questionValue = savedStateHandle["questionValue"]
      } else {
        throw IllegalArgumentException("Required argument \"questionValue\" is missing and does not have an android:defaultValue")
      }
      // The temporary is nullable because a SavedStateHandle can store null under a key. Storing
      // null for isNumberInput throws at the check below, and after that check the value is
      // smart-cast to Boolean for the constructor.
      val __isNumberInput : Boolean?
      if (savedStateHandle.contains("isNumberInput")) {
        __isNumberInput = savedStateHandle["isNumberInput"]
        if (__isNumberInput == null) {
          throw IllegalArgumentException("Argument \"isNumberInput\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isNumberInput\" is missing and does not have an android:defaultValue")
      }
      return TextQuestionInputDialogArgs(__questionText, __questionValue, __isNumberInput)
    }
  }
}
