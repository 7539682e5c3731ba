/*
 * Carries the one required Question argument of the medication search screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key "question". The two to-methods write the
 * value and the two from-methods read it back, so that key string must match across all four. Each
 * method checks at run time whether the Question class is Parcelable or Serializable to choose how
 * to store or accept the value, and throws UnsupportedOperationException if it is neither.
 */
package com.lanvalio.features.forms.ui.viewholder.medication

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selsano.core.model.caregiver.network.form.Question
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class MedicationSearchFragmentArgs(
    val question: Question
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a Question class that implements both interfaces is
        // stored as a Parcelable.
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
        fun fromBundle(bundle: Bundle): MedicationSearchFragmentArgs {
            // Setting the class loader lets the Bundle find the Question class when it unparcels
            // the stored value; without it, reading a custom Parcelable can fail.
            bundle.classLoader = MedicationSearchFragmentArgs::class.java.classLoader
            val __question : Question?
            if (bundle.containsKey("question")) {
                // Both storage kinds are read back with the same cast, so it does not matter here
                // which one was used when writing.
                if (Parcelable::class.java.isAssignableFrom(Question::class.java) ||
                    Serializable::class.java.isAssignableFrom(Question::class.java)) {
                    __question = bundle.get("question") as Question?
                } else {
                    throw UnsupportedOperationException(Question::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, as is a missing key below, so
                // the returned args always hold a non-null question.
                if (__question == null) {
                    throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
            }
            return MedicationSearchFragmentArgs(__question)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                MedicationSearchFragmentArgs {
            val __question : Question?
            if (savedStateHandle.contains("question")) {
                if (Parcelable::class.java.isAssignableFrom(Question::class.java) ||
                    Serializable::class.java.isAssignableFrom(Question::class.java)) {
                    // The typed get returns the stored value cast to Question?, with no class
                    // loader step as in fromBundle.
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
            return MedicationSearchFragmentArgs(__question)
        }
    }
}
