/*
 * Carries the single visitId navigation argument for the rate-type editing dialog, converting it
 * to and from a Bundle and a SavedStateHandle under the same "visitId" key. Both factory methods
 * throw IllegalArgumentException when the key is absent or holds null, so a constructed instance
 * always holds a non-null id.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.ratetype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditRateTypeDialogArgs(val visitId: String) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("visitId", this.visitId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("visitId", this.visitId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditRateTypeDialogArgs {
            // Sets the class loader before any read so the Bundle unpacks its values with this
            // class's loader.
            bundle.setClassLoader(EditRateTypeDialogArgs::class.java.classLoader)
            if (!bundle.containsKey("visitId")) {
                throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
            }
            val visitId = bundle.getString("visitId")
                ?: throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value.")
            return EditRateTypeDialogArgs(visitId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditRateTypeDialogArgs {
            if (!savedStateHandle.contains("visitId")) {
                throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but maps to null passes the contains check and is rejected
            // here instead.
            val visitId = savedStateHandle.get<String>("visitId")
                ?: throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value")
            return EditRateTypeDialogArgs(visitId)
        }
    }
}
