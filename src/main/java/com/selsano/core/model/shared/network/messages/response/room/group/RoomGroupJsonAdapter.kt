/*
 * Converts JSON objects to and from RoomGroup by matching each key against a fixed option list and
 * switching on the returned index. fromJson fills three local variables in whatever order the keys
 * arrive, and builds the object only after the closing brace, so a repeated key overwrites the
 * earlier value. The id and displayName fields are required and non-null, while imageUrl may be
 * absent or null. toJson writes the three keys in declaration order.
 */
package com.selsano.core.model.shared.network.messages.response.room.group

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RoomGroupJsonAdapter(moshi: Moshi) : JsonAdapter<RoomGroup>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "displayName", "imageUrl")

  /**
   * Shared by id and displayName, since both are non-null strings that reject a JSON null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  override fun toString(): String = "GeneratedJsonAdapter(RoomGroup)"

  override fun fromJson(reader: JsonReader): RoomGroup {
    var id: String? = null
    var displayName: String? = null
    var imageUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
              "displayName", reader)
        }
        2 -> imageUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so input without id throws missingProperty
    // here, while a JSON null for id has already thrown unexpectedNull during reading.
    return RoomGroup(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        displayName = displayName ?: throw Util.missingProperty("displayName", "displayName",
            reader),
        imageUrl = imageUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: RoomGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }
}
