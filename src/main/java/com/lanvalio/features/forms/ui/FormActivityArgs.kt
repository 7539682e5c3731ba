/*
 * Carries the form screen's navigation arguments: a required Form and a readOnly flag that
 * defaults to false. The to-methods write both values into a Bundle or a SavedStateHandle under
 * the keys "form" and "readOnly". The companion from-methods read those same keys back, so the
 * strings must match on both sides. Form is stored as Parcelable if its class implements that
 * interface, otherwise as Serializable; if it implements neither, every method throws
 * UnsupportedOperationException. Reading throws IllegalArgumentException when the form is missing
 * or null.
 */
package com.lanvalio.features.forms.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selsano.core.model.caregiver.network.form.Form
import java.io.Serializable

data class FormActivityArgs(
    val form: Form,
    val readOnly: Boolean = false
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check inspects Form's declared class rather than the instance, so every call takes
        // the same branch.
        if (Parcelable::class.java.isAssignableFrom(Form::class.java)) {
            result.putParcelable("form", this.form as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Form::class.java)) {
            result.putSerializable("form", this.form as Serializable)
        } else {
            throw UnsupportedOperationException(
                    Form::class.java.name
                            + " must implement Parcelable or Serializable or must"
                            + " be an Enum.")
        }
        result.putBoolean("readOnly", this.readOnly)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(Form::class.java)) {
            result.set("form", this.form as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Form::class.java)) {
            result.set("form", this.form as Serializable)
        } else {
            throw UnsupportedOperationException(
                    Form::class.java.name
                            + " must implement Parcelable or Serializable or must"
                            + " be an Enum.")
        }
        result["readOnly"] = this.readOnly
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FormActivityArgs {
            // The bundle's class loader is set to this class's loader before any read, so that
            // unparcelling can locate app classes such as Form.
            bundle.classLoader = FormActivityArgs::class.java.classLoader
            val __form : Form?
            if (bundle.containsKey("form")) {
                if (Parcelable::class.java.isAssignableFrom(Form::class.java) ||
                        Serializable::class.java.isAssignableFrom(Form::class.java)) {
                    // Both storage kinds are read back with the untyped get and cast to Form?; a
                    // stored value of another type would fail this cast.
                    __form = bundle.get("form") as Form?
                } else {
                    throw UnsupportedOperationException(Form::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
                if (__form == null) {
                    throw IllegalArgumentException("""Argument "form" is marked as non-null but was passed a null value.""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"form\" is" +
                        " missing and does not have an android:defaultValue")
            }
            val readOnly : Boolean
            if (bundle.containsKey("readOnly")) {
                // getBoolean is reached only when the key exists, so a missing flag falls through
                // to the default of false.
                readOnly = bundle.getBoolean("readOnly")
            } else {
                readOnly = false
            }
            return FormActivityArgs(__form, readOnly)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FormActivityArgs {
            val __form : Form?
            if (savedStateHandle.contains("form")) {
                if (Parcelable::class.java.isAssignableFrom(Form::class.java) ||
                        Serializable::class.java.isAssignableFrom(Form::class.java)) {
                    // The generic getter infers Form? from the declared type, so no explicit cast
                    // appears here.
                    __form = savedStateHandle["form"]
                } else {
                    throw UnsupportedOperationException(Form::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
                if (__form == null) {
                    throw IllegalArgumentException("""Argument "form" is marked as non-null but was passed a null value""")
                }
            } else {
                throw IllegalArgumentException("Required argument \"form\" is" +
                        " missing and does not have an android:defaultValue")
            }
            val readOnly : Boolean?
            if (savedStateHandle.contains("readOnly")) {
                readOnly = savedStateHandle["readOnly"]
                // Unlike fromBundle, a readOnly entry that is present but null is rejected here,
                // because the handle can hold a null where Bundle.getBoolean would return false.
                if (readOnly == null) {
                    throw IllegalArgumentException("""Argument "readOnly" of type boolean does not support null values""")
                }
            } else {
                readOnly = false
            }
            // Both branches above leave readOnly non-null, which lets it be passed as a plain
            // Boolean.
            return FormActivityArgs(__form, readOnly)
        }
    }
}
