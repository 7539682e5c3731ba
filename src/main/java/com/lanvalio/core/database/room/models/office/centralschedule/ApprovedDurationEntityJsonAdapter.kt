/*
 * Reads and writes ApprovedDurationEntity as a JSON object with the keys duration and status. Each
 * value is handed to an adapter that is taken from the Moshi instance once, at construction.
 * Reading accepts the keys in any order and skips unknown keys. A JSON null or a missing key
 * raises an exception. Writing always emits duration first, then status.
 */
package com.lanvalio.core.database.room.models.office.centralschedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApprovedDurationEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApprovedDurationEntity>() {
  /**
   * The index order here must match the when branches in fromJson, where 0 is duration and 1 is
   * status.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("duration", "status")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "duration")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ApprovedDurationEntity").append(')') }

  override fun fromJson(reader: JsonReader): ApprovedDurationEntity {
    // Nullable locals tell a key that was never seen apart from one that was read, and a repeated
    // key overwrites the earlier value.
    var duration: Long? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> duration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
            "duration", reader)
        1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The presence checks run only after endObject, so if both keys are missing, only the missing
    // duration is reported.
    return ApprovedDurationEntity(
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ApprovedDurationEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("duration")
    longAdapter.toJson(writer, value_.duration)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
