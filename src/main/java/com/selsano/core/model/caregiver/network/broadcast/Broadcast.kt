/*
 * Holds one broadcast message read from JSON, where the keys _id and caregivers map onto id and
 * caregiverInfo, and lets it travel between Android components as a Parcelable. writeToParcel and
 * createFromParcel work as a pair: every value is written and read back by position, so both must
 * keep the same order and count. The caregiver details are nested inline by calling
 * BroadcastCaregiverInfo's own write and read methods, with no separate marker around them.
 */
package com.selsano.core.model.caregiver.network.broadcast

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
data class Broadcast(
    @Json(name = "_id")
    val id: String,

    val title: String,
    val sender: String,
    val broadcastText: String,
    val acknowledgementText: String?,
    val okBtnText: String?,
    val ignoreBtnText: String?,
    val startDate: OffsetDateTime,
    val endDate: OffsetDateTime,
    val urgent: Boolean,
    val mustAcknowledge: Boolean,

    @Json(name = "caregivers")
    val caregiverInfo: BroadcastCaregiverInfo
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) =  with(dest) {
        writeString(id)
        writeString(title)
        writeString(sender)
        writeString(broadcastText)
        writeString(acknowledgementText)
        writeString(okBtnText)
        writeString(ignoreBtnText)
        // OffsetDateTime is Serializable, so dates go through writeSerializable; the non-null
        // casts on read rely on these two fields never being null.
        writeSerializable(startDate)
        writeSerializable(endDate)
        // Booleans are stored as 1 or 0 and read back as readInt() != 0.
        writeInt(if (urgent) 1 else 0)
        writeInt(if (mustAcknowledge) 1 else 0)
        caregiverInfo.writeToParcel(this, flags)
    }

    companion object CREATOR : Parcelable.Creator<Broadcast> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            Broadcast(
                readString(), //id
                readString(), //title
                readString(), //sender
                readString(), //broadcastText
                readString(), //acknowledgementText
                readString(), //okBtnText
                readString(), //ignoreBtnText
                readSerializable() as OffsetDateTime, //startDate
                readSerializable() as OffsetDateTime, //endDate
                readInt() != 0, //urgent
                readInt() != 0, //mustAcknowledge
                BroadcastCaregiverInfo.CREATOR.createFromParcel(this) //caregiverInfo
            )
        }

        override fun newArray(size: Int): Array<Broadcast?> {
            return arrayOfNulls(size)
        }
    }
}
