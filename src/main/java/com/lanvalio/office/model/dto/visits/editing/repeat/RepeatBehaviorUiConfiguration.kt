/*
 * Holds a single read-only flag for the repeat form's UI and carries it through an Android Parcel
 * as one int.
 */
package com.lanvalio.office.model.dto.visits.editing.repeat

import android.os.Parcel
import android.os.Parcelable

/**
 * configuration regarding the behavirour of the ui
 */
data class RepeatBehaviorUiConfiguration(val readOnly: Boolean) : Parcelable {
    /**
     * Reads back the single int from writeToParcel, and any nonzero value becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (readOnly) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RepeatBehaviorUiConfiguration> {
        override fun createFromParcel(parcel: Parcel): RepeatBehaviorUiConfiguration {
            return RepeatBehaviorUiConfiguration(parcel)
        }

        override fun newArray(size: Int): Array<RepeatBehaviorUiConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
