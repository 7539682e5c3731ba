/*
 * Converts the dialog's single required visitId argument between a typed value and either a Bundle
 * or a SavedStateHandle. The to-methods write the value under the key "visitId". The from-methods
 * read it back and throw IllegalArgumentException if the key is absent or holds null, so a built
 * instance always has a non-null id.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.addresses

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditVisitAddressDialogArgs(
    val visitId: String
) : NavArgs {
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
        fun fromBundle(bundle: Bundle): EditVisitAddressDialogArgs {
            // The class loader is set before any value is read, so the Bundle unparcels with this
            // class's loader.
            bundle.classLoader = EditVisitAddressDialogArgs::class.java.classLoader
            // A missing key and a null value fail separately: an absent key throws here, and a
            // present key holding null throws below.
            val __visitId : String? = if (bundle.containsKey("visitId")) {
                bundle.getString("visitId")
            } else {
                throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
            }
            return if (__visitId != null) {
                EditVisitAddressDialogArgs(
                    __visitId
                )
            } else {
                throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value.")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditVisitAddressDialogArgs {
            // This follows the same two checks as fromBundle, using contains and get on the
            // handle; no class loader step is needed here.
            val __visitId : String? = if (savedStateHandle.contains("visitId")) {
                savedStateHandle["visitId"]
            } else {
                throw IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
            }
            return if (__visitId != null) {
                EditVisitAddressDialogArgs(
                    __visitId
                )
            } else {
                throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value")
            }
        }
    }
}
