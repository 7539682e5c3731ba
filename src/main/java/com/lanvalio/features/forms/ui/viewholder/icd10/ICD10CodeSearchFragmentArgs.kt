/*
 * Packs the single required Question argument for the ICD-10 code search screen into a Bundle or a
 * SavedStateHandle, and rebuilds it from either one. Each direction picks the storage form from
 * Question's runtime class, trying Parcelable first and then Serializable, under the key
 * "question". The from* factories read back what the to* methods write, so both sides must use the
 * same key and the same class test. A missing or null entry fails at once rather than producing an
 * args object with no question.
 */
package com.lanvalio.features.forms.ui.viewholder.icd10

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selsano.core.model.caregiver.network.form.Question
import java.io.Serializable

data class ICD10CodeSearchFragmentArgs(
  val question: Question
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a Question that implements both interfaces is always stored
    // as Parcelable; the else branch is reached only if it implements neither.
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

  /**
   * Mirrors toBundle with the same key and the same class order, for callers that hold state in a
   * SavedStateHandle rather than a Bundle.
   */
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
    fun fromBundle(bundle: Bundle): ICD10CodeSearchFragmentArgs {
      // Setting the class loader lets the Bundle unmarshal a Parcelable Question whose class comes
      // from the app rather than from the framework.
      bundle.setClassLoader(ICD10CodeSearchFragmentArgs::class.java.classLoader)
      val __question : Question?
      if (bundle.containsKey("question")) {
        if (Parcelable::class.java.isAssignableFrom(Question::class.java) ||
            Serializable::class.java.isAssignableFrom(Question::class.java)) {
          __question = bundle.get("question") as Question?
        } else {
          throw UnsupportedOperationException(Question::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but mapped to null is rejected here; a missing key is rejected
        // separately below, and both cases throw IllegalArgumentException.
        if (__question == null) {
          throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
      }
      return ICD10CodeSearchFragmentArgs(__question)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ICD10CodeSearchFragmentArgs {
      val __question : Question?
      if (savedStateHandle.contains("question")) {
        if (Parcelable::class.java.isAssignableFrom(Question::class.java) ||
            Serializable::class.java.isAssignableFrom(Question::class.java)) {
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
      return ICD10CodeSearchFragmentArgs(__question)
    }
  }
}
