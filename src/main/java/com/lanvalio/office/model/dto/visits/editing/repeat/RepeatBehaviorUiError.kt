package com.lanvalio.office.model.dto.visits.editing.repeat

import android.os.Parcel
import android.os.Parcelable

/**
 * Encapsulates any form errors within the repeating behaviour form (information which is to be shown to the user)
 * hence this should only be for conveying when form validation fails
 */
data class RepeatBehaviorUiError(
    val intervalError: Boolean = false,
    val repeatEndError: Boolean = false
) : Parcelable {
    /**
     * Reads the two flags in the order writeToParcel writes them, interval first, so reordering
     * either side swaps the errors.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each flag is written as 1 or 0; this order must match the parcel constructor.
        parcel.writeInt(if (intervalError) 1 else 0)
        parcel.writeInt(if (repeatEndError) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RepeatBehaviorUiError> {
        override fun createFromParcel(parcel: Parcel): RepeatBehaviorUiError {
            return RepeatBehaviorUiError(parcel)
        }

        override fun newArray(size: Int): Array<RepeatBehaviorUiError?> {
            return arrayOfNulls(size)
        }
    }
}
