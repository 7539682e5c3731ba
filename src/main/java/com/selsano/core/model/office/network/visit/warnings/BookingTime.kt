/*
 * Holds a booking's two OffsetDateTime values, e and s, plus its Timezone, mapped from JSON keys
 * of the same names. Both times are parceled as Serializable objects and the timezone through its
 * own writer. createFromParcel reads them back in the order e, s, timezone.
 */
package com.selsano.core.model.office.network.visit.warnings

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
class BookingTime(
    @Json(name = "e") val e: OffsetDateTime,
    @Json(name = "s") val s: OffsetDateTime,
    @Json(name = "timezone") val timezone: Timezone,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(e)
        dest.writeSerializable(s)
        timezone.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<BookingTime> {
        override fun createFromParcel(parcel: Parcel): BookingTime {
            // Argument order matches the write order, so swapping the two readSerializable calls
            // would silently exchange e and s. The casts fail if the value read is not an
            // OffsetDateTime.
            return BookingTime(
                parcel.readSerializable() as OffsetDateTime,
                parcel.readSerializable() as OffsetDateTime,
                parcelableCreator<Timezone>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<BookingTime?> {
            return arrayOfNulls(size)
        }
    }
}
