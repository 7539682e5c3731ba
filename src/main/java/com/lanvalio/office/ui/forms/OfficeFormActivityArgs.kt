/*
 * Holds the arguments for OfficeFormActivity, a required Form and a readOnly flag that defaults to
 * false, and converts them to and from a Bundle or a SavedStateHandle. The writers and readers
 * share the keys "form" and "readOnly", so renaming a key in one method means renaming it in all
 * four. Form is stored as Parcelable if its class implements Parcelable, otherwise as
 * Serializable. If it implements neither, every method that handles it throws
 * UnsupportedOperationException.
 */
package com.lanvalio.office.ui.forms

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selsano.core.model.caregiver.network.form.Form
import java.io.Serializable

data class OfficeFormActivityArgs(
    val form: Form,
    val readOnly: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the Form class, not on the instance, so every call takes the same
        // branch.
        if (Parcelable::class.java.isAssignableFrom(Form::class.java)) {
            result.putParcelable("form", this.form as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Form::class.java)) {
            result.putSerializable("form", this.form as Serializable)
        } else {
            throw UnsupportedOperationException(Form::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("readOnly", this.readOnly)
        return result
    }

    /**
     * Writes the same two keys into a new SavedStateHandle, and fromSavedStateHandle reads them
     * back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Form::class.java)) {
            result.set("form", this.form as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Form::class.java)) {
            result.set("form", this.form as Serializable)
        } else {
            throw UnsupportedOperationException(Form::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("readOnly", this.readOnly)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OfficeFormActivityArgs {
            // The class loader that loaded OfficeFormActivityArgs is set on the bundle before
            // reading, so that the stored Form can be unmarshalled.
            bundle.setClassLoader(OfficeFormActivityArgs::class.java.classLoader)
            val __form : Form
            if (bundle.containsKey("form")) {
                if (Parcelable::class.java.isAssignableFrom(Form::class.java) ||
                    Serializable::class.java.isAssignableFrom(Form::class.java)) {
                    // A "form" key that holds null is rejected with IllegalArgumentException, just
                    // as a missing key is.
                    __form = bundle.get("form") as Form?
                        ?: throw IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Form::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"form\" is missing and does not have an android:defaultValue")
            }
            val __readOnly : Boolean
            // A missing readOnly falls back to false, matching the constructor default. For
            // example, a bundle holding only "form" yields readOnly false.
            if (bundle.containsKey("readOnly")) {
                __readOnly = bundle.getBoolean("readOnly")
            } else {
                __readOnly = false
            }
            return OfficeFormActivityArgs(form = __form, readOnly = __readOnly)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OfficeFormActivityArgs {
            val __form : Form?
            if (savedStateHandle.contains("form")) {
                if (Parcelable::class.java.isAssignableFrom(Form::class.java) ||
                    Serializable::class.java.isAssignableFrom(Form::class.java)) {
                    __form = savedStateHandle.get<Form?>("form")
                    if (__form == null) {
                        throw IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(Form::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"form\" is missing and does not have an android:defaultValue")
            }
            val __readOnly : Boolean?
            if (savedStateHandle.contains("readOnly")) {
                // fromBundle reads this key through getBoolean, but here a readOnly key stored
                // with a null value throws IllegalArgumentException.
                __readOnly = savedStateHandle["readOnly"]
                if (__readOnly == null) {
                    throw IllegalArgumentException("Argument \"readOnly\" of type boolean does not support null values")
                }
            } else {
                __readOnly = false
            }
            return OfficeFormActivityArgs(form = __form, readOnly = __readOnly)
        }
    }
}
