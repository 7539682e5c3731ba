/*
 * Reads and writes EVVDateTimeConfigEntity as a JSON object with required string keys status and
 * statusColor, through one shared Moshi string adapter. fromJson collects values as the keys
 * appear, skips unknown keys, and constructs the entity after endObject, throwing when either key
 * is absent or null. toJson mirrors this by emitting both keys in that order.
 */
package com.lanvalio.core.database.room.models.office

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EVVDateTimeConfigEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EVVDateTimeConfigEntity>() {
  /**
   * The position in this list is the number selectName returns, so 0 maps to status and 1 to
   * statusColor.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "statusColor")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(")
    append("EVVDateTimeConfigEntity")
    append(')')
  }

  override fun fromJson(reader: JsonReader): EVVDateTimeConfigEntity {
    reader.beginObject()
    var statusValue: String? = null
    var statusColorValue: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for status throws here even though the key was present, unlike an absent
        // key, which only fails after the loop.
        0 -> statusValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        1 -> statusColorValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusColor", "statusColor", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EVVDateTimeConfigEntity(
      status = statusValue ?: throw Util.missingProperty("status", "status", reader),
      statusColor = statusColorValue ?: throw Util.missingProperty("statusColor", "statusColor", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EVVDateTimeConfigEntity?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("statusColor")
    stringAdapter.toJson(writer, value_.statusColor)
    writer.endObject()
  }
}
