/*
 * Reads and writes a VisitCancellationReason as a JSON object with Moshi, using one string adapter
 * for both fields. fromJson collects id and text, skipping unknown keys, and then requires both;
 * toJson writes them back in the same order.
 */
package com.lanvalio.core.network.model.office.visit.editing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VisitCancellationReasonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VisitCancellationReason>() {
  /**
   * selectName returns 0 for id and 1 for text, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Capacity 45 is the exact length: 21 for the prefix, 23 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("VisitCancellationReason").append(')') }

  /**
   * An explicit null for either field throws at once, while an absent field throws only after
   * endObject, with id reported before text; a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader): VisitCancellationReason {
    var id: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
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
    return VisitCancellationReason(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VisitCancellationReason?) {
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
