package com.selsano.core.model.caregiver.network.mar.administration

import android.os.Parcel
import android.os.Parcelable
import com.selsano.core.model.caregiver.network.mar.MARTimes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A scheduled administration of a medication
 *
 * @param id : The identifier, read from the `_id` field
 * @param scheduledDate : The date and time at which the medication was scheduled to be administered
 * @param dose : The quantity of the medication to be administered
 * @param instructions : Specific instructions for the administration of the medication
 * @param administrationDetails : Details of the administration, if any
 *
 */
@JsonClass(generateAdapter = true)
data class ScheduledAdministration(
    @Json(name = "_id")
    val id: String,
    val scheduledDate: MARTimes,
    val dose: String,
    val instructions: String,
    val administrationDetails: AdministrationDetails?,
) : MedicationAdministration {

    /**
     * Fields are read in exactly the order writeToParcel writes them. Reordering one side without
     * the other makes every later field read the wrong bytes.
     */
    companion object CREATOR : Parcelable.Creator<ScheduledAdministration> {
        override fun createFromParcel(parcel: Parcel): ScheduledAdministration {
            // The non-null assertions hold because writeToParcel only ever writes the three
            // non-null String properties.
            return ScheduledAdministration(
                id = parcel.readString()!!,
                scheduledDate = MARTimes.CREATOR.createFromParcel(parcel),
                dose = parcel.readString()!!,
                instructions = parcel.readString()!!,
                administrationDetails = if (parcel.readInt() == 0) null
                else AdministrationDetails.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ScheduledAdministration?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        scheduledDate.writeToParcel(dest, flags)
        dest.writeString(dose)
        dest.writeString(instructions)
        // A leading int flags the optional details: 0 means null and nothing follows, 1 means the
        // details' own parcel data comes next. createFromParcel reads this flag before deciding.
        if (administrationDetails == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            administrationDetails.writeToParcel(dest, flags)
        }
    }
}
