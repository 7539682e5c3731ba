/*
 * Models a selectable row with an id, a title, an optional subtitle and a mutable checked flag,
 * and makes it Parcelable so it can pass through Android Parcels.
 */
package com.lanvalio.office.model.dto

import android.os.Parcel
import android.os.Parcelable

data class RadioTitleSubtitleUiDto(
    val id: String,
    val title: String,
    val subtitle: String? = null,
    var isChecked: Boolean = false
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them, and a null id or title makes
     * the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RadioTitleSubtitleUiDto> {
        override fun createFromParcel(parcel: Parcel) = RadioTitleSubtitleUiDto(parcel)
        override fun newArray(size: Int) = arrayOfNulls<RadioTitleSubtitleUiDto>(size)
    }
}
