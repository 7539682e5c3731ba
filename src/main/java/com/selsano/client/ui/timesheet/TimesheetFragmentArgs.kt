/*
 * Holds the timesheet screen's arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "paystubId" and "timesheetNum". Both from-methods require
 * paystubId and reject a stored null for either key. When the timesheetNum key is absent, they
 * fall back to an empty string.
 */
package com.selsano.client.ui.timesheet

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * timesheetNum defaults to an empty string, so callers may pass only paystubId.
 */
data class TimesheetFragmentArgs(
    val paystubId: String,
    val timesheetNum: String = ""
) : NavArgs {
    /**
     * These keys must match the ones read in fromBundle, so a round trip gives back equal
     * arguments.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("paystubId", this.paystubId)
        result.putString("timesheetNum", this.timesheetNum)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["paystubId"] = this.paystubId
        result["timesheetNum"] = this.timesheetNum
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TimesheetFragmentArgs {
            val tmp: String
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = TimesheetFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("paystubId")) {
                throw IllegalArgumentException("Required argument \"paystubId\" is missing and does not have an android:defaultValue")
            }
            val paystubId = bundle.getString("paystubId")
                ?: throw IllegalArgumentException("Argument \"paystubId\" is marked as non-null but was passed a null value.")
            // An absent key gives an empty string, but a key stored with a null value throws. For
            // example, a bundle holding only paystubId "A" yields TimesheetFragmentArgs("A", "").
            if (bundle.containsKey("timesheetNum")) {
                tmp = bundle.getString("timesheetNum")
                    ?: throw IllegalArgumentException("Argument \"timesheetNum\" is marked as non-null but was passed a null value.")
            } else {
                tmp = ""
            }
            return TimesheetFragmentArgs(paystubId, tmp)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TimesheetFragmentArgs {
            val tmp: String
            if (!savedStateHandle.contains("paystubId")) {
                throw IllegalArgumentException("Required argument \"paystubId\" is missing and does not have an android:defaultValue")
            }
            // The cast throws ClassCastException if a non-String value is stored under the key.
            val paystubId = savedStateHandle.get("paystubId") as String?
                ?: throw IllegalArgumentException("Argument \"paystubId\" is marked as non-null but was passed a null value")
            if (savedStateHandle.contains("timesheetNum")) {
                tmp = savedStateHandle.get("timesheetNum") as String?
                    ?: throw IllegalArgumentException("Argument \"timesheetNum\" is marked as non-null but was passed a null value")
            } else {
                tmp = ""
            }
            return TimesheetFragmentArgs(paystubId, tmp)
        }
    }
}
