/*
 * Holds the dialog's three arguments and converts them to and from a Bundle or a SavedStateHandle
 * under the keys title, value and isNumberInput. The to* methods write all three keys, so their
 * output passes the matching from* checks. Each from* reader requires every key to be present and
 * throws IllegalArgumentException otherwise. title must be non-null, while value may be null as
 * long as its key exists.
 */
package com.lanvalio.office.ui.leads.dialog

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TextInputDialogArgs(
    val title: String,
    val value: String?,
    val isNumberInput: Boolean
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle() = bundleOf(
            "title" to this.title,
            "value" to this.value,
            "isNumberInput" to this.isNumberInput
    )

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle() = SavedStateHandle().also {
            it["title"] = this.title
            it["value"] = this.value
            it["isNumberInput"] = this.isNumberInput

    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TextInputDialogArgs {
            // Sets the class loader the bundle uses to unparcel its contents, before the first
            // read.
            bundle.classLoader = TextInputDialogArgs::class.java.classLoader
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __value : String?
            if (bundle.containsKey("value")) {
                // A present key holding null is accepted. For example,
                // TextInputDialogArgs("Budget", null, true).toBundle() stores value as null, and
                // fromBundle reads it back as null. A bundle without the key throws instead.
                __value = bundle.getString("value")
            } else {
                throw IllegalArgumentException("Required argument \"value\" is missing and does not have an android:defaultValue")
            }
            val __isNumberInput : Boolean
            if (bundle.containsKey("isNumberInput")) {
                // Bundle.getBoolean returns false when the stored value is not a Boolean, so a
                // wrongly typed value is not rejected here.
                __isNumberInput = bundle.getBoolean("isNumberInput")
            } else {
                throw IllegalArgumentException("Required argument \"isNumberInput\" is missing and does not have an android:defaultValue")
            }
            return TextInputDialogArgs(__title, __value, __isNumberInput)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TextInputDialogArgs {
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __value : String?
            if (savedStateHandle.contains("value")) {
                __value = savedStateHandle["value"]
            } else {
                throw IllegalArgumentException("Required argument \"value\" is missing and does not have an android:defaultValue")
            }
            val __isNumberInput : Boolean?
            if (savedStateHandle.contains("isNumberInput")) {
                // Unlike fromBundle, this reader checks for a null stored under isNumberInput and
                // rejects it.
                __isNumberInput = savedStateHandle["isNumberInput"]
                if (__isNumberInput == null) {
                    throw IllegalArgumentException("Argument \"isNumberInput\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isNumberInput\" is missing and does not have an android:defaultValue")
            }
            return TextInputDialogArgs(__title, __value, __isNumberInput)
        }
    }
}
