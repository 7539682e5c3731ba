/*
 * Pairs an OffsetDateTime with a LocalDateTime for one moment, decoded from JSON by a
 * Moshi-generated adapter. For parceling, each value goes through Java serialization.
 * createFromParcel reads them back in the same order and casts each one to its type.
 */
package com.selsano.core.model.caregiver.network.mar

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class MARTimes (
    val utcDateTime: OffsetDateTime,
    val localDateTime: LocalDateTime
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MARTimes> {
        override fun createFromParcel(parcel: Parcel): MARTimes {
            return MARTimes(
                parcel.readSerializable() as OffsetDateTime,
                parcel.readSerializable() as LocalDateTime
            )
        }

        override fun newArray(size: Int): Array<MARTimes?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order (utc first, then local) must match the casts in createFromParcel, or the
        // reads would throw ClassCastException.
        dest.writeSerializable(utcDateTime)
        dest.writeSerializable(localDateTime)
    }

}
