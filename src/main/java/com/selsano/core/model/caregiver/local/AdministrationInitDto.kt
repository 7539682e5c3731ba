/*
 * Bundles optional medication and administration details with a client id so the bundle can travel
 * in an Android Parcel. Creator.createFromParcel must read fields in the same order writeToParcel
 * writes them.
 */
package com.selsano.core.model.caregiver.local

import android.os.Parcel
import android.os.Parcelable
import com.selsano.core.model.caregiver.network.mar.MedicationInfo
import com.selsano.core.model.caregiver.network.mar.administration.MedicationAdministration

data class AdministrationInitDto(
    val medicationInfo: MedicationInfo?,
    val administrationInfo: MedicationAdministration?,
    val clientId: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0 or 1 flag tells the reader whether medication details follow, because
        // MedicationInfo is written inline rather than through writeParcelable.
        if (medicationInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            medicationInfo.writeToParcel(dest, flags)
        }
        dest.writeParcelable(administrationInfo, flags)
        dest.writeString(clientId)
    }

    class Creator : Parcelable.Creator<AdministrationInitDto> {
        override fun createFromParcel(parcel: Parcel): AdministrationInitDto {
            // Reads in write order: the flag, then medication, then administration, then the
            // client id. A null client id string throws here.
            return AdministrationInitDto(
                if (parcel.readInt() == 0) null else MedicationInfo.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(AdministrationInitDto::class.java.classLoader),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AdministrationInitDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android finds this static CREATOR field by name when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AdministrationInitDto> = Creator()
    }
}
