/*
 * Carries the single required question argument for the organization search screen, stored under
 * the key "question", to and from a Bundle or a SavedStateHandle. Each conversion checks at run
 * time whether Question is Parcelable, then Serializable, and stores or reads it that way; if it
 * is neither, an UnsupportedOperationException is thrown. Reading fails with
 * IllegalArgumentException when the key is missing or maps to null, so a built instance always
 * holds a non-null question.
 */
package com.lanvalio.features.forms.ui.viewholder.referrer

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selsano.core.model.caregiver.network.form.Question
import java.io.Serializable

data class ReferrerOrganizationSearchFragmentArgs(
  val question: Question
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried first, so a type implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Question::class.java)) {
      result.putParcelable("question", this.question as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Question::class.java)) {
      result.putSerializable("question", this.question as Serializable)
    } else {
      throw UnsupportedOperationException(Question::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Question::class.java)) {
      result.set("question", this.question as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Question::class.java)) {
      result.set("question", this.question as Serializable)
    } else {
      throw UnsupportedOperationException(Question::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReferrerOrganizationSearchFragmentArgs {
      // Set before reading so a Parcelable question is unmarshalled with this class's loader
      // rather than the default one.
      bundle.classLoader = ReferrerOrganizationSearchFragmentArgs::class.java.classLoader
      val __question : Question?
      if (bundle.containsKey("question")) {
        if (Parcelable::class.java.isAssignableFrom(Question::class.java) ||
            Serializable::class.java.isAssignableFrom(Question::class.java)) {
          // bundle.get returns whatever is stored under the key; the cast throws
          // ClassCastException if a value of another type was stored there.
          __question = bundle.get("question") as Question?
        } else {
          throw UnsupportedOperationException(Question::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key present with a null value is rejected just like a missing key, though with a
        // different message.
        if (__question == null) {
          throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
      }
      return ReferrerOrganizationSearchFragmentArgs(__question)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ReferrerOrganizationSearchFragmentArgs {
      val __question : Question?
      if (savedStateHandle.contains("question")) {
        if (Parcelable::class.java.isAssignableFrom(Question::class.java) ||
            Serializable::class.java.isAssignableFrom(Question::class.java)) {
          // Reads through the handle's get with the same key that toSavedStateHandle writes.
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
      return ReferrerOrganizationSearchFragmentArgs(__question)
    }
  }
}
