/*
 * Describes a weekly recurrence by day names, a last-week-of-month flag and an optional week
 * number. Moshi builds it from JSON, and it travels between Android components as a Parcelable
 * whose constructor reads fields in the order writeToParcel writes them.
 */
package com.selsano.client.model.network.responses.visits

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DayOfWeekRecurrence(
    val days: List<String>,
    val isLastWeekOfMonth: Boolean,
    val weekNum: Int?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList() as List<String>,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(days)
        parcel.writeInt(if (isLastWeekOfMonth) 1 else 0)
        parcel.apply {
            // A null weekNum is written as a lone 0, and any other value as 1 followed by the
            // number, so weekNum 2 becomes 1, 2. The reader takes the second int only after a
            // nonzero flag.
            if (weekNum == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(weekNum)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DayOfWeekRecurrence> {
        override fun createFromParcel(parcel: Parcel): DayOfWeekRecurrence {
            return DayOfWeekRecurrence(parcel)
        }

        override fun newArray(size: Int): Array<DayOfWeekRecurrence?> {
            return arrayOfNulls(size)
        }
    }
}
