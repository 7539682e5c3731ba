/*
 * Converts between JSON objects and ApprovedVisitTime values for Moshi, using the same read loop
 * as the other adapters here. Names are matched by index, unknown ones are skipped, and required
 * values are checked after the object closes. endTime is the only property that may be absent or
 * null; startTime and timeZoneId must both be present and non-null.
 */
package com.selsano.core.model.office.network.visit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

/**
 * A `JsonAdapter` for [ApprovedVisitTime] with Moshi.
 */
public class ApprovedVisitTimeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApprovedVisitTime>() {
  private val options: JsonReader.Options = JsonReader.Options.of("endTime", "startTime",
      "timeZoneId")

  /**
   * Both OffsetDateTime fields come from the same lookup, so the Moshi passed in must supply an
   * OffsetDateTime adapter, or construction fails.
   */
  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "endTime")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java,
      emptySet(), "startTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "timeZoneId")

  public override fun fromJson(reader: JsonReader): ApprovedVisitTime {
    var endTime: OffsetDateTime? = null
    var startTime: OffsetDateTime? = null
    var timeZoneId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so a JSON null and a missing endTime both leave it null.
        0 -> endTime = nullableOffsetDateTimeAdapter.fromJson(reader)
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
    // An object with startTime and timeZoneId but no endTime builds a value whose endTime is null,
    // while one without timeZoneId throws missingProperty.
    return ApprovedVisitTime(
        endTime = endTime,
        startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
        timeZoneId = timeZoneId ?: throw Util.missingProperty("timeZoneId", "timeZoneId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApprovedVisitTime?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("endTime")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.endTime)
    writer.name("startTime")
    offsetDateTimeAdapter.toJson(writer, value_.startTime)
    writer.name("timeZoneId")
    stringAdapter.toJson(writer, value_.timeZoneId)
    writer.endObject()
  }

  /**
   * 39 = 21 prefix characters + 17 for ApprovedVisitTime + 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ApprovedVisitTime").append(')') }
}
