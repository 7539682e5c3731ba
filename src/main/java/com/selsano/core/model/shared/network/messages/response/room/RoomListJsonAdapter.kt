/*
 * Converts a RoomList to and from a JSON object whose only known member is rooms, an array handled
 * by a List<Room> adapter resolved once from Moshi. Unknown members are skipped while reading, and
 * writing always emits the rooms name.
 */
package com.selsano.core.model.shared.network.messages.response.room

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter.
 */
public class RoomListJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoomList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rooms")

  /**
   * The parameterized type makes Moshi return a list adapter whose elements use whichever adapter
   * it resolves for Room.
   */
  private val listOfRoomAdapter: JsonAdapter<List<Room>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Room::class.java), emptySet(),
      "rooms")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("RoomList").append(')') }

  override fun fromJson(reader: JsonReader): RoomList {
    var rooms: List<Room>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and gives an empty list; a JSON null throws here, and an
        // object without rooms throws after endObject.
        0 -> rooms = listOfRoomAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rooms",
            "rooms", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RoomList(
      rooms = rooms ?: throw Util.missingProperty("rooms", "rooms", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: RoomList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rooms")
    listOfRoomAdapter.toJson(writer, value_.rooms)
    writer.endObject()
  }
}
