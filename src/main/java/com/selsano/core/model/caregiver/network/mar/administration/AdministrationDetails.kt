/*
 * Holds one recorded administration: its time, result, optional comments and follow-ups. It can be
 * parsed from JSON through a generated adapter, or passed as a Parcelable. The parcel constructor
 * must read fields in exactly the order writeToParcel writes them.
 */
package com.selsano.core.model.caregiver.network.mar.administration

import android.os.Parcel
import android.os.Parcelable

import com.selsano.core.model.caregiver.network.mar.FollowUp
import com.selsano.core.model.caregiver.network.mar.MARTimes
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdministrationDetails(
    val administrationDate: MARTimes,
    val administrationResult: String,
    val comments: String?,
    val followUps: List<FollowUp>
) : Parcelable {
    /**
     * Reads in write order: the MARTimes, then the result, then the comments, then a count
     * followed by that many FollowUps. The !! throws if the result string came back null.
     */
    constructor(parcel: Parcel) : this(
        MARTimes.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString(),
        mutableListOf<FollowUp>().apply {
            // The count written at writeToParcel bounds this loop. A count of 0 yields an empty
            // list.
            repeat(parcel.readInt()) {
                add(FollowUp.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        administrationDate.writeToParcel(parcel, flags)
        parcel.writeString(administrationResult)
        parcel.writeString(comments)
        parcel.writeInt(followUps.size)
        // Each FollowUp writes itself inline right after the count, which is why the reader can
        // rebuild them one by one with FollowUp.CREATOR.
        followUps.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR lets Android find it when unparceling this type.
     */
    companion object CREATOR : Parcelable.Creator<AdministrationDetails> {
        override fun createFromParcel(parcel: Parcel): AdministrationDetails =
            AdministrationDetails(parcel)

        override fun newArray(size: Int): Array<AdministrationDetails?> = arrayOfNulls(size)
    }
}
