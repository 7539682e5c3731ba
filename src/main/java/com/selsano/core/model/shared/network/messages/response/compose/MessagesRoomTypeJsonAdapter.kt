package com.selsano.core.model.shared.network.messages.response.compose

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MessagesRoomTypeJsonAdapter(moshi: Moshi) : JsonAdapter<MessagesRoomType>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "roomType")

  /**
   * One adapter serves both fields, and the "id" argument only labels errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun toString(): String = "GeneratedJsonAdapter(MessagesRoomType)"

  public override fun fromJson(reader: JsonReader): MessagesRoomType {
    var id: String? = null
    var roomType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either field throws immediately and names the offending key.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> roomType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomType",
            "roomType", reader)
        -1 -> {
          // Unknown keys are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // id is checked before roomType, so when both are missing only id is reported.
    return MessagesRoomType(id ?: throw Util.missingProperty("id", "id", reader), roomType ?: throw
        Util.missingProperty("roomType", "roomType", reader))
  }

  public override fun toJson(writer: JsonWriter, value_: MessagesRoomType?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("roomType")
    stringAdapter.toJson(writer, value_.roomType)
    writer.endObject()
  }

}
