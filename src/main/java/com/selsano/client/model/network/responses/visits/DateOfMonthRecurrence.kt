/*
 * Describes a monthly recurrence by day numbers plus a last-day-of-month flag. Moshi builds it
 * from JSON, and it passes between Android components as a Parcelable whose constructor reads back
 * exactly what writeToParcel writes, in the same order.
 */
package com.selsano.client.model.network.responses.visits

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DateOfMonthRecurrence(
    val dates: List<Int>,
    val isLastDayOfMonth: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.let {
            // The list is length-prefixed, so dates [1, 15] are stored in the parcel as 2, 1, 15,
            // followed by the flag as 1 or 0.
            val size = it.readInt()
            val l = ArrayList<Int>(size)
            var i = 0
            while (i < size) {
                l.add(it.readInt())
                i++
            }
            l
        },
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(dates.size)
        dates.forEach { parcel.writeInt(it) }
        parcel.writeInt(if (isLastDayOfMonth) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DateOfMonthRecurrence> {
        override fun createFromParcel(parcel: Parcel): DateOfMonthRecurrence {
            return DateOfMonthRecurrence(parcel)
        }

        override fun newArray(size: Int): Array<DateOfMonthRecurrence?> {
            return arrayOfNulls(size)
        }
    }
}
