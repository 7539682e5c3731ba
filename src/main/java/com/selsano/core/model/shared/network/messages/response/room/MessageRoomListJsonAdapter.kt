/*
 * Reads and writes MessageRoomList as a JSON object whose single required key, "rooms", holds an
 * array of rooms. Each array element goes to the MessageRoom adapter that Moshi supplies, so any
 * room that fails to parse fails the whole list. Other keys are skipped.
 */
package com.selsano.core.model.shared.network.messages.response.room

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MessageRoomListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MessageRoomList>() {
    /**
     * Index 0 is "rooms"; every other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rooms")

    private val listOfMessageRoomAdapter: JsonAdapter<List<MessageRoom>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MessageRoom::class.java),
        emptySet(),
        "rooms",
    )

    override fun toString(): String = "GeneratedJsonAdapter(MessageRoomList)"

    /**
     * Example: {"rooms":[],"next":1} returns an empty list after skipping "next". {} throws
     * missingProperty, and {"rooms":null} throws unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): MessageRoomList {
        reader.beginObject()
        var rooms: List<MessageRoom>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> rooms = listOfMessageRoomAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rooms", "rooms", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return MessageRoomList(
            rooms = rooms ?: throw Util.missingProperty("rooms", "rooms", reader),
        )
    }

    /**
     * Rejects a null value and otherwise writes an object holding only the rooms array.
     */
    override fun toJson(writer: JsonWriter, value_: MessageRoomList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rooms")
        listOfMessageRoomAdapter.toJson(writer, value_.rooms)
        writer.endObject()
    }
}
