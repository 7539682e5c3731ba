/*
 * Represents one emergency administration: an id read from "_id", the time, a reason, optional
 * comments and follow-ups, with no dose or approval. It implements MedicationAdministration, and
 * its parcel reading mirrors writeToParcel field for field.
 */
package com.selsano.core.model.caregiver.network.mar.administration

import android.os.Parcel
import android.os.Parcelable

import com.selsano.core.model.caregiver.network.mar.FollowUp
import com.selsano.core.model.caregiver.network.mar.MARTimes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmergencyAdministration(
    @Json(name = "_id") val id: String,
    val administrationDate: MARTimes,
    val reason: String,
    val comments: String?,
    val followUps: List<FollowUp>
) : MedicationAdministration {
    /**
     * Reads id, time, reason, comments, then a FollowUp count and that many FollowUps. Only
     * comments may come back null; a null id or reason throws at its !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        MARTimes.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString(),
        mutableListOf<FollowUp>().apply {
            // Runs as many times as the count read just before. The count must be written
            // immediately ahead of the items.
            repeat(parcel.readInt()) {
                add(FollowUp.CREATOR.createFromParcel(parcel))
            }
        }
    )

    /**
     * The order must stay id, time, reason, comments, count and FollowUps, so that it matches the
     * constructor above.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        administrationDate.writeToParcel(parcel, flags)
        parcel.writeString(reason)
        parcel.writeString(comments)
        parcel.writeInt(followUps.size)
        followUps.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<EmergencyAdministration> {
        override fun createFromParcel(parcel: Parcel): EmergencyAdministration =
            EmergencyAdministration(parcel)

        override fun newArray(size: Int): Array<EmergencyAdministration?> = arrayOfNulls(size)
    }
}
