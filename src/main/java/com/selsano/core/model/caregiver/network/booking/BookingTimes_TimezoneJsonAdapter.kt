/*
 * Reads and writes a BookingTimes.Timezone as a JSON object with one required string key,
 * timeZoneId. fromJson walks the object's keys, skipping unknown ones, then builds the Timezone,
 * and toJson writes the single key back.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookingTimes_TimezoneJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookingTimes.Timezone>() {
  /**
   * selectName returns a name's position in this list, so the 0 branch in fromJson depends on
   * timeZoneId staying first.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("timeZoneId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "timeZoneId")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("BookingTimes.Timezone").append(')') }

  public override fun fromJson(reader: JsonReader): BookingTimes.Timezone {
    var timeZoneId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> timeZoneId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeZoneId",
            "timeZoneId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves timeZoneId null and fails here, while an explicit JSON null
    // already failed in the 0 branch.
    return BookingTimes.Timezone(
      timeZoneId = timeZoneId ?: throw Util.missingProperty("timeZoneId", "timeZoneId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BookingTimes.Timezone?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timeZoneId")
    stringAdapter.toJson(writer, value_.timeZoneId)
    writer.endObject()
  }
}
