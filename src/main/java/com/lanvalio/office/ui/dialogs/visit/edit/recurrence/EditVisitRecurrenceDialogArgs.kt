/*
 * Carries the dialog's one required argument, visitId, between a Bundle or SavedStateHandle and a
 * typed object. Both readers throw IllegalArgumentException for a missing key or a null value, so
 * a built instance always holds a non-null id. The key "visitId" must match across all four
 * conversions.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.recurrence

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class EditVisitRecurrenceDialogArgs(
    val visitId: String,
) : NavArgs {
    fun toBundle(): Bundle =
        Bundle().apply {
            putString("visitId", this@EditVisitRecurrenceDialogArgs.visitId)
        }

    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().apply {
            set("visitId", this@EditVisitRecurrenceDialogArgs.visitId)
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditVisitRecurrenceDialogArgs {
            // The class loader is set before any read so the bundle unparcels its values with this
            // class's loader.
            bundle.classLoader = EditVisitRecurrenceDialogArgs::class.java.classLoader
            val __visitId : String?
            if (bundle.containsKey("visitId")) {
                __visitId = bundle.getString("visitId")
                if (__visitId == null) {
                    throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
            }
            return EditVisitRecurrenceDialogArgs(__visitId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditVisitRecurrenceDialogArgs {
            val __visitId : String?
            if (savedStateHandle.contains("visitId")) {
                __visitId = savedStateHandle["visitId"]
                if (__visitId == null) {
                    throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
            }
            return EditVisitRecurrenceDialogArgs(__visitId)
        }
    }
}
