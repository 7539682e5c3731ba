/*
 * Converts GroupedRooms to and from a JSON object with the keys group and rooms. The nested values
 * are handed off: group to the adapter Moshi resolves for RoomGroup, and rooms to a
 * List<MessageRoom> adapter, so failures inside a room come from those adapters. Both keys are
 * required, and they may appear in either order.
 */
package com.selsano.core.model.shared.network.messages.response.room.group

import com.selsano.core.model.shared.network.messages.response.room.MessageRoom
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GroupedRoomsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupedRooms>() {
  /**
   * Index 0 maps to group and index 1 to rooms in fromJson's when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("group", "rooms")

  private val roomGroupAdapter: JsonAdapter<RoomGroup> = moshi.adapter(RoomGroup::class.java,
      emptySet(), "group")

  /**
   * The parameterized List type lets Moshi convert each element with the MessageRoom adapter.
   */
  private val listOfMessageRoomAdapter: JsonAdapter<List<MessageRoom>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MessageRoom::class.java),
      emptySet(), "rooms")

  override fun toString(): String = "GeneratedJsonAdapter(GroupedRooms)"

  override fun fromJson(reader: JsonReader): GroupedRooms {
    var group: RoomGroup? = null
    var rooms: List<MessageRoom>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for group or rooms throws at once instead of waiting for the
        // missing-property check.
        0 -> group = roomGroupAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("group", "group", reader)
        1 -> rooms = listOfMessageRoomAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("rooms", "rooms", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, so an object missing either key is read in full before
    // failing; for example an object holding only group fails on rooms.
    return GroupedRooms(
        group = group ?: throw Util.missingProperty("group", "group", reader),
        rooms = rooms ?: throw Util.missingProperty("rooms", "rooms", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GroupedRooms?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("group")
    // Keys are always written in the fixed order group then rooms, whatever order they had on
    // input.
    roomGroupAdapter.toJson(writer, value_.group)
    writer.name("rooms")
    listOfMessageRoomAdapter.toJson(writer, value_.rooms)
    writer.endObject()
  }
}
