/*
 * Holds the repeat-behaviour form state and flattens it into a Parcel. That state is whether a
 * visit repeats, its interval, the selected day chips, the repeat type, the week ordinal and an
 * optional end type and end date. writeToParcel and the Parcel constructor must stay in lockstep:
 * both handle the fields in the same order, with the day list as a count followed by each entry
 * and enums as their names. CREATOR rebuilds instances through that constructor.
 */
package com.lanvalio.office.model.dto.visits.editing.repeat

import android.os.Parcel
import android.os.Parcelable
import com.selsano.core.model.office.data.visit.editing.RepeatBehaviorEndType
import com.selsano.core.model.office.data.visit.editing.RepeatBehaviourRepeatType
import com.selsano.core.model.office.data.visit.editing.WeekOrdinal
import com.lanvalio.office.ui.dialogs.visit.edit.repeat.RepeatDayChipUiDto
import java.time.LocalDate
import java.util.UUID

/**
 * The state of the UI
 */
data class RepeatBehaviorUiState(
    val id: String = UUID.randomUUID().toString(),
    val isRepeating: Boolean,
    val interval: Int,
    val days: List<RepeatDayChipUiDto>,
    val repeatType: RepeatBehaviourRepeatType,
    val weekOrdinal: WeekOrdinal,
    val repeatEndType : RepeatBehaviorEndType? = null,
    val repeatEndDate: LocalDate? = null
): Parcelable {
    // Day entries are read as-is, without checking them for null
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        ArrayList<RepeatDayChipUiDto?>().apply {
            // This count comes from days.size in writeToParcel, so three chips lead to three
            // readParcelable calls.
            val size = parcel.readInt()
            for (i in 0 until size) {
                // This class's class loader is passed so the chip type can be resolved while
                // unparcelling.
                add(parcel.readParcelable(RepeatBehaviorUiState::class.java.classLoader))
            }
        } as List<RepeatDayChipUiDto>,
        RepeatBehaviourRepeatType.valueOf(parcel.readString()!!),
        WeekOrdinal.valueOf(parcel.readString()!!),
        if (parcel.readInt() != 0) RepeatBehaviorEndType.valueOf(parcel.readString()!!) else null,
        parcel.readSerializable() as LocalDate?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(if (isRepeating) 1 else 0)
        parcel.writeInt(interval)
        parcel.writeInt(days.size)
        for(parcelable in days) {
            parcel.writeParcelable(parcelable, flags)
        }
        // Enums travel by name and come back through valueOf, which throws if no constant has that
        // name.
        parcel.writeString(repeatType.name)
        parcel.writeString(weekOrdinal.name)
        // This presence int is read first by the constructor, which only reads a name for valueOf
        // when the int is nonzero.
        if(repeatEndType == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(repeatEndType!!.name)
        }
        // The date is read back with readSerializable and cast to LocalDate?.
        parcel.writeSerializable(repeatEndDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RepeatBehaviorUiState> {
        override fun createFromParcel(parcel: Parcel): RepeatBehaviorUiState {
            return RepeatBehaviorUiState(parcel)
        }

        override fun newArray(size: Int): Array<RepeatBehaviorUiState?> {
            return arrayOfNulls(size)
        }
    }
}
