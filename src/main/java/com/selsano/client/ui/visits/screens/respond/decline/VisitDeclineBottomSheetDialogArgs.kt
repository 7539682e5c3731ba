package com.selsano.client.ui.visits.screens.respond.decline

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.selsano.client.model.network.responses.visits.Visit
import com.selsano.core.model.consts.visits.OpenVisitType
import java.io.Serializable

/**
 * Required arguments for the decline dialog. The keys "visit" and "type" must match across all
 * four conversions below, and neither has a default, so reading fails if either is absent.
 */
data class VisitDeclineBottomSheetDialogArgs(
                val visit: Visit,
                val type: OpenVisitType,
        ) : NavArgs {
        
        public fun toBundle(): Bundle {
                val result = Bundle()
                // Parcelable is checked first, so a type implementing both interfaces is stored as
                // Parcelable. A type implementing neither throws here, when the arguments are
                // written, not later when the dialog reads them.
                if (Parcelable::class.java.isAssignableFrom(Visit::class.java)) {
                        result.putParcelable("visit", this.visit as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Visit::class.java)) {
                        result.putSerializable("visit", this.visit as Serializable)
                } else {
                        throw UnsupportedOperationException(Visit::class.java.name +
                                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Every Kotlin enum implements Serializable, so an enum type takes the second
                // branch.
                if (Parcelable::class.java.isAssignableFrom(OpenVisitType::class.java)) {
                        result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OpenVisitType::class.java)) {
                        result.putSerializable("type", this.type as Serializable)
                } else {
                        throw UnsupportedOperationException(OpenVisitType::class.java.name +
                                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
        }
        
        /**
         * Uses the same keys and the same check order as toBundle, so each container can be read
         * back by its matching factory.
         */
        public fun toSavedStateHandle(): SavedStateHandle {
                val result = SavedStateHandle()
                if (Parcelable::class.java.isAssignableFrom(Visit::class.java)) {
                        result.set("visit", this.visit as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Visit::class.java)) {
                        result.set("visit", this.visit as Serializable)
                } else {
                        throw UnsupportedOperationException(Visit::class.java.name +
                                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(OpenVisitType::class.java)) {
                        result.set("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(OpenVisitType::class.java)) {
                        result.set("type", this.type as Serializable)
                } else {
                        throw UnsupportedOperationException(OpenVisitType::class.java.name +
                                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
        }
        
        public companion object {
                @JvmStatic
                public fun fromBundle(bundle: Bundle): VisitDeclineBottomSheetDialogArgs {
                        // Without this class loader, unparcelling a Parcelable Visit could fail to
                        // find its class.
                        bundle.classLoader = VisitDeclineBottomSheetDialogArgs::class.java.classLoader
                        val __visit : Visit?
                        if (bundle.containsKey("visit")) {
                                if (Parcelable::class.java.isAssignableFrom(Visit::class.java) ||
                                                Serializable::class.java.isAssignableFrom(Visit::class.java)) {
                                        // The nullable cast lets a stored null reach the explicit
                                        // check below, while a value of another type throws
                                        // ClassCastException here.
                                        __visit = bundle.get("visit") as Visit?
                                } else {
                                        throw UnsupportedOperationException(Visit::class.java.name +
                                                        " must implement Parcelable or Serializable or must be an Enum.")
                                }
                                // A key that holds a null value gets its own message, distinct
                                // from a missing key.
                                if (__visit == null) {
                                        throw IllegalArgumentException("Argument \"visit\" is marked as non-null but was passed a null value.")
                                }
                        } else {
                                throw IllegalArgumentException("Required argument \"visit\" is missing and does not have an android:defaultValue")
                        }
                        val __type : OpenVisitType?
                        if (bundle.containsKey("type")) {
                                if (Parcelable::class.java.isAssignableFrom(OpenVisitType::class.java) ||
                                                Serializable::class.java.isAssignableFrom(OpenVisitType::class.java)) {
                                        // Same rules as for "visit": a missing key or a null value
                                        // throws IllegalArgumentException.
                                        __type = bundle.get("type") as OpenVisitType?
                                } else {
                                        throw UnsupportedOperationException(OpenVisitType::class.java.name +
                                                        " must implement Parcelable or Serializable or must be an Enum.")
                                }
                                if (__type == null) {
                                        throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                                }
                        } else {
                                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
                        }
                        // Both locals are smart-cast to non-null here because every null path
                        // above throws.
                        return VisitDeclineBottomSheetDialogArgs(__visit, __type)
                }
                
                @JvmStatic
                public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                                VisitDeclineBottomSheetDialogArgs {
                        // No class loader is set here, unlike fromBundle. Otherwise the rules
                        // match: each key must exist and hold a non-null value.
                        val __visit : Visit?
                        if (savedStateHandle.contains("visit")) {
                                if (Parcelable::class.java.isAssignableFrom(Visit::class.java) ||
                                                Serializable::class.java.isAssignableFrom(Visit::class.java)) {
                                        __visit = savedStateHandle["visit"]
                                } else {
                                        throw UnsupportedOperationException(Visit::class.java.name +
                                                        " must implement Parcelable or Serializable or must be an Enum.")
                                }
                                if (__visit == null) {
                                        throw IllegalArgumentException("Argument \"visit\" is marked as non-null but was passed a null value")
                                }
                        } else {
                                throw IllegalArgumentException("Required argument \"visit\" is missing and does not have an android:defaultValue")
                        }
                        val __type : OpenVisitType?
                        if (savedStateHandle.contains("type")) {
                                if (Parcelable::class.java.isAssignableFrom(OpenVisitType::class.java) ||
                                                Serializable::class.java.isAssignableFrom(OpenVisitType::class.java)) {
                                        __type = savedStateHandle["type"]
                                } else {
                                        throw UnsupportedOperationException(OpenVisitType::class.java.name +
                                                        " must implement Parcelable or Serializable or must be an Enum.")
                                }
                                if (__type == null) {
                                        throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                                }
                        } else {
                                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
                        }
                        return VisitDeclineBottomSheetDialogArgs(__visit, __type)
                }
        }
}
