/*
 * Reads and writes ChatRoomUserDates as a JSON object with two optional string fields. Both values
 * go through one nullable String adapter taken from the Moshi instance. Reading walks the object's
 * names once, so key order does not matter and unknown keys are skipped.
 */
package com.selsano.core.model.caregiver.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChatRoomUserDatesJsonAdapter(moshi: Moshi) : JsonAdapter<ChatRoomUserDates>() {
  /**
   * Each name's index here is the case number that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("left", "disconnected")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "left")

  /**
   * Capacity 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ChatRoomUserDates").append(')')
  }

  override fun fromJson(reader: JsonReader): ChatRoomUserDates {
    var left: String? = null
    var disconnected: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          left = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          disconnected = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key and an explicit null both leave a field null, so {} yields both fields null.
    return ChatRoomUserDates(
        left = left,
        disconnected = disconnected,
    )
  }

  override fun toJson(writer: JsonWriter, value: ChatRoomUserDates?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("left")
    nullableStringAdapter.toJson(writer, value.left)
    writer.name("disconnected")
    nullableStringAdapter.toJson(writer, value.disconnected)
    writer.endObject()
  }

}
