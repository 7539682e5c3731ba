/*
 * Converts ChatContact to and from JSON with Moshi's streaming reader and writer, mapping the
 * short keys "rid" and "cid" to roomId and clientId. fromJson collects each field into a nullable
 * local and builds the contact only after the object closes, so required fields are checked at the
 * end. The key options and both string adapters are built from the Moshi instance at construction
 * and shared by both directions.
 */
package com.selsano.core.model.shared.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName", "UNCHECKED_CAST")
class ChatContactJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatContact>() {

    override fun fromJson(reader: JsonReader): ChatContact {
        var roomId: String? = null
        var title: String? = null
        var description: String? = null
        var clientId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in OPTIONS (0 "rid", 1 "title", 2 "description", 3
            // "cid") or -1 for any other key; a repeated key overwrites the earlier value.
            when (reader.selectName(OPTIONS)) {
                // An explicit JSON null for "rid" fails here, while a missing "rid" fails later at
                // the constructor call.
                0 -> roomId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "roomId",
                    "rid",
                    reader
                )
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title",
                    "title",
                    reader
                )
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> clientId = nullableStringAdapter.fromJson(reader)
                else -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"rid":"r1","title":"T"} gives description and clientId null; {"title":"T"}
        // throws missingProperty for roomId.
        return ChatContact(
            roomId = roomId ?: throw Util.missingProperty("roomId", "rid", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description,
            clientId = clientId
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatContact?) {
        val value = value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("rid")
        stringAdapter.toJson(writer, value.roomId)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("cid")
        nullableStringAdapter.toJson(writer, value.clientId)
        writer.endObject()
    }

    /**
     * The key order here fixes the indices matched in fromJson, so reordering it needs the when
     * branches changed too.
     */
    private val OPTIONS: JsonReader.Options = JsonReader.Options.of(
        "rid", "title", "description", "cid"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "roomId"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "description"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChatContact)"
    }
}
