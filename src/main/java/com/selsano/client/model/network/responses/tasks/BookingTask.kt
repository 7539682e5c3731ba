/*
 * Defines a booking task that is built from JSON by Moshi and sent between Android components as a
 * Parcelable. It holds nested sub-tasks, options and units. The secondary constructor and
 * writeToParcel must read and write the same fields in the same order. Nullable numbers and
 * booleans are written as a 0/1 presence int followed by the value, while nullable strings rely on
 * the Parcel's own null handling. CREATOR rebuilds instances through the Parcel constructor.
 */
package com.selsano.client.model.network.responses.tasks

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlinx.parcelize.parcelableCreator

/**
 * Moshi's generated adapter maps the JSON key "subTasks" onto subSubTasks, and the other fields
 * use their own names as keys.
 */
@JsonClass(generateAdapter = true)
data class BookingTask(@Json(name = "bid") val bid: String,
                       @Json(name = "subTasks") var subSubTasks: List<BookingSubTask>,
                       val instructions: List<String>,

                       override val id: String,
                       override val category: String,
                       override val header: String,
                       override val customerHeader: String,
                       override val placeholder: String?,
                       override val taskType: String,
                       override val questionType: String?,
                       override val options: List<BookingTaskOption>?,
                       override var units: List<BookingTaskUnit>,
                       override val taskTime: String?,
                       override val allowNAValue: Boolean,
                       override var showDuration: Boolean,

                       override var completedDuration: Double?,
                       override val completedNotes: String?,
                       override var hideOverrideTime: Boolean,
                       override var completedTime: Date?,
                       override var completedValue: Any?,
                       override val minTextLength: Int?,
                       override val maxTextLength: Int?,
                       override val order: Int?,
                       override var isNA: Boolean?,
                       override var isSubmitted: Boolean?,
                       override var completedUnitId: String?
) : BaseTask, Parcelable {

  // Reads fields in exactly the order writeToParcel writes them, so any change to one side must be
  // mirrored on the other. A null where `!!` is used throws NullPointerException.
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    mutableListOf<BookingSubTask>().apply {
      // Lists are stored as a count followed by each element, so a count of 0 gives an empty list
      // rather than null.
      repeat(parcel.readInt()) {
        add(parcelableCreator<BookingSubTask>().createFromParcel(parcel)!!)
      }
    },
    parcel.createStringArrayList()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString(),
    parcel.readString()!!,
    parcel.readString(),
    if (parcel.readInt() == 0) null else mutableListOf<BookingTaskOption>().apply {
      // This count is read only after the presence flag is 1, matching the flag-then-size pair
      // written for options.
      repeat(parcel.readInt()) {
        add(parcelableCreator<BookingTaskOption>().createFromParcel(parcel)!!)
      }
    },
    mutableListOf<BookingTaskUnit>().apply {
      repeat(parcel.readInt()) {
        add(BookingTaskUnit.createFromParcel(parcel)!!)
      }
    },
    parcel.readString(),
    parcel.readInt() != 0,
    parcel.readInt() != 0,
    if (parcel.readInt() == 0) null else parcel.readDouble(),
    parcel.readString(),
    parcel.readInt() != 0,
    parcel.readSerializable() as Date?,
    parcel.readValue(BookingTask::class.java.classLoader),
    if (parcel.readInt() == 0) null else parcel.readInt(),
    if (parcel.readInt() == 0) null else parcel.readInt(),
    if (parcel.readInt() == 0) null else parcel.readInt(),
    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
    parcel.readString()
  )

  // Keep this sequence aligned with the Parcel constructor, because a single added, removed or
  // reordered write shifts every later read.
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(bid)
    parcel.writeInt(subSubTasks.size)
    subSubTasks.forEach { it.writeToParcel(parcel, flags) }
    parcel.writeStringList(instructions)
    parcel.writeString(id)
    parcel.writeString(category)
    parcel.writeString(header)
    parcel.writeString(customerHeader)
    parcel.writeString(placeholder)
    parcel.writeString(taskType)
    parcel.writeString(questionType)
    // Options use a presence flag so null and empty differ. Null writes just 0, while a two-item
    // list writes 1, 2, then both items.
    if (options == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeInt(options.size)
      options.forEach { it.writeToParcel(parcel, flags) }
    }
    parcel.writeInt(units.size)
    units.forEach { it.writeToParcel(parcel, flags) }
    parcel.writeString(taskTime)
    parcel.writeInt(if (allowNAValue) 1 else 0)
    parcel.writeInt(if (showDuration) 1 else 0)
    // Without the 0/1 flag, a null duration could not be told apart from a written double when
    // reading.
    if (completedDuration == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeDouble(completedDuration!!)
    }
    parcel.writeString(completedNotes)
    parcel.writeInt(if (hideOverrideTime) 1 else 0)
    // completedTime goes through Java serialization, and completedValue must be a type
    // Parcel.writeValue can marshal or the write throws.
    parcel.writeSerializable(completedTime)
    parcel.writeValue(completedValue)
    if (minTextLength == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      this.minTextLength?.let { it1 -> parcel.writeInt(it1) }
    }
    if (maxTextLength == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      this.maxTextLength?.let { it1 -> parcel.writeInt(it1) }
    }
    if (order == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeInt(order!!)
    }
    // Tri-state booleans take two ints: null gives 0, false gives 1 then 0, and true gives 1 then
    // 1.
    if (isNA == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeInt(if (isNA!!) 1 else 0)
    }
    if (isSubmitted == null) parcel.writeInt(0) else {
      parcel.writeInt(1)
      parcel.writeInt(if (isSubmitted!!) 1 else 0)
    }
    parcel.writeString(completedUnitId)
  }

  // Returning 0 means the contents are not marked as holding file descriptors.
  override fun describeContents(): Int {
    return 0
  }

  // Android looks up this CREATOR to rebuild instances, and it delegates to the Parcel
  // constructor.
  companion object CREATOR : Parcelable.Creator<BookingTask> {
    override fun createFromParcel(parcel: Parcel): BookingTask {
      return BookingTask(parcel)
    }

    /**
     * Gives an array of nulls sized for the framework to fill.
     */
    override fun newArray(size: Int): Array<BookingTask?> {
      return arrayOfNulls(size)
    }
  }
}
