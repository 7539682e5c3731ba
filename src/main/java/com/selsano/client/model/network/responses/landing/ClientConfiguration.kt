/*
 * Holds a client's id, name and self-schedule booking types, which can be read from JSON through
 * Moshi and passed between Android components as a Parcelable. The Creator reads the fields back
 * in exactly the order that writeToParcel writes them.
 */
package com.selsano.client.model.network.responses.landing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientConfiguration(
    val clientId: String,
    val clientName: String,
    val bookingTypes: List<SelfScheduleBookingType>,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClientConfiguration> = Creator()
    }

    class Creator : Parcelable.Creator<ClientConfiguration> {
        override fun createFromParcel(parcel: Parcel): ClientConfiguration = ClientConfiguration(
            clientId = parcel.readString()!!,
            clientName = parcel.readString()!!,
            bookingTypes = mutableListOf<SelfScheduleBookingType>().apply {
                // The count written by writeToParcel comes first, followed by that many booking
                // types; a count of 0 gives an empty list.
                repeat(parcel.readInt()) {
                    this += SelfScheduleBookingType.CREATOR.createFromParcel(parcel)
                }
            },
        )

        override fun newArray(size: Int): Array<ClientConfiguration?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * These writes must stay in the same order as createFromParcel reads them: clientId,
     * clientName, the list size, then each booking type through its own writeToParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clientId)
        dest.writeString(clientName)
        dest.writeInt(bookingTypes.size)
        bookingTypes.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
