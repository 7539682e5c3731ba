/*
 * Builds the navigation actions that lead from the visit details sheet to either the apply sheet
 * or the decline sheet, each carrying a Visit and an OpenVisitType. Callers reach them only
 * through the two companion factories, which return the private action classes typed as
 * NavDirections. The navigation framework reads actionId to pick the destination and arguments to
 * fill it. The arguments getter stores each value under the keys "visit" and "type", trying
 * Parcelable storage first and Serializable second, and throws UnsupportedOperationException when
 * a type supports neither.
 */
package com.selsano.client.ui.visits.screens.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selsano.client.R
import com.selsano.client.model.network.responses.visits.Visit
import com.selsano.core.model.consts.visits.OpenVisitType
import java.io.Serializable

/**
 * The constructor is private, so this class is never instantiated and only its companion is used.
 */
class VisitDetailsFragmentDirections private constructor() {
    /**
     * As a data class, two actions holding equal visit and type values compare equal.
     */
    private data class ActionVisitDetailsBottomSheetDialogToVisitApplyBottomSheetDialog(
        val visit: Visit,
        val type: OpenVisitType
    ) : NavDirections {
        override val actionId: Int = R.id.action_visitDetailsBottomSheetDialog_to_visitApplyBottomSheetDialog

        /**
         * The getter runs on every read, so each access returns a new Bundle built from the
         * current fields.
         */
        override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                // The check is on the declared class Visit, not on the runtime object, so every
                // call takes the same branch. If Visit is both Parcelable and Serializable, it is
                // stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(Visit::class.java)) {
                    result.putParcelable("visit", this.visit as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Visit::class.java)) {
                    result.putSerializable("visit", this.visit as Serializable)
                } else {
                    throw UnsupportedOperationException(Visit::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // OpenVisitType takes the same Parcelable-then-Serializable path. An enum, for
                // example, is Serializable and lands in the second branch unless it also
                // implements Parcelable.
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
    }

    /**
     * This has the same shape and keys as the apply action and differs only in actionId, so its
     * destination receives the same "visit" and "type" arguments.
     */
    private data class ActionVisitDetailsBottomSheetDialogToVisitDeclineBottomSheetDialog(
        val visit: Visit,
        val type: OpenVisitType
    ) : NavDirections {
        override val actionId: Int = R.id.action_visitDetailsBottomSheetDialog_to_visitDeclineBottomSheetDialog

        override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Visit::class.java)) {
                    result.putParcelable("visit", this.visit as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Visit::class.java)) {
                    result.putSerializable("visit", this.visit as Serializable)
                } else {
                    throw UnsupportedOperationException(Visit::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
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
    }

    companion object {
        /**
         * The NavDirections return type hides the concrete class, so callers see only actionId and
         * arguments.
         */
        fun actionVisitDetailsBottomSheetDialogToVisitApplyBottomSheetDialog(visit: Visit,
                type: OpenVisitType): NavDirections =
                ActionVisitDetailsBottomSheetDialogToVisitApplyBottomSheetDialog(visit, type)

        fun actionVisitDetailsBottomSheetDialogToVisitDeclineBottomSheetDialog(visit: Visit,
                type: OpenVisitType): NavDirections =
                ActionVisitDetailsBottomSheetDialogToVisitDeclineBottomSheetDialog(visit, type)
    }
}
