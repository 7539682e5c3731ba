/*
 * Reads and writes AIChatCreationResponseModel as a JSON object with "id" and "messages", both
 * required. The sub-adapters are looked up once from the Moshi passed in and then reused. fromJson
 * collects the fields into locals in any order and builds the model only after endObject, so a
 * missing or null field fails the whole read.
 */
package com.selsano.core.model.caregiver.network.ai

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AIChatCreationResponseModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AIChatCreationResponseModel>() {
  /**
   * selectName returns each key's index in this list, so 0 is "id" and 1 is "messages"; if the
   * list is reordered, the when branches must change with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "messages")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val listOfAIChatMessageModelAdapter: JsonAdapter<List<AIChatMessageModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, AIChatMessageModel::class.java), emptySet(),
      "messages")

  /**
   * The capacity of 49 is the exact length of the text: 21 for the prefix, 27 for the class name
   * and 1 for the bracket.
   */
  override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(").append("AIChatCreationResponseModel").append(')') }

  override fun fromJson(reader: JsonReader): AIChatCreationResponseModel {
    var id: String? = null
    var messages: List<AIChatMessageModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated "id" keeps the last value, and a JSON null throws here rather than at the
        // missing-key check below.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> messages = listOfAIChatMessageModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messages", "messages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AIChatCreationResponseModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        messages = messages ?: throw Util.missingProperty("messages", "messages", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AIChatCreationResponseModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("messages")
    listOfAIChatMessageModelAdapter.toJson(writer, value_.messages)
    writer.endObject()
  }
}
