/*
 * Reads and writes EVVReasonEntity as a JSON object with two string fields, id and text, using one
 * string adapter for both. Unknown names are skipped. Both fields must be present and non-null, or
 * reading throws.
 */
package com.lanvalio.core.database.room.models.office.evv

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EVVReasonEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EVVReasonEntity>() {
  /**
   * selectName returns 0 for id, 1 for text, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("EVVReasonEntity").append(')') }

  override fun fromJson(reader: JsonReader): EVVReasonEntity {
    var id: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"id":"a","text":null} fails on text inside the loop, whereas {"id":"a"}
        // gets through the loop and fails when the entity is built.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EVVReasonEntity(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  /**
   * The output always puts id before text, whatever order the input had.
   */
  override fun toJson(writer: JsonWriter, value_: EVVReasonEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
