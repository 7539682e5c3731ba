/*
 * Carries three optional timestamps tied to a broadcast, readable from JSON and passable as a
 * Parcelable.
 */
package com.selsano.core.model.caregiver.network.broadcast

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class BroadcastCaregiverInfo(
        val viewedDate: OffsetDateTime?,
        val completedDate: OffsetDateTime?,
        val sendTime: OffsetDateTime?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // writeSerializable accepts null, so absent dates come back as null through the nullable
        // casts in createFromParcel, which reads them in this same order; because Broadcast nests
        // this data inline, any new field must be written and read in matching positions.
        writeSerializable(viewedDate)
        writeSerializable(completedDate)
        writeSerializable(sendTime)
    }

    companion object CREATOR : Parcelable.Creator<BroadcastCaregiverInfo> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            BroadcastCaregiverInfo(
                readSerializable() as OffsetDateTime?, //viewedDate
                readSerializable() as OffsetDateTime?, //completedDate
                readSerializable() as OffsetDateTime? //sendTime
            )
        }

        override fun newArray(size: Int): Array<BroadcastCaregiverInfo?> {
            return arrayOfNulls(size)
        }
    }
}
