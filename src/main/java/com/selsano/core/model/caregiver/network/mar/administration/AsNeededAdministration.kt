/*
 * Represents one as-needed administration, carrying a "_id" mapped to id, the time, reason, dose,
 * approval, optional comments and follow-ups. It is one of the MedicationAdministration
 * implementations. The Parcel constructor and writeToParcel share one fixed field order that both
 * must keep.
 */
package com.selsano.core.model.caregiver.network.mar.administration

import android.os.Parcel
import android.os.Parcelable

import com.selsano.core.model.caregiver.network.mar.FollowUp
import com.selsano.core.model.caregiver.network.mar.MARTimes
import com.selsano.core.model.caregiver.network.mar.MedicationApproval
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AsNeededAdministration(
    @Json(name = "_id") val id: String,
    val administrationDate: MARTimes,
    val reason: String,
    val dose: String,
    val approval: MedicationApproval,
    val comments: String?,
    val followUps: List<FollowUp>
) : MedicationAdministration {
    /**
     * The order is id, time, reason, dose, approval, comments, then a count and its FollowUps. The
     * three non-null strings use !!, so a null read for any of them throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        MARTimes.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        MedicationApproval.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        mutableListOf<FollowUp>().apply {
            repeat(parcel.readInt()) {
                add(FollowUp.CREATOR.createFromParcel(parcel))
            }
        }
    )

    /**
     * Any change in field order here must be mirrored in the Parcel constructor, or later fields
     * would be read from the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        administrationDate.writeToParcel(parcel, flags)
        parcel.writeString(reason)
        parcel.writeString(dose)
        approval.writeToParcel(parcel, flags)
        parcel.writeString(comments)
        parcel.writeInt(followUps.size)
        followUps.forEach { it.writeToParcel(parcel, flags) }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * The creator Android uses to rebuild this type and to allocate arrays of it.
     */
    companion object CREATOR : Parcelable.Creator<AsNeededAdministration> {
        override fun createFromParcel(parcel: Parcel): AsNeededAdministration =
            AsNeededAdministration(parcel)

        override fun newArray(size: Int): Array<AsNeededAdministration?> = arrayOfNulls(size)
    }
}
