/*
 * Carries the four arguments of the medication option edit screen and converts them to and from a
 * Bundle and a SavedStateHandle under the keys "question", "parentMedicationName", "option" and
 * "updateIndex". toBundle pairs with fromBundle, and toSavedStateHandle pairs with
 * fromSavedStateHandle, so a key renamed in a writer must also be renamed in its reader. On every
 * conversion, Question and MedicationOption are checked by reflection for Parcelable or
 * Serializable, and the store call is chosen from that result. If neither interface applies, an
 * UnsupportedOperationException is thrown. Only question must be non-null, but the keys for
 * parentMedicationName and option must still be present when reading.
 */
package com.lanvalio.features.forms.ui.viewholder.medication

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.caregiver.network.form.search.MedicationOption
import java.io.Serializable

data class FormMedicationOptionEditFragmentArgs(
    val question: Question,
    val parentMedicationName: String?,
    val option: MedicationOption?,
    val updateIndex: Int
) : NavArgs {
    /**
     * The Parcelable check runs first, so a type that implements both interfaces is stored with
     * putParcelable.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Question::class.java)) {
            result.putParcelable("question", this.question as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Question::class.java)) {
            result.putSerializable("question", this.question as Serializable)
        } else {
            throw UnsupportedOperationException(Question::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // putString records the key even when the name is null, and fromBundle depends on that
        // because it requires the key to exist.
        result.putString("parentMedicationName", this.parentMedicationName)
        if (Parcelable::class.java.isAssignableFrom(MedicationOption::class.java)) {
            // The nullable cast lets a null option through, which is stored as a present key with
            // a null value.
            result.putParcelable("option", this.option as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MedicationOption::class.java)) {
            result.putSerializable("option", this.option as Serializable?)
        } else {
            throw UnsupportedOperationException(MedicationOption::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("updateIndex", this.updateIndex)
        return result
    }

    /**
     * Writes the same keys as toBundle. Setting a null value still records the key, so contains
     * returns true for it on read.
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
        result.set("parentMedicationName", this.parentMedicationName)
        if (Parcelable::class.java.isAssignableFrom(MedicationOption::class.java)) {
            result.set("option", this.option as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(MedicationOption::class.java)) {
            result.set("option", this.option as Serializable?)
        } else {
            throw UnsupportedOperationException(MedicationOption::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("updateIndex", this.updateIndex)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FormMedicationOptionEditFragmentArgs {
            // The class loader is set before any get so the Bundle can unparcel the app's own
            // classes, such as Question and MedicationOption.
            bundle.classLoader = FormMedicationOptionEditFragmentArgs::class.java.classLoader
            // Keys are checked in the order question, parentMedicationName, option, updateIndex.
            // Each missing key throws IllegalArgumentException, so the first missing key in that
            // order is the one reported.
            if (!bundle.containsKey("question")) {
                throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(Question::class.java) || Serializable::class.java.isAssignableFrom(Question::class.java)) {
                // Of the four values, only question is rejected when its key is present but holds
                // null.
                val question = bundle.get("question") as Question?
                    ?: throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.")
                if (!bundle.containsKey("parentMedicationName")) {
                    throw IllegalArgumentException("Required argument \"parentMedicationName\" is missing and does not have an android:defaultValue")
                } else {
                    val parentMedicationName = bundle.getString("parentMedicationName")
                    if (!bundle.containsKey("option")) {
                        throw IllegalArgumentException("Required argument \"option\" is missing and does not have an android:defaultValue")
                    } else if (!Parcelable::class.java.isAssignableFrom(MedicationOption::class.java) && !Serializable::class.java.isAssignableFrom(MedicationOption::class.java)) {
                        throw UnsupportedOperationException(MedicationOption::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    } else {
                        // option may legitimately be null here.
                        val option = bundle.get("option") as MedicationOption?
                        if (!bundle.containsKey("updateIndex")) {
                            throw IllegalArgumentException("Required argument \"updateIndex\" is missing and does not have an android:defaultValue")
                        } else {
                            // getInt falls back to 0 if the stored value is not an Int; presence
                            // was already checked above.
                            val updateIndex = bundle.getInt("updateIndex")
                            return FormMedicationOptionEditFragmentArgs(question, parentMedicationName, option, updateIndex)
                        }
                    }
                }
            } else {
                throw UnsupportedOperationException(Question::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FormMedicationOptionEditFragmentArgs {
            // Mirrors fromBundle key by key, reading each value with get and a cast instead of
            // typed getters.
            if (!savedStateHandle.contains("question")) {
                throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(Question::class.java) || Serializable::class.java.isAssignableFrom(Question::class.java)) {
                val question = savedStateHandle.get<Any?>("question") as Question?
                    ?: throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value")
                if (!savedStateHandle.contains("parentMedicationName")) {
                    throw IllegalArgumentException("Required argument \"parentMedicationName\" is missing and does not have an android:defaultValue")
                } else {
                    val parentMedicationName = savedStateHandle.get<Any?>("parentMedicationName") as String?
                    if (!savedStateHandle.contains("option")) {
                        throw IllegalArgumentException("Required argument \"option\" is missing and does not have an android:defaultValue")
                    } else if (!Parcelable::class.java.isAssignableFrom(MedicationOption::class.java) && !Serializable::class.java.isAssignableFrom(MedicationOption::class.java)) {
                        throw UnsupportedOperationException(MedicationOption::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    } else {
                        val option = savedStateHandle.get<Any?>("option") as MedicationOption?
                        if (!savedStateHandle.contains("updateIndex")) {
                            throw IllegalArgumentException("Required argument \"updateIndex\" is missing and does not have an android:defaultValue")
                        } else {
                            // Unlike fromBundle, which falls back to 0, an updateIndex key holding
                            // null is rejected here.
                            val updateIndex = savedStateHandle.get<Any?>("updateIndex") as Int?
                                ?: throw IllegalArgumentException("Argument \"updateIndex\" of type integer does not support null values")
                            return FormMedicationOptionEditFragmentArgs(question, parentMedicationName, option, updateIndex)
                        }
                    }
                }
            } else {
                throw UnsupportedOperationException(Question::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }
}
