/*
 * Represents a follow-up entry with an id, a date pair and a note; Moshi reads it from JSON and it
 * moves between Android components as a Parcelable. The parcel holds the id, then the two MARTimes
 * values, then the note.
 */
package com.selsano.core.model.caregiver.network.mar

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowUp (
    @Json(name = "_id") val id: String,
    val followUpDate: MARTimes,
    val note: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<FollowUp> {
        override fun createFromParcel(parcel: Parcel): FollowUp {
            return FollowUp(
                parcel.readString()!!,
                MARTimes.CREATOR.createFromParcel(parcel),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FollowUp?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // MARTimes writes its own fields inline here, with no class name, so createFromParcel must
        // read them back through MARTimes.CREATOR at the same position.
        followUpDate.writeToParcel(dest, flags)
        dest.writeString(note)
    }
}
