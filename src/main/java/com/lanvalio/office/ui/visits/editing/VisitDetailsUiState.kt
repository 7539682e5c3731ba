/*
 * Holds the visit details screen's loading flag and action-button flag as mutable properties. It
 * parcels them as two ints, each 1 or 0, which createFromParcel reads back in the same order.
 */
package com.lanvalio.office.ui.visits.editing

import android.os.Parcel
import android.os.Parcelable

data class VisitDetailsUiState(
    @Deprecated(message = "use the viewmodel's showLoadingIndicator boolean") var isLoading: Boolean,
    var actionButtonsEnabled: Boolean = false,
) : Parcelable {

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // isLoading is written first and read first. If only one side changed this order, the two
        // flags would be swapped after restoring.
        dest.writeInt(if (isLoading) 1 else 0)
        dest.writeInt(if (actionButtonsEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisitDetailsUiState> {
        override fun createFromParcel(parcel: Parcel): VisitDetailsUiState {
            return VisitDetailsUiState(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<VisitDetailsUiState?> {
            return arrayOfNulls(size)
        }
    }
}
