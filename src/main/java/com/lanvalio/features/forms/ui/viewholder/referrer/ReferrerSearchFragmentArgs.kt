/*
 * Holds the screen's one required argument, a Question, and moves it in and out of a Bundle or
 * SavedStateHandle under the key "question". In each direction the code checks at runtime whether
 * Question is Parcelable or Serializable and chooses the matching put or read. If it is neither,
 * an UnsupportedOperationException is thrown. Both readers throw IllegalArgumentException when the
 * key is absent or holds null, so a built instance always has a non-null question.
 */
package com.lanvalio.features.forms.ui.viewholder.referrer

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.selsano.core.model.caregiver.network.form.Question

import java.io.Serializable

data class ReferrerSearchFragmentArgs(
    val question: Question
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a Question that implements both interfaces is stored as
        // Parcelable.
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
     * This uses the same key and the same type check as toBundle, so fromSavedStateHandle can read
     * the value back.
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
        fun fromBundle(bundle: Bundle): ReferrerSearchFragmentArgs {
            // The class loader is set so the bundle can rebuild the app's Question class when it
            // unmarshals the value.
            bundle.classLoader = ReferrerSearchFragmentArgs::class.java.classLoader
            val __question : Question?
            if (bundle.containsKey("question")) {
                if (Parcelable::class.java.isAssignableFrom(Question::class.java) ||
                        Serializable::class.java.isAssignableFrom(Question::class.java)) {
                    // The raw value is cast. If something other than a Question is stored under
                    // the key, this throws ClassCastException, not IllegalArgumentException.
                    __question = bundle.get("question") as Question?
                    if (__question == null) {
                        throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Question::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
            }
            return ReferrerSearchFragmentArgs(__question)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReferrerSearchFragmentArgs {
            val __question : Question?
            if (savedStateHandle.contains("question")) {
                if (Parcelable::class.java.isAssignableFrom(Question::class.java) ||
                        Serializable::class.java.isAssignableFrom(Question::class.java)) {
                    // The typed get performs the same cast as the Bundle path.
                    __question = savedStateHandle.get<Question?>("question")
                    if (__question == null) {
                        throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(Question::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
            }
            return ReferrerSearchFragmentArgs(__question)
        }
    }
}
