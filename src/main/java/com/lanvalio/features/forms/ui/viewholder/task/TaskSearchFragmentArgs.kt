/*
 * Carries the single required question argument for the task search screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "question". Writing picks Parcelable or
 * Serializable storage by checking Question's class at runtime, and reading checks the same before
 * casting. Both readers reject a missing key or a null value with IllegalArgumentException, and
 * every path throws UnsupportedOperationException if Question implements neither interface.
 */
package com.lanvalio.features.forms.ui.viewholder.task

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.selsano.core.model.caregiver.network.form.Question

import java.io.Serializable

data class TaskSearchFragmentArgs(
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
     * Uses the same key and type choice as toBundle, but stores into a SavedStateHandle instead of
     * a Bundle.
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
        fun fromBundle(bundle: Bundle): TaskSearchFragmentArgs {
            // Set before reading so that unparcelling the Question can find its class through this
            // class loader.
            bundle.classLoader = TaskSearchFragmentArgs::class.java.classLoader
            val __question : Question?
            if (bundle.containsKey("question")) {
                if (Parcelable::class.java.isAssignableFrom(Question::class.java) ||
                        Serializable::class.java.isAssignableFrom(Question::class.java)) {
                    // bundle.get returns whichever form was stored; the cast to Question? throws
                    // ClassCastException if the key holds some other type.
                    __question = bundle.get("question") as Question?
                } else {
                    throw UnsupportedOperationException(Question::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is an error, reported separately from a
                // missing key.
                if (__question == null) {
                    throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
            }
            // Reached only when the key existed and held a non-null Question.
            return TaskSearchFragmentArgs(__question)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TaskSearchFragmentArgs {
            val __question : Question?
            if (savedStateHandle.contains("question")) {
                if (Parcelable::class.java.isAssignableFrom(Question::class.java) ||
                        Serializable::class.java.isAssignableFrom(Question::class.java)) {
                    // Unlike fromBundle, no class loader is set before reading.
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
            return TaskSearchFragmentArgs(__question)
        }
    }
}
