/*
 * Holds the booking fragment's navigation arguments: an optional visit id and an offline-mode flag
 * that defaults to true. Both are written to and read from a Bundle or a SavedStateHandle under
 * the same string keys. A missing key falls back to the constructor default.
 */
package com.selsano.client.ui.booking

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BookingFragmentArgs(
    val visitId: String? = null,
    val useOfflineMode: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("visitId", this@BookingFragmentArgs.visitId)
            putBoolean("useOfflineMode", this@BookingFragmentArgs.useOfflineMode)
        }
    }

    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().also {
            it["visitId"] = this.visitId
            it["useOfflineMode"] = this.useOfflineMode
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingFragmentArgs {
            // Sets the class loader before any value is read, so the bundle unparcels with this
            // app's classes.
            bundle.classLoader = BookingFragmentArgs::class.java.classLoader
            val visitId = if (bundle.containsKey("visitId")) {
                bundle.getString("visitId")
            } else {
                null
            }
            val useOfflineMode = if (bundle.containsKey("useOfflineMode")) {
                bundle.getBoolean("useOfflineMode")
            } else {
                // A missing flag falls back to true, as the constructor does; for example, an
                // empty bundle yields BookingFragmentArgs(null, true).
                true
            }
            return BookingFragmentArgs(visitId, useOfflineMode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BookingFragmentArgs {
            val visitId = if (savedStateHandle.contains("visitId")) {
                savedStateHandle.get<String>("visitId")
            } else {
                null
            }
            val useOfflineMode = if (savedStateHandle.contains("useOfflineMode")) {
                // A key that is present but holds null is rejected here. The Bundle path never
                // meets this case, because getBoolean cannot return null.
                savedStateHandle.get<Boolean>("useOfflineMode") ?: throw IllegalArgumentException("Argument \"useOfflineMode\" of type boolean does not support null values")
            } else {
                true
            }
            return BookingFragmentArgs(visitId, useOfflineMode)
        }
    }
}
