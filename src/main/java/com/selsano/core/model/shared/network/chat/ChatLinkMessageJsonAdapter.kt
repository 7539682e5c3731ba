/*
 * Reads and writes ChatLinkMessage as JSON, handling only its "message" key. Reading creates a
 * fresh instance and sets message only if the key was present. The ids, types and texts lists are
 * neither read nor written, so they stay empty after parsing and never appear in the output.
 */
package com.selsano.core.model.shared.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName", "UNCHECKED_CAST")
class ChatLinkMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatLinkMessage>() {
    override fun fromJson(reader: JsonReader): ChatLinkMessage {
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(OPTIONS)) {
                // An explicit null throws here; an absent key leaves the local null.
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message",
                    "message",
                    reader
                )
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result = ChatLinkMessage()
        // Without a "message" key the instance keeps its default empty string.
        message?.let { result.message = it }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ChatLinkMessage?) {
        val value = value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    /**
     * Only index 0 exists, so every other key takes the skip branch.
     */
    private val OPTIONS: JsonReader.Options = JsonReader.Options.of("message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChatLinkMessage)"
    }
}
