/*
 * Converts VisitRecurrence to and from JSON objects with Moshi, matching each key against a fixed
 * name table and handing each value to a per-type adapter built once in the constructor. fromJson
 * collects values into locals, skips unknown keys, and then builds the object, failing when a
 * required key is missing or null. isEnabled and isChecked are set after construction rather than
 * passed to the constructor. toJson writes every field in the same key order as the table.
 */
package com.selsano.client.model.network.responses.visits

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VisitRecurrenceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VisitRecurrence>() {
  /**
   * selectName returns the position of the matched key in this list, so the indexes in fromJson's
   * when must stay in this order. Inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "_id", "day", "endTime",
      "nextDay", "startTime", "date", "interval", "dayOfWeek", "dateOfMonth", "endType",
      "isEnabled", "isChecked")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "day")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "nextDay")

  /**
   * Int::class.javaObjectType asks for the boxed Integer adapter, so interval can hold null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "interval")

  private val nullableDayOfWeekRecurrenceAdapter: JsonAdapter<DayOfWeekRecurrence?> =
      moshi.adapter(DayOfWeekRecurrence::class.java, emptySet(), "dayOfWeek")

  private val nullableDateOfMonthRecurrenceAdapter: JsonAdapter<DateOfMonthRecurrence?> =
      moshi.adapter(DateOfMonthRecurrence::class.java, emptySet(), "dateOfMonth")

  /**
   * The capacity 37 is the exact length of "GeneratedJsonAdapter(VisitRecurrence)", which is 21 +
   * 15 + 1 characters.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("VisitRecurrence").append(')') }

  /**
   * Each field starts as null. After the loop, a null means the key never appeared or, for
   * optional fields, that it held JSON null. A repeated key overwrites the earlier value, so the
   * last occurrence wins.
   */
  override fun fromJson(reader: JsonReader): VisitRecurrence {
    var id: String? = null
    var _id: String? = null
    var day: String? = null
    var endTime: String? = null
    var nextDay: Boolean? = null
    var startTime: String? = null
    var date: String? = null
    var interval: Int? = null
    var dayOfWeek: DayOfWeekRecurrence? = null
    var dateOfMonth: DateOfMonthRecurrence? = null
    var endType: String? = null
    var isEnabled: Boolean? = null
    var isChecked: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null value for a required string is rejected here, at its key, rather than later as
          // a missing property.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          _id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_id", "_id", reader)
        }
        2 -> {
          // Optional: an explicit JSON null leaves day null, the same as an absent key.
          day = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          endTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime",
              "endTime", reader)
        }
        4 -> {
          nextDay = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nextDay",
              "nextDay", reader)
        }
        5 -> {
          startTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
              "startTime", reader)
        }
        6 -> {
          date = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          interval = nullableIntAdapter.fromJson(reader)
        }
        8 -> {
          dayOfWeek = nullableDayOfWeekRecurrenceAdapter.fromJson(reader)
        }
        9 -> {
          dateOfMonth = nullableDateOfMonthRecurrenceAdapter.fromJson(reader)
        }
        10 -> {
          endType = nullableStringAdapter.fromJson(reader)
        }
        11 -> {
          isEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled",
              "isEnabled", reader)
        }
        12 -> {
          isChecked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isChecked",
              "isChecked", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, which leaves the reader positioned after this object
    // for the caller.
    reader.endObject()
    // id, _id, endTime, nextDay and startTime are required. The first of them found absent aborts
    // with a missing-property error that names it.
    val result = VisitRecurrence(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        _id = _id ?: throw Util.missingProperty("_id", "_id", reader),
        day = day,
        endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
        nextDay = nextDay ?: throw Util.missingProperty("nextDay", "nextDay", reader),
        startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
        date = date,
        interval = interval,
        dayOfWeek = dayOfWeek,
        dateOfMonth = dateOfMonth,
        endType = endType
    ).also {
        // An absent key keeps whatever value the VisitRecurrence constructor assigned, instead of
        // being overwritten here.
        it.isEnabled = isEnabled ?: it.isEnabled
        it.isChecked = isChecked ?: it.isChecked
    }
    return result
  }

  /**
   * A null value is refused. Wrapping this adapter with nullSafe lets a null be written instead.
   */
  override fun toJson(writer: JsonWriter, value_: VisitRecurrence?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("_id")
    stringAdapter.toJson(writer, value_._id)
    writer.name("day")
    nullableStringAdapter.toJson(writer, value_.day)
    writer.name("endTime")
    stringAdapter.toJson(writer, value_.endTime)
    writer.name("nextDay")
    booleanAdapter.toJson(writer, value_.nextDay)
    writer.name("startTime")
    stringAdapter.toJson(writer, value_.startTime)
    writer.name("date")
    nullableStringAdapter.toJson(writer, value_.date)
    writer.name("interval")
    nullableIntAdapter.toJson(writer, value_.interval)
    writer.name("dayOfWeek")
    nullableDayOfWeekRecurrenceAdapter.toJson(writer, value_.dayOfWeek)
    writer.name("dateOfMonth")
    nullableDateOfMonthRecurrenceAdapter.toJson(writer, value_.dateOfMonth)
    writer.name("endType")
    nullableStringAdapter.toJson(writer, value_.endType)
    writer.name("isEnabled")
    booleanAdapter.toJson(writer, value_.isEnabled)
    writer.name("isChecked")
    booleanAdapter.toJson(writer, value_.isChecked)
    writer.endObject()
  }
}
