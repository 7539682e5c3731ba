/*
 * Converts ChatRoomLastMessage to and from a JSON object whose keys are uid, fn, ln, message and
 * date. fromJson walks the object's names once, matches each one against options by index and
 * stores the decoded value in a local. Once the object closes it builds the data class, so every
 * field must have appeared with a non-null value. toJson writes the same five keys in a fixed
 * order through the same two delegate adapters.
 */
package com.selsano.core.model.office.network.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

/**
 * GENERATED. Modify source-file [com.selsano.core.model.office.network.messages.ChatRoomLastMessage] instead.
 */
class ChatRoomLastMessageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatRoomLastMessage>() {
    /**
     * The position in this list decides the when branch in fromJson: uid is 0 and date is 4.
     * Reordering the list without also changing the branches would store values in the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "fn", "ln",
            "message", "date")

    /**
     * One String adapter is shared by all four text fields, since they need identical handling.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "userId")

    /**
     * This is resolved from the given Moshi instance when the adapter is built, so that instance
     * must be able to supply an OffsetDateTime adapter.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
            moshi.adapter(OffsetDateTime::class.java, emptySet(), "sendDate")

    /**
     * The capacity 41 is the exact length of the result: 21 characters for the prefix, 19 for
     * ChatRoomLastMessage and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ChatRoomLastMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): ChatRoomLastMessage {
        var userId: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var text: String? = null
        var sendDate: OffsetDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins. The value
            // -1 means the name matched none of the options.
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once and names both the Kotlin property and
                // the JSON key, rather than waiting for the missing-property check.
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "uid", reader)
                1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                        "fn", reader)
                2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                        "ln", reader)
                3 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                        "message", reader)
                4 -> sendDate = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "sendDate", "date", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped, otherwise the next pass of the
                    // loop would read the value as a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so construction throws for the first
        // absent field in declaration order. For example, an object holding only uid and fn
        // reports ln.
        return ChatRoomLastMessage(
                userId = userId ?: throw Util.missingProperty("userId", "uid", reader),
                firstName = firstName ?: throw Util.missingProperty("firstName", "fn", reader),
                lastName = lastName ?: throw Util.missingProperty("lastName", "ln", reader),
                text = text ?: throw Util.missingProperty("text", "message", reader),
                sendDate = sendDate ?: throw Util.missingProperty("sendDate", "date", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ChatRoomLastMessage?) {
        // Null input is rejected before anything is written, so the writer is never left with an
        // open object.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("fn")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("ln")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("message")
        stringAdapter.toJson(writer, value_.text)
        writer.name("date")
        offsetDateTimeAdapter.toJson(writer, value_.sendDate)
        writer.endObject()
    }
}
