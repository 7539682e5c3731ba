/*
 * Carries the one required visitId argument of the premium-reasons dialog. It converts that
 * argument to and from a Bundle or a SavedStateHandle, always under the key "visitId". Both
 * readers throw IllegalArgumentException when the key is missing or holds null, so any instance
 * they build has a non-null id.
 */
package com.lanvalio.office.ui.dialogs.visit.edit.premium.reasons

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditPremiumReasonsDialogArgs(
    val visitId: String
) : NavArgs {
    /**
     * Writes under the same key that fromBundle reads, so a Bundle built here reads back into an
     * equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("visitId", this.visitId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["visitId"] = this.visitId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditPremiumReasonsDialogArgs {
            // Points the bundle at this class's loader before any value is read from it.
            bundle.classLoader = EditPremiumReasonsDialogArgs::class.java.classLoader
            val __visitId : String?
            if (bundle.containsKey("visitId")) {
                __visitId = bundle.getString("visitId")
                // A key that is present but holds null gets its own error message, separate from
                // the missing-key message below.
                if (__visitId == null) {
                    throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw
                        IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
            }
            return EditPremiumReasonsDialogArgs(__visitId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EditPremiumReasonsDialogArgs {
            // Unlike fromBundle, no class loader is set here. The handle hands back the object it
            // stores.
            val __visitId : String?
            if (savedStateHandle.contains("visitId")) {
                __visitId = savedStateHandle["visitId"]
                if (__visitId == null) {
                    throw IllegalArgumentException("Argument \"visitId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw
                        IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue")
            }
            return EditPremiumReasonsDialogArgs(__visitId)
        }
    }
}
