/*
 * Reads and writes GroupedRoomList as a JSON object with the single key groupedRooms. The list
 * adapter is built once from a parameterized List<GroupedRooms> type, so each element is converted
 * by whatever adapter Moshi resolves for GroupedRooms.
 */
package com.selsano.core.model.shared.network.messages.response.room.group

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GroupedRoomListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupedRoomList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("groupedRooms")

  /**
   * Types.newParameterizedType keeps the element type, which a plain List::class.java lookup would
   * lose.
   */
  private val listOfGroupedRoomsAdapter: JsonAdapter<List<GroupedRooms>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GroupedRooms::class.java),
      emptySet(), "groupedRooms")

  override fun toString(): String = "GeneratedJsonAdapter(GroupedRoomList)"

  override fun fromJson(reader: JsonReader): GroupedRoomList {
    var groupedRooms: List<GroupedRooms>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null list throws, but an empty array is accepted and gives an empty list.
        0 -> groupedRooms = listOfGroupedRoomsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("groupedRooms", "groupedRooms", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped whole, so extra fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without groupedRooms, such as {}, fails here with a missing-property error.
    return GroupedRoomList(
        groupedRooms = groupedRooms ?: throw Util.missingProperty("groupedRooms", "groupedRooms",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GroupedRoomList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("groupedRooms")
    listOfGroupedRoomsAdapter.toJson(writer, value_.groupedRooms)
    writer.endObject()
  }
}
