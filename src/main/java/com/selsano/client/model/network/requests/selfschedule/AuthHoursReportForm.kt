/*
 * Holds a client ID, a date and a booking type as one request form that a generated Moshi adapter
 * turns into JSON and that Android can pass through a Parcel. writeToParcel writes the three
 * strings in cid, date, bookingType order, and CREATOR reads them back in that same order, so a
 * change to one must be matched in the other.
 */
package com.selsano.client.model.network.requests.selfschedule

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthHoursReportForm(
    /**
     * Client ID
     */
    val cid: String = "",

    /**
     * Date
     */
    var date: String = "",

    /**
     * Booking Type
     */
    var bookingType: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthHoursReportForm> = object : Parcelable.Creator<AuthHoursReportForm> {
            override fun createFromParcel(parcel: Parcel): AuthHoursReportForm {
                // Each readString result is forced non-null with !!, so a parcel holding a null in
                // any slot throws instead of producing a form.
                return AuthHoursReportForm(
                    cid = parcel.readString()!!,
                    date = parcel.readString()!!,
                    bookingType = parcel.readString()!!
                )
            }

            // Returns an array of the requested size with every slot null, as the Parcelable
            // contract expects.
            override fun newArray(size: Int): Array<AuthHoursReportForm?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(cid)
        writeString(date)
        writeString(bookingType)
    }
}
