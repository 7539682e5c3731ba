/*
 * Holds one unit entry of a booking task, which a Moshi-generated adapter builds from JSON and
 * which crosses Android component boundaries as a Parcelable. The Parcel constructor must read
 * fields in exactly the order writeToParcel writes them: id, a presence flag then maximum, a
 * presence flag then minimum, then unit and value.
 */
package com.selsano.client.model.network.responses.tasks

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookingTaskUnit(
    @Json(name = "id") val id: String?,
    @Json(name = "maximum") val maximum: Double?,
    @Json(name = "minimum") val minimum: Double?,
    @Json(name = "unit") val unit: String,
    @Json(name = "value") val value: String?
): Parcelable {
    /**
     * Each nullable Double arrives as an int flag, followed by the double only when the flag is
     * nonzero, so a null maximum consumes just the flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Writing 0 with no double after it matches the reader, which skips readDouble when it
        // sees 0.
        parcel.writeInt(if (maximum != null) 1 else 0)
        maximum?.let { parcel.writeDouble(it) }
        parcel.writeInt(if (minimum != null) 1 else 0)
        minimum?.let { parcel.writeDouble(it) }
        parcel.writeString(unit)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookingTaskUnit> {
        override fun createFromParcel(parcel: Parcel): BookingTaskUnit {
            return BookingTaskUnit(parcel)
        }

        override fun newArray(size: Int): Array<BookingTaskUnit?> {
            return arrayOfNulls(size)
        }
    }
}
