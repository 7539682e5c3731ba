/*
 * Pairs a booking type with its list of violation periods. The pair comes from JSON through a
 * Moshi-generated adapter and is passed between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must mirror each other exactly: the booking type first, then a
 * count, then each period in list order.
 */
package com.selsano.core.model.office.network.visit.warnings

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class AuthorizationHourConstraintPeriod(
    val bookingType: BookingType,             // Holds the booking type and ID
    val periods: List<ViolationPeriod>
): Parcelable {
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        bookingType.writeToParcel(dest, flags)
        // The count tells the reader how many periods follow; an empty list writes 0 and reads
        // back as an empty list.
        dest.writeInt(periods.size)
        periods.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AuthorizationHourConstraintPeriod> {
        override fun createFromParcel(parcel: Parcel): AuthorizationHourConstraintPeriod {
            val bookingTypeParcel = BookingType.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            val periods = ArrayList<ViolationPeriod>(size)
            // Reads exactly size periods, so ViolationPeriod's writer and creator must agree on
            // their layout, or every field read after them shifts.
            repeat(size) {
                periods.add(parcelableCreator<ViolationPeriod>().createFromParcel(parcel))
            }
            return AuthorizationHourConstraintPeriod(bookingTypeParcel, periods)
        }
        override fun newArray(size: Int): Array<AuthorizationHourConstraintPeriod?> {
            return arrayOfNulls(size)
        }
    }
}
