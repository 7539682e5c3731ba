/*
 * Converts ChatMessage to and from JSON through Moshi's streaming API, carrying the isFailed and
 * isSending flags next to the constructor fields. fromJson collects each key into a nullable
 * local, builds the message from message, timestamp, type and username, then applies the two flags
 * because they are plain properties. toJson writes all six keys in a fixed order. Per-type
 * adapters are fetched from the Moshi instance at construction, and one boolean adapter serves
 * both flags.
 */
package com.selsano.core.model.shared.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName", "UNCHECKED_CAST")
class ChatMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatMessage>() {
    override fun fromJson(reader: JsonReader): ChatMessage {
        var message_: String? = null
        var timestamp: Long? = null
        var type: ChatMessage.Type? = null
        var username: String? = null
        var isFailed: Boolean? = null
        var isSending: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the OPTIONS order: 0 message, 1 timestamp, 2 type, 3 username, 4
            // isFailed, 5 isSending; -1 marks an unknown key.
            when (reader.selectName(OPTIONS)) {
                // message and type accept an explicit null; timestamp, username and both flags
                // throw on one.
                0 -> message_ = nullableStringAdapter.fromJson(reader)
                1 -> timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "timestamp",
                    "timestamp",
                    reader
                )

                2 -> type = nullableTypeAdapter.fromJson(reader)
                3 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "username",
                    "username",
                    reader
                )

                4 -> isFailed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isFailed",
                    "isFailed",
                    reader
                )

                5 -> isSending = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isSending",
                    "isSending",
                    reader
                )

                else -> {
                    // Unknown keys are skipped with their values so that extra fields are
                    // tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // timestamp and username must be present or missingProperty is thrown, while an absent
        // message or type stays null.
        val result = ChatMessage(
            message = message_,
            timestamp = timestamp ?: throw Util.missingProperty(
                "timestamp",
                "timestamp",
                reader
            ),
            type = type,
            username = username ?: throw Util.missingProperty(
                "username",
                "username",
                reader
            )
        )
        // Example: {"timestamp":5,"username":"a","isSending":true} yields isFailed false (the
        // default) and isSending true.
        isFailed?.let { result.isFailed = it }
        isSending?.let { result.isSending = it }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: ChatMessage?) {
        val value = value_
            ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("timestamp")
        longAdapter.toJson(writer, value.timestamp)
        writer.name("type")
        nullableTypeAdapter.toJson(writer, value.type)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("isFailed")
        booleanAdapter.toJson(writer, value.isFailed)
        writer.name("isSending")
        booleanAdapter.toJson(writer, value.isSending)
        writer.endObject()
    }

    /**
     * The key order here must match the when branch indices in fromJson.
     */
    private val OPTIONS: JsonReader.Options = JsonReader.Options.of(
        "message",
        "timestamp",
        "type",
        "username",
        "isFailed",
        "isSending"
    )

    /**
     * Each adapter is fetched once here and reused by both fromJson and toJson.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message"
    )

    /**
     * Long's javaPrimitiveType is the primitive long class, which exists for this type, so the
     * non-null assertion holds.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "timestamp"
    )

    private val nullableTypeAdapter: JsonAdapter<ChatMessage.Type?> = moshi.adapter(
        ChatMessage.Type::class.java,
        emptySet(),
        "type"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "username"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isFailed"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChatMessage)"
    }
}
