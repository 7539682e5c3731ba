/*
 * Reads and writes ChatRoomsResponse as a JSON object with three array fields: support, careteam
 * and custom. All three share one List<ChatRoom> adapter, so each element is decoded by whatever
 * ChatRoom adapter the Moshi instance supplies. fromJson collects the arrays into locals while
 * scanning the names. It then requires all three to be present and non-null, and an empty array is
 * accepted.
 */
package com.selsano.core.model.office.network.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * GENERATED. Modify source-file [com.selsano.core.model.office.network.messages.ChatRoomsResponse] instead.
 */
class ChatRoomsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatRoomsResponse>() {
    /**
     * Positions 0, 1 and 2 correspond to the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("support", "careteam", "custom")

    /**
     * Built with Types.newParameterizedType because a List class literal cannot carry its ChatRoom
     * element type at runtime.
     */
    private val listOfChatRoomAdapter: JsonAdapter<List<ChatRoom>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ChatRoom::class.java),
            emptySet(), "support")

    /**
     * The capacity 39 is 21 for the prefix, 17 for ChatRoomsResponse and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ChatRoomsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ChatRoomsResponse {
        var support: List<ChatRoom>? = null
        var careteam: List<ChatRoom>? = null
        var custom: List<ChatRoom>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a list key throws here, while an empty array passes and yields
                // an empty list.
                0 -> support = listOfChatRoomAdapter.fromJson(reader) ?: throw Util.unexpectedNull("support",
                        "support", reader)
                1 -> careteam = listOfChatRoomAdapter.fromJson(reader) ?: throw Util.unexpectedNull("careteam",
                        "careteam", reader)
                2 -> custom = listOfChatRoomAdapter.fromJson(reader) ?: throw Util.unexpectedNull("custom",
                        "custom", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A response that lacks one key, such as custom, fails here only after the whole object
        // has been read, even if the other two lists decoded.
        return ChatRoomsResponse(
                support = support ?: throw Util.missingProperty("support", "support", reader),
                careteam = careteam ?: throw Util.missingProperty("careteam", "careteam", reader),
                custom = custom ?: throw Util.missingProperty("custom", "custom", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatRoomsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and every list is written even when it is
        // empty.
        writer.beginObject()
        writer.name("support")
        listOfChatRoomAdapter.toJson(writer, value_.support)
        writer.name("careteam")
        listOfChatRoomAdapter.toJson(writer, value_.careteam)
        writer.name("custom")
        listOfChatRoomAdapter.toJson(writer, value_.custom)
        writer.endObject()
    }
}
