/*
 * Converts AIChatToolModel to and from a JSON object with required string keys uiAction and
 * params; it reads them in any order, skips unknown keys and writes both back in that order.
 */
package com.selsano.core.model.caregiver.network.ai

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AIChatToolModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AIChatToolModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uiAction", "params")

  /**
   * This one adapter is shared by both uiAction and params.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uiAction")

  /**
   * 37 is the exact built length: 21 for the prefix, 15 for the class name, 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AIChatToolModel").append(')') }

  override fun fromJson(reader: JsonReader): AIChatToolModel? {
    var uiAction: String? = null
    var params: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either key throws unexpectedNull at once; a repeated key overwrites the
        // earlier value.
        0 -> uiAction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uiAction",
            "uiAction", reader)
        1 -> params = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params",
            "params", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are reported only here, after endObject, with uiAction checked before params.
    return AIChatToolModel(
        uiAction = uiAction ?: throw Util.missingProperty("uiAction", "uiAction", reader),
        params = params ?: throw Util.missingProperty("params", "params", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AIChatToolModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uiAction")
    stringAdapter.toJson(writer, value_.uiAction)
    writer.name("params")
    stringAdapter.toJson(writer, value_.params)
    writer.endObject()
  }
}
