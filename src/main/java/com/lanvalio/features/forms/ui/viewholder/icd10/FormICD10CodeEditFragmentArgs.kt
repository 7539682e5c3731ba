/*
 * Carries the three arguments of the ICD-10 code edit screen, a Question, the ICD10Code being
 * edited and an Int updateIndex, and converts them to and from a Bundle or a SavedStateHandle
 * under the keys "question", "code" and "updateIndex". The writers choose how to store each object
 * by checking at runtime whether its class is Parcelable or Serializable, and throw
 * UnsupportedOperationException if it is neither. The readers use the same keys and throw
 * IllegalArgumentException when a key is missing or holds null. Renaming a key on one side alone
 * breaks the round trip.
 */
package com.lanvalio.features.forms.ui.viewholder.icd10

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.caregiver.network.form.search.ICD10Code
import java.io.Serializable

/**
 * updateIndex is stored and read back without any range check, so any Int, including a negative
 * one, passes through unchanged.
 */
data class FormICD10CodeEditFragmentArgs(
    val question: Question,
    val code: ICD10Code,
    val updateIndex: Int
) : NavArgs {
    /**
     * Parcelable is tested before Serializable, so a class implementing both is always written
     * with putParcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, not on the instance, so every call takes the
        // same branch for a given Question type.
        if (Parcelable::class.java.isAssignableFrom(Question::class.java)) {
            result.putParcelable("question", this.question as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Question::class.java)) {
            result.putSerializable("question", this.question as Serializable)
        } else {
            throw UnsupportedOperationException(Question::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ICD10Code::class.java)) {
            result.putParcelable("code", this.code as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ICD10Code::class.java)) {
            result.putSerializable("code", this.code as Serializable)
        } else {
            throw UnsupportedOperationException(ICD10Code::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Stored as a primitive int, which fromBundle reads back with getInt.
        result.putInt("updateIndex", this.updateIndex)
        return result
    }

    /**
     * Uses the same three keys and the same Parcelable-first order as toBundle. The result is a
     * new handle holding only these entries.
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
        if (Parcelable::class.java.isAssignableFrom(ICD10Code::class.java)) {
            result.set("code", this.code as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ICD10Code::class.java)) {
            result.set("code", this.code as Serializable)
        } else {
            throw UnsupportedOperationException(ICD10Code::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Stored boxed; fromSavedStateHandle rejects a null here instead of defaulting it.
        result.set("updateIndex", this.updateIndex)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FormICD10CodeEditFragmentArgs {
            // Pointing the bundle at this class's loader lets it unmarshal Parcelable values of
            // app classes; without it, reading them can fail because the class is not found.
            bundle.classLoader = FormICD10CodeEditFragmentArgs::class.java.classLoader
            val __question : Question?
            if (bundle.containsKey("question")) {
                // Either interface is enough when reading, because get returns the stored object
                // as it is. The cast throws ClassCastException if the key holds some other type.
                if (Parcelable::class.java.isAssignableFrom(Question::class.java) ||
                    Serializable::class.java.isAssignableFrom(Question::class.java)) {
                    __question = bundle.get("question") as Question?
                } else {
                    throw UnsupportedOperationException(Question::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but null is rejected just like a missing key, only with a
                // different message.
                if (__question == null) {
                    throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
            }
            val __code : ICD10Code?
            if (bundle.containsKey("code")) {
                if (Parcelable::class.java.isAssignableFrom(ICD10Code::class.java) ||
                    Serializable::class.java.isAssignableFrom(ICD10Code::class.java)) {
                    __code = bundle.get("code") as ICD10Code?
                } else {
                    throw UnsupportedOperationException(ICD10Code::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__code == null) {
                    throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
            }
            val __updateIndex : Int
            // The containsKey check matters because getInt returns 0 for an absent key, which
            // would look the same as a real index of 0.
            if (bundle.containsKey("updateIndex")) {
                __updateIndex = bundle.getInt("updateIndex")
            } else {
                throw IllegalArgumentException("Required argument \"updateIndex\" is missing and does not have an android:defaultValue")
            }
            return FormICD10CodeEditFragmentArgs(__question, __code, __updateIndex)
        }

        /**
         * Mirrors fromBundle but reads through the handle's typed get, so no class loader needs
         * setting.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FormICD10CodeEditFragmentArgs {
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
            val __code : ICD10Code?
            if (savedStateHandle.contains("code")) {
                if (Parcelable::class.java.isAssignableFrom(ICD10Code::class.java) ||
                    Serializable::class.java.isAssignableFrom(ICD10Code::class.java)) {
                    __code = savedStateHandle.get<ICD10Code?>("code")
                } else {
                    throw UnsupportedOperationException(ICD10Code::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__code == null) {
                    throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
            }
            // Nullable because get can return null for a key that exists; that case throws below.
            val __updateIndex : Int?
            if (savedStateHandle.contains("updateIndex")) {
                __updateIndex = savedStateHandle.get<Int>("updateIndex")
                if (__updateIndex == null) {
                    throw IllegalArgumentException("Argument \"updateIndex\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"updateIndex\" is missing and does not have an android:defaultValue")
            }
            // All three locals are non-null here, because every path that left one null has
            // thrown.
            return FormICD10CodeEditFragmentArgs(__question, __code, __updateIndex)
        }
    }
}
