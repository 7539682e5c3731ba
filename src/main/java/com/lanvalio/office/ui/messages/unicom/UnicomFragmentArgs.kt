/*
 * Carries the two required arguments for the unicom screen, threadId and contactName, and converts
 * them to and from a Bundle or a SavedStateHandle under keys equal to the property names. Each
 * reader checks threadId first, then contactName. It throws IllegalArgumentException at the first
 * key that is absent or holds null, so a built instance never has a null field.
 */
package com.lanvalio.office.ui.messages.unicom

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class UnicomFragmentArgs(
    val threadId: String,

    val contactName: String
) : NavArgs {
    /**
     * This is the write side of fromBundle, and its keys must stay identical to the ones read
     * there or a round trip will throw.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("threadId", this.threadId)
        result.putString("contactName", this.contactName)
        return result
    }

    /**
     * Writing the same keys into a fresh handle lets fromSavedStateHandle rebuild an equal
     * instance.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("threadId", this.threadId)
        result.set("contactName", this.contactName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UnicomFragmentArgs {
            // Sets the loader the bundle uses to unparcel its values before any read.
            bundle.classLoader = UnicomFragmentArgs::class.java.classLoader
            val __threadId : String?
            if (bundle.containsKey("threadId")) {
                __threadId = bundle.getString("threadId")
                if (__threadId == null) {
                    throw IllegalArgumentException("Argument \"threadId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            }
            val __contactName : String?
            if (bundle.containsKey("contactName")) {
                __contactName = bundle.getString("contactName")
                if (__contactName == null) {
                    throw IllegalArgumentException("Argument \"contactName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contactName\" is missing and does not have an android:defaultValue")
            }
            return UnicomFragmentArgs(__threadId, __contactName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UnicomFragmentArgs {
            val __threadId : String?
            if (savedStateHandle.contains("threadId")) {
                __threadId = savedStateHandle["threadId"]
                if (__threadId == null) {
                    throw IllegalArgumentException("Argument \"threadId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"threadId\" is missing and does not have an android:defaultValue")
            }
            val __contactName : String?
            if (savedStateHandle.contains("contactName")) {
                __contactName = savedStateHandle["contactName"]
                if (__contactName == null) {
                    throw IllegalArgumentException("Argument \"contactName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"contactName\" is missing and does not have an android:defaultValue")
            }
            return UnicomFragmentArgs(__threadId, __contactName)
        }
    }
}
