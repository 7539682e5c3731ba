/*
 * Converts the original scheduled time, an object with the string fields end and start, to and
 * from JSON. One String adapter serves both fields. The strings are kept exactly as they appear in
 * the JSON, with no date parsing, so their format is whatever the input holds.
 */
package com.selsano.core.model.office.network.visit.billing

import com.selsano.core.model.office.network.visit.billing.Billing.BookingHours.OriginalScheduledTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "unused")
internal class Billing_BookingHours_OriginalScheduledTimeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OriginalScheduledTime>() {
  private val options: JsonReader.Options = JsonReader.Options.of("end", "start")

  /**
   * Shared by end and start; the name "end" given here only labels error messages and does not
   * decide which key the adapter reads.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "end")

  override fun toString(): String = "GeneratedJsonAdapter(Billing.BookingHours.OriginalScheduledTime)"

  override fun fromJson(reader: JsonReader): OriginalScheduledTime {
    var end: String? = null
    var start: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Options lists end before start, so index 0 is end and index 1 is start; swapping the names
      // in Options would silently swap the two values.
      when (reader.selectName(options)) {
        0 -> end = nullableStringAdapter.fromJson(reader)
        1 -> start = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OriginalScheduledTime(
        end = end,
        start = start,
    )
  }

  override fun toJson(writer: JsonWriter, value_: OriginalScheduledTime?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as Options, end then start, on every call.
    writer.beginObject()
    writer.name("end")
    nullableStringAdapter.toJson(writer, value_.end)
    writer.name("start")
    nullableStringAdapter.toJson(writer, value_.start)
    writer.endObject()
  }
}
