/*
 * Reads and writes Messages for Moshi. It delegates the array to a List adapter whose elements go
 * through the Message adapter that the Moshi instance resolves. Unknown keys are skipped. The
 * object is built only after it closes, so the required messages field can be checked.
 */
package com.selsano.core.model.shared.network.messages.response.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

@Suppress(
    "DEPRECATION", "unused"
)
class MessagesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Messages>() {
    private val options: JsonReader.Options = JsonReader.Options.of("messages",
        "lastInteractionDate")

    /**
     * Types.newParameterizedType describes List<Message> at runtime, because a plain List class
     * would lose the element type.
     */
    private val listOfMessageAdapter: JsonAdapter<List<Message>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Message::class.java), emptySet(),
            "messages")

    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "lastInteractionDate")

    /**
     * Capacity 30 = 21 + 8 + 1, the exact length of GeneratedJsonAdapter(Messages).
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Messages").append(')') }

    override fun fromJson(reader: JsonReader): Messages {
        var messages: List<Message>? = null
        var lastInteractionDate: OffsetDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array gives an empty list. A JSON null fails here with unexpectedNull,
                // and a missing key fails at the end with missingProperty.
                0 -> messages = listOfMessageAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("messages", "messages", reader)

                1 -> lastInteractionDate = nullableOffsetDateTimeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Messages(
            messages = messages ?: throw Util.missingProperty("messages", "messages", reader),
            lastInteractionDate = lastInteractionDate
        )
    }

    /**
     * A null Messages throws. Otherwise each message is written through the element adapter,
     * followed by lastInteractionDate, which may be dropped when null depending on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Messages?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messages")
        listOfMessageAdapter.toJson(writer, value_.messages)
        writer.name("lastInteractionDate")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.lastInteractionDate)
        writer.endObject()
    }
}
