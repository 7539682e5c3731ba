/*
 * Holds a booking type, an optional service type and a service date range, read from JSON through
 * Moshi and made Parcelable so it can travel in an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must keep the same field order: two strings, then the start date and
 * the end date as Serializable objects.
 */
package com.selsano.client.model.network.responses.landing

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class SelfScheduleBookingType(
    val bookingType: String,
    val serviceType: String?,
    val serviceDateRangeStart: OffsetDateTime,
    val serviceDateRangeEnd: OffsetDateTime
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(bookingType)
            writeString(serviceType)
            writeSerializable(serviceDateRangeStart)
            writeSerializable(serviceDateRangeEnd)
        }
    }

    companion object CREATOR : Parcelable.Creator<SelfScheduleBookingType> {
        override fun createFromParcel(parcel: Parcel): SelfScheduleBookingType {
            // Reads fields in the order writeToParcel wrote them. A null bookingType in the parcel
            // throws on the !! check, and a changed order makes the OffsetDateTime casts fail.
            return SelfScheduleBookingType(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readSerializable() as OffsetDateTime,
                parcel.readSerializable() as OffsetDateTime,
            )
        }

        override fun newArray(size: Int): Array<SelfScheduleBookingType?> {
            return arrayOfNulls(size)
        }
    }
}
