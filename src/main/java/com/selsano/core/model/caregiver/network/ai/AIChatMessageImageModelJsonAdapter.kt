/*
 * Reads and writes AIChatMessageImageModel as a JSON object whose only known key, "url", is
 * required. Other keys are skipped, and a null or absent url makes the read throw.
 */
package com.selsano.core.model.caregiver.network.ai

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AIChatMessageImageModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AIChatMessageImageModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  /**
   * 45 = 21 for the prefix + 23 for "AIChatMessageImageModel" + 1 for the closing bracket.
   */
  override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("AIChatMessageImageModel").append(')') }

  override fun fromJson(reader: JsonReader): AIChatMessageImageModel {
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated "url" key overwrites the earlier value, and a JSON null throws at once.
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no "url" key reaches this point with url still null and throws.
    return AIChatMessageImageModel(
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AIChatMessageImageModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
