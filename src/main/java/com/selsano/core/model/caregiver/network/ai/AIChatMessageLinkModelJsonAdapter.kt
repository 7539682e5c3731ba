/*
 * Reads and writes AIChatMessageLinkModel as a JSON object with a required "url" and an optional
 * "text". Two String adapters are kept because url must not be null while text may be. A missing
 * or null text both end up as null in the model.
 */
package com.selsano.core.model.caregiver.network.ai

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AIChatMessageLinkModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AIChatMessageLinkModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  /**
   * Same String type as stringAdapter but typed nullable, so a JSON null in "text" is kept as null
   * instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "text")

  /**
   * 44 = 21 for the prefix + 22 for "AIChatMessageLinkModel" + 1 for the bracket.
   */
  override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(").append("AIChatMessageLinkModel").append(')') }

  override fun fromJson(reader: JsonReader): AIChatMessageLinkModel {
    var url: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        1 -> text = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AIChatMessageLinkModel(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        text = text
    )
  }

  override fun toJson(writer: JsonWriter, value_: AIChatMessageLinkModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("text")
    // A null text is still handed to the writer, which writes null or drops the name depending on
    // its serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
