/*
 * Converts BookingRangeRequest to and from a JSON object with the string keys startDate, endDate
 * and tz. Reading matches each key by index against a fixed options list and reads every value
 * through one shared String adapter. A key present with a null value is rejected at once, while a
 * missing key is rejected only after the whole object has been consumed. Writing emits all three
 * keys in a fixed order.
 */
package com.selsano.core.model.family.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookingRangeRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookingRangeRequest>() {
  /**
   * Index order here (0 startDate, 1 endDate, 2 tz) must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("startDate", "endDate", "tz")

  /**
   * One String adapter, looked up once, serves all three fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "startDate")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("BookingRangeRequest").append(')')
      }

  override fun fromJson(reader: JsonReader): BookingRangeRequest {
    var startDate: String? = null
    var endDate: String? = null
    var tz: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, so unknown keys are skipped rather than
      // failing.
      when (reader.selectName(options)) {
        0 -> {
          startDate = stringAdapter.fromJson(reader)
          if (startDate == null) {
            throw Util.unexpectedNull("startDate", "startDate", reader)
          }
        }
        1 -> {
          endDate = stringAdapter.fromJson(reader)
          if (endDate == null) {
            throw Util.unexpectedNull("endDate", "endDate", reader)
          }
        }
        2 -> {
          tz = stringAdapter.fromJson(reader)
          if (tz == null) {
            throw Util.unexpectedNull("tz", "tz", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null; e.g. {"startDate":"a","endDate":"b"}
    // passes these two checks and fails on tz.
    if (startDate == null) {
      throw Util.missingProperty("startDate", "startDate", reader)
    }
    if (endDate == null) {
      throw Util.missingProperty("endDate", "endDate", reader)
    }
    if (tz == null) {
      throw Util.missingProperty("tz", "tz", reader)
    }
    return BookingRangeRequest(
        startDate = startDate,
        endDate = endDate,
        tz = tz,
    )
  }

  override fun toJson(writer: JsonWriter, value_: BookingRangeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startDate")
    stringAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    stringAdapter.toJson(writer, value_.endDate)
    writer.name("tz")
    stringAdapter.toJson(writer, value_.tz)
    writer.endObject()
  }
}
