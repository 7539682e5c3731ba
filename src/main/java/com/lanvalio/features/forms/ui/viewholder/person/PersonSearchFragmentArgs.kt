/*
 * Carries one required Question argument for a person search screen and moves it into and out of a
 * Bundle or SavedStateHandle under the key "question". Writing picks the Parcelable or
 * Serializable form by checking at runtime which interface Question's class implements, and
 * reading runs the same check and then casts the stored value back. Both readers throw
 * IllegalArgumentException when the key is absent or holds null, so a caller must store a non-null
 * Question under "question" before reading it back.
 */
package com.lanvalio.features.forms.ui.viewholder.person

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selsano.core.model.caregiver.network.form.Question
import java.io.Serializable

data class PersonSearchFragmentArgs(
    val question: Question
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a Question that implements both interfaces is stored as a
    // Parcelable; if it implements neither, UnsupportedOperationException is thrown and nothing is
    // stored.
    if (Parcelable::class.java.isAssignableFrom(Question::class.java)) {
      result.putParcelable("question", this.question as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Question::class.java)) {
      result.putSerializable("question", this.question as Serializable)
    } else {
      throw UnsupportedOperationException(Question::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same Parcelable-before-Serializable order as toBundle, so both destinations hold
    // the same form of the value.
    if (Parcelable::class.java.isAssignableFrom(Question::class.java)) {
      result.set("question", this.question as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Question::class.java)) {
      result.set("question", this.question as Serializable)
    } else {
      throw UnsupportedOperationException(Question::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PersonSearchFragmentArgs {
      // Setting this class's loader lets the bundle find Question's class when it rebuilds the
      // stored Parcelable or Serializable value.
      bundle.classLoader = PersonSearchFragmentArgs::class.java.classLoader
      val __question : Question?
      if (bundle.containsKey("question")) {
        if (Parcelable::class.java.isAssignableFrom(Question::class.java) ||
            Serializable::class.java.isAssignableFrom(Question::class.java)) {
          // bundle.get returns whichever form was stored, and the cast throws ClassCastException
          // if the value under "question" is not a Question.
          __question = bundle.get("question") as Question?
        } else {
          throw UnsupportedOperationException(Question::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null is rejected just like a missing key.
        if (__question == null) {
          throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
      }
      return PersonSearchFragmentArgs(__question)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PersonSearchFragmentArgs {
      val __question : Question?
      if (savedStateHandle.contains("question")) {
        if (Parcelable::class.java.isAssignableFrom(Question::class.java) ||
            Serializable::class.java.isAssignableFrom(Question::class.java)) {
          // The handle returns the stored object as is, so the same non-null check follows.
          __question = savedStateHandle.get<Question?>("question")
        } else {
          throw UnsupportedOperationException(Question::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__question == null) {
          throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
      }
      return PersonSearchFragmentArgs(__question)
    }
  }
}
