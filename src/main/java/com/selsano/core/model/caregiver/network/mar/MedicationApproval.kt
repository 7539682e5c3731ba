/*
 * Holds an approver name and notes, decoded from JSON by Moshi and parceled as two strings in
 * declaration order. createFromParcel reads them back in the same order.
 */
package com.selsano.core.model.caregiver.network.mar

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MedicationApproval (
    val approverName: String,
    val notes: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MedicationApproval> {
        override fun createFromParcel(parcel: Parcel): MedicationApproval {
            return MedicationApproval(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MedicationApproval?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(approverName)
        dest.writeString(notes)
    }
}
