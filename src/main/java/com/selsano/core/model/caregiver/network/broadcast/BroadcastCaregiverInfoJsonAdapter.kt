/*
 * Converts BroadcastCaregiverInfo to and from a JSON object holding viewedDate, completedDate and
 * sendTime. One OffsetDateTime adapter, looked up from Moshi when this adapter is built, handles
 * all three values in both directions. fromJson keeps each field null until its key appears and
 * skips keys it does not know; toJson always writes the three keys in the same order.
 */
package com.selsano.core.model.caregiver.network.broadcast

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.OffsetDateTime

public class BroadcastCaregiverInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BroadcastCaregiverInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("viewedDate", "completedDate",
      "sendTime")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "viewedDate")

  /**
   * The capacity 44 is the exact length of the result: GeneratedJsonAdapter( is 21 characters,
   * BroadcastCaregiverInfo is 22 and the closing parenthesis is 1.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("BroadcastCaregiverInfo").append(')') }

  public override fun fromJson(reader: JsonReader): BroadcastCaregiverInfo {
    var viewedDate: OffsetDateTime? = null
    var completedDate: OffsetDateTime? = null
    var sendTime: OffsetDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value wins; for example, two sendTime entries leave
      // sendTime set to the second.
      when (reader.selectName(options)) {
        0 -> viewedDate = nullableOffsetDateTimeAdapter.fromJson(reader)
        1 -> completedDate = nullableOffsetDateTimeAdapter.fromJson(reader)
        2 -> sendTime = nullableOffsetDateTimeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BroadcastCaregiverInfo(
        viewedDate = viewedDate,
        completedDate = completedDate,
        sendTime = sendTime,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BroadcastCaregiverInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("viewedDate")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.viewedDate)
    writer.name("completedDate")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.completedDate)
    writer.name("sendTime")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.sendTime)
    writer.endObject()
  }
}
