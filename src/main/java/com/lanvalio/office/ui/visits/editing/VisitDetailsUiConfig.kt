/*
 * Packs the visit details screen's display settings, meaning four on/off flags plus an optional
 * toolbar state and cancellation reason, into one object that can travel through a Parcel.
 * writeToParcel and createFromParcel must process the fields in the same order, because the parcel
 * holds only a flat run of values with no field names.
 */
package com.lanvalio.office.ui.visits.editing

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * This is a class to condense many params to pass to the visit details screen.
 *
 * @property showReadOnlyMode is [Boolean]
 * @property showCancelVisitAction is [Boolean]
 * @property showRemoveCaregiverAction is [Boolean]
 * @property showIsNotAdvertisedWarning is [Boolean]
 * @property toolbarState is [VisitToolbarState?]
 * @property cancellationReason is [VisitCancellationReasonDto?]
 */
data class VisitDetailsUiConfig(
    val showReadOnlyMode: Boolean,
    val showCancelVisitAction: Boolean,
    val showRemoveCaregiverAction: Boolean,
    val showIsNotAdvertisedWarning: Boolean,
    val toolbarState: VisitToolbarState?,
    val cancellationReason: VisitCancellationReasonDto?,
) : Parcelable {

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Each flag is stored as an int, 1 for true and 0 for false, and createFromParcel reads
        // any nonzero int back as true.
        dest.writeInt(if (showReadOnlyMode) 1 else 0)
        dest.writeInt(if (showCancelVisitAction) 1 else 0)
        dest.writeInt(if (showRemoveCaregiverAction) 1 else 0)
        dest.writeInt(if (showIsNotAdvertisedWarning) 1 else 0)
        // A marker of 0 or 1 comes before each nullable object, so the reader knows whether that
        // object's data follows. A null value writes only the 0.
        if (toolbarState == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            toolbarState.writeToParcel(dest, flags)
        }
        if (cancellationReason == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cancellationReason.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VisitDetailsUiConfig> {
        override fun createFromParcel(parcel: Parcel): VisitDetailsUiConfig {
            // Kotlin evaluates these arguments left to right, so the reads happen in write order.
            // For example, flags true, false, false, true with a null toolbar and a present reason
            // are read as 1, 0, 0, 1, 0, 1, followed by the reason's own data.
            return VisitDetailsUiConfig(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else VisitToolbarState.CREATOR.createFromParcel(
                            parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<VisitCancellationReasonDto>().createFromParcel(
                            parcel),
            )
        }

        override fun newArray(size: Int): Array<VisitDetailsUiConfig?> {
            return arrayOfNulls(size)
        }
    }

}
