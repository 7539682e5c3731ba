/*
 * Converts the single Question argument of the address search screen to and from a Bundle or a
 * SavedStateHandle, always under the key "question". The two writers choose Parcelable or
 * Serializable storage based on the Question class. The two readers accept the value back only
 * when the key exists and holds non-null data. Every path throws rather than return an object
 * without a question, so callers can rely on question being set.
 */
package com.lanvalio.features.forms.ui.viewholder.address

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selsano.core.model.caregiver.network.form.Question
import java.io.Serializable

data class AddressSearchFragmentArgs(
  val question: Question,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The test is on the Question class, not on the instance, and Parcelable is checked first, so
    // a class implementing both interfaces is stored as a Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Question::class.java)) {
      result.putParcelable("question", this.question as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Question::class.java)) {
      result.putSerializable("question", this.question as Serializable)
    } else {
      // Reached only if Question implements neither interface; the call throws rather than return
      // a Bundle that lacks the argument.
      throw UnsupportedOperationException(Question::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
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

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AddressSearchFragmentArgs {
      // The class loader must be set before reading so the Bundle can rebuild the stored Question
      // from this module's classes.
      bundle.setClassLoader(AddressSearchFragmentArgs::class.java.classLoader)
      val __question : Question?
      if (bundle.containsKey("question")) {
        if (Parcelable::class.java.isAssignableFrom(Question::class.java) ||
            Serializable::class.java.isAssignableFrom(Question::class.java)) {
          // A value of another type stored under this key fails the cast with ClassCastException.
          __question = bundle.get("question") as Question?
        } else {
          throw UnsupportedOperationException(Question::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a key that is missing.
        if (__question == null) {
          throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
      }
      return AddressSearchFragmentArgs(__question)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AddressSearchFragmentArgs {
      val __question : Question?
      if (savedStateHandle.contains("question")) {
        if (Parcelable::class.java.isAssignableFrom(Question::class.java) ||
            Serializable::class.java.isAssignableFrom(Question::class.java)) {
          __question = savedStateHandle["question"]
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
      return AddressSearchFragmentArgs(__question)
    }
  }
}
