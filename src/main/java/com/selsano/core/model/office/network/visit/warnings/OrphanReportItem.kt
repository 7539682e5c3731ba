/*
 * Describes a visit listed in an orphan report: its id, its BookingTime, its booking type text,
 * its client id, a next-day flag, and the optional strings cgfn and cgln. The @Json annotations
 * map JSON keys such as _id, nTime and cid onto these properties. Parceling writes the fields in
 * declaration order, with BookingTime's layout nested inline, and createFromParcel reads them back
 * the same way.
 */
package com.selsano.core.model.office.network.visit.warnings

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrphanReportItem(
    @Json(name = "_id")
    val visitId: String,
    @Json(name = "nTime")
    val visitTime: BookingTime,
    @Json(name = "bookingType")
    val visitType: String,
    @Json(name = "cid")
    val clientId: String,
    val nextDay: Boolean,
    val cgfn: String?,
    val cgln: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(visitId)
        // BookingTime writes its own fields inline here, so the reader must call
        // BookingTime.CREATOR at this same position.
        visitTime.writeToParcel(dest, flags)
        dest.writeString(visitType)
        dest.writeString(clientId)
        // The Boolean is stored as an int, 1 for true and 0 for false; the reader treats any
        // nonzero value as true.
        dest.writeInt(if (nextDay) 1 else 0)
        dest.writeString(cgfn)
        dest.writeString(cgln)
    }

    companion object CREATOR : Parcelable.Creator<OrphanReportItem> {
        override fun createFromParcel(parcel: Parcel): OrphanReportItem {
            // The three required strings use !!, while cgfn and cgln are read without it because
            // they may have been written as null.
            return OrphanReportItem(
                parcel.readString()!!,
                BookingTime.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrphanReportItem?> {
            return arrayOfNulls(size)
        }
    }
}
