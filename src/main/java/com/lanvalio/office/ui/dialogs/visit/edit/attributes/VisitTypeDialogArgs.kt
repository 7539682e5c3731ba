/*
 * Holds the single navigation argument of the visit type dialog, a nullable selected type id, and
 * converts it to and from a Bundle or a SavedStateHandle under the key selectedTypeId. The
 * argument is required: both readers throw IllegalArgumentException when the key is absent. A key
 * that is present with a null value yields a null id.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.attributes

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VisitTypeDialogArgs(
    val selectedTypeId: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key is written even when the id is null, so fromBundle later accepts it instead of
        // throwing.
        result.putString("selectedTypeId", this.selectedTypeId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("selectedTypeId", this.selectedTypeId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VisitTypeDialogArgs {
            // Sets the class loader before any read, so the bundle can unparcel its contents.
            bundle.setClassLoader(VisitTypeDialogArgs::class.java.classLoader)
            val __selectedTypeId : String?
            if (bundle.containsKey("selectedTypeId")) {
                __selectedTypeId = bundle.getString("selectedTypeId")
            } else {
                throw IllegalArgumentException("Required argument \"selectedTypeId\" is missing and does not have an android:defaultValue")
            }
            return VisitTypeDialogArgs(__selectedTypeId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VisitTypeDialogArgs {
            val __selectedTypeId : String?
            if (savedStateHandle.contains("selectedTypeId")) {
                __selectedTypeId = savedStateHandle["selectedTypeId"]
            } else {
                throw IllegalArgumentException("Required argument \"selectedTypeId\" is missing and does not have an android:defaultValue")
            }
            return VisitTypeDialogArgs(__selectedTypeId)
        }
    }
}
