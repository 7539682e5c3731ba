/*
 * Carries the visit details screen's navigation arguments: a required jobId string and an optional
 * mode string. They are converted to and from a Bundle or a SavedStateHandle under the keys
 * "jobId" and "mode". Each to-method mirrors its from-method, so a value written by toBundle reads
 * back unchanged through fromBundle, and likewise for the handle. Reading throws
 * IllegalArgumentException when jobId is absent or null, while an absent mode simply becomes null.
 */
package com.selsano.client.ui.visits.screens.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VisitDetailsFragmentArgs(
    val jobId: String,

    val mode: String? = null
) : NavArgs {
    /**
     * Both keys are always written, so mode is stored even when null; fromBundle then finds the
     * key and reads null back, which matches the default.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("mode", this.mode)
        result.putString("jobId", this.jobId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("mode", this.mode)
        result.set("jobId", this.jobId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VisitDetailsFragmentArgs {
            // The class loader is set before any read so the bundle unparcels its contents with
            // this class's loader.
            bundle.classLoader = VisitDetailsFragmentArgs::class.java.classLoader
            val __mode : String?
            if (bundle.containsKey("mode")) {
                __mode = bundle.getString("mode")
            } else {
                __mode = null
            }
            // jobId must be present and non-null: a missing key and a key holding null each throw,
            // with different messages.
            val __jobId : String?
            if (bundle.containsKey("jobId")) {
                __jobId = bundle.getString("jobId")
                if (__jobId == null) {
                    throw IllegalArgumentException("Argument \"jobId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"jobId\" is missing and does not have an android:defaultValue")
            }
            return VisitDetailsFragmentArgs(__jobId, __mode)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VisitDetailsFragmentArgs {
            val __mode : String?
            if (savedStateHandle.contains("mode")) {
                __mode = savedStateHandle["mode"]
            } else {
                __mode = null
            }
            // Same rule as fromBundle: the jobId key must exist in the handle and hold a non-null
            // value, or IllegalArgumentException is thrown.
            val __jobId : String?
            if (savedStateHandle.contains("jobId")) {
                __jobId = savedStateHandle["jobId"]
                if (__jobId == null) {
                    throw IllegalArgumentException("Argument \"jobId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"jobId\" is missing and does not have an android:defaultValue")
            }
            return VisitDetailsFragmentArgs(__jobId, __mode)
        }
    }
}
