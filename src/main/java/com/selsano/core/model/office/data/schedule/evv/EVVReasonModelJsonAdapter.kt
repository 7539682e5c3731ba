/*
 * Reads and writes EVVReasonModel as a JSON object whose "id" and "text" are both required
 * strings. One String adapter serves both, and the model is built only after endObject. A null
 * value therefore throws at once, while an absent key throws once the whole object is read.
 */
package com.selsano.core.model.office.data.schedule.evv

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EVVReasonModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EVVReasonModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "text")

  /**
   * The "id" argument is only used in Moshi's lookup error messages; the same adapter also reads
   * and writes "text".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * 36 = 21 for the prefix + 14 for "EVVReasonModel" + 1 for the bracket.
   */
  override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("EVVReasonModel").append(')') }

  override fun fromJson(reader: JsonReader): EVVReasonModel {
    var id: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EVVReasonModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  /**
   * value_ must not be null; callers that need to write null wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: EVVReasonModel?) {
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
