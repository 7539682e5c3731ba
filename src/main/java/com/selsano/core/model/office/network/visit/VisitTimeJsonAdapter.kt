/*
 * Converts VisitTime to and from a JSON object with three keys. Date-times go through Moshi's
 * OffsetDateTime adapter and the zone id through its String adapter. Both adapters are requested
 * once, when the adapter is built, so the given Moshi must be able to supply an OffsetDateTime
 * adapter. Reading fills three locals and builds the object only after endObject, so every key
 * must have been seen by then.
 */
package com.selsano.core.model.office.network.visit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class VisitTimeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VisitTime>() {
  /**
   * The key order here fixes the indices selectName returns: endTime 0, startTime 1, timeZoneId 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("endTime", "startTime",
      "timeZoneId")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "endTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "timeZoneId")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("VisitTime").append(')')
  }

  /**
   * Keys may arrive in any order. A repeated key overwrites the earlier value. An explicit JSON
   * null fails at once, and a key still absent at the end fails through missingProperty.
   */
  override fun fromJson(reader: JsonReader): VisitTime {
    var endTime: OffsetDateTime? = null
    var startTime: OffsetDateTime? = null
    var timeZoneId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> endTime = offsetDateTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("endTime", "endTime", reader)
        1 -> startTime = offsetDateTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("startTime", "startTime", reader)
        2 -> timeZoneId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeZoneId",
            "timeZoneId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VisitTime(
        endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
        startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
        timeZoneId = timeZoneId ?: throw Util.missingProperty("timeZoneId", "timeZoneId", reader)
    )
  }

  /**
   * Writes all three keys in a fixed order; a null VisitTime is rejected unless this adapter is
   * wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: VisitTime?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("endTime")
    offsetDateTimeAdapter.toJson(writer, value_.endTime)
    writer.name("startTime")
    offsetDateTimeAdapter.toJson(writer, value_.startTime)
    writer.name("timeZoneId")
    stringAdapter.toJson(writer, value_.timeZoneId)
    writer.endObject()
  }
}
