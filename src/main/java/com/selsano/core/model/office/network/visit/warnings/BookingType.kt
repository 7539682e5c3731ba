/*
 * Represents a booking type as a text and id pair, read from JSON by Moshi and parceled as two
 * strings, text then id.
 */
package com.selsano.core.model.office.network.visit.warnings

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingType(
    val text: String,
    val id: String,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<BookingType> {
        override fun createFromParcel(parcel: Parcel): BookingType {
            // Both reads use !!, so a parcel holding a null in either slot throws instead of
            // building a BookingType with a missing value.
            return BookingType(
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<BookingType?> {
            return arrayOfNulls(size)
        }
    }
}
