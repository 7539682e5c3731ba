/*
 * Converts AvailabilityReportWeekLocalData to and from a JSON object with Moshi. One string
 * adapter handles leftText, and one double adapter is shared by the four hour and minute fields.
 * Reading matches each key against a fixed options table, keeps the last value seen for each key
 * and skips unknown keys. The object is built only after the whole JSON object is consumed, and
 * reading fails if any of the five properties is absent. Writing always emits all five properties
 * in a fixed order.
 */
package com.selsano.core.model.office.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AvailabilityReportWeekLocalDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AvailabilityReportWeekLocalData>() {
  /**
   * The indices in this table are what selectName returns, so their order must match the when
   * branches 0 to 4 in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("leftText", "scheduledHours", "scheduledMinutes",
      "totalAvailableHours", "totalAvailableMinutes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "leftText")

  /**
   * A single adapter serves all four numeric properties.
   */
  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "scheduledHours")

  /**
   * The capacity 53 is the exact length of the built text: 21 characters of prefix, 31 of type
   * name and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("AvailabilityReportWeekLocalData").append(')')
    }

  override fun fromJson(reader: JsonReader): AvailabilityReportWeekLocalData {
    var leftText: String? = null
    var scheduledHours: Double? = null
    var scheduledMinutes: Double? = null
    var totalAvailableHours: Double? = null
    var totalAvailableMinutes: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of a known key, or -1 for any other key; if a key is repeated,
      // its later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit null for a known key throws at once, naming the property.
        0 -> leftText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leftText",
            "leftText", reader)
        1 -> scheduledHours = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scheduledHours",
            "scheduledHours", reader)
        2 -> scheduledMinutes = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scheduledMinutes",
            "scheduledMinutes", reader)
        3 -> totalAvailableHours =
            doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAvailableHours",
            "totalAvailableHours", reader)
        4 -> totalAvailableMinutes =
            doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAvailableMinutes",
            "totalAvailableMinutes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its value are discarded, so the next loop pass starts at the
          // following name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked here, after endObject, so a key that never appeared fails with a
    // missing-property error rather than a null error.
    return AvailabilityReportWeekLocalData(
        leftText = leftText ?: throw Util.missingProperty("leftText", "leftText", reader),
        scheduledHours = scheduledHours ?: throw Util.missingProperty("scheduledHours",
            "scheduledHours", reader),
        scheduledMinutes = scheduledMinutes ?: throw Util.missingProperty("scheduledMinutes",
            "scheduledMinutes", reader),
        totalAvailableHours = totalAvailableHours ?: throw Util.missingProperty("totalAvailableHours",
            "totalAvailableHours", reader),
        totalAvailableMinutes = totalAvailableMinutes ?:
            throw Util.missingProperty("totalAvailableMinutes", "totalAvailableMinutes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AvailabilityReportWeekLocalData?): Unit {
    if (value_ == null) {
      // Null values are rejected here; callers that need to write null must wrap this adapter with
      // nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("leftText")
    stringAdapter.toJson(writer, value_.leftText)
    writer.name("scheduledHours")
    doubleAdapter.toJson(writer, value_.scheduledHours)
    writer.name("scheduledMinutes")
    doubleAdapter.toJson(writer, value_.scheduledMinutes)
    writer.name("totalAvailableHours")
    doubleAdapter.toJson(writer, value_.totalAvailableHours)
    writer.name("totalAvailableMinutes")
    doubleAdapter.toJson(writer, value_.totalAvailableMinutes)
    writer.endObject()
  }
}
