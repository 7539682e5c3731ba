/*
 * Converts AIChatMessageSendModel to and from a JSON object holding one required string under
 * message; fromJson skips unknown keys and throws if message is null or absent, and toJson writes
 * only that key.
 */
package com.selsano.core.model.caregiver.network.ai

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AIChatMessageSendModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AIChatMessageSendModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * 44 is the exact built length: 21 for the prefix, 22 for the class name, 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AIChatMessageSendModel").append(')') }

  override fun fromJson(reader: JsonReader): AIChatMessageSendModel? {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent message key throws missingProperty only after the whole object is consumed; a
    // repeated key keeps its last value.
    return AIChatMessageSendModel(
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AIChatMessageSendModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
