/*
 * Converts chat messages between the Message type and a JSON object with the short keys uid, ufn,
 * uln, message and d. The four string fields share one String adapter, and the date uses a Date
 * adapter; both are taken from the Moshi instance when this adapter is built. Reading stores each
 * field in a nullable local, skips unknown keys, and builds the Message only after the closing
 * brace. Writing emits the same five keys in a fixed order, so fromJson can read the output back.
 */
package com.selsano.core.model.shared.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class MessageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Message>() {
    /**
     * Key order fixes the indices that selectName returns, from 0 for uid to 4 for d, and they
     * match the branches in fromJson; reordering one without the other assigns values to the wrong
     * fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "uid",
            "ufn",
            "uln",
            "message",
            "d",
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "userId",
        )
    /**
     * The Date adapter is looked up once, here, so the Moshi instance must be able to supply one
     * when this adapter is created.
     */
    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(
            Date::class.java,
            emptySet(),
            "sendDate",
        )

    override fun fromJson(reader: JsonReader): Message {
        var userId: String? = null
        var userFirstName: String? = null
        var userLastName: String? = null
        var text: String? = null
        var sendDate: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (
                reader.selectName(
                    options,
                )
            ) {
                // A key given as JSON null fails at once with unexpectedNull, while a key that is
                // missing is only caught after the loop.
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userId",
                    "uid",
                    reader,
                )

                1 -> userFirstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userFirstName",
                    "ufn",
                    reader,
                )

                2 -> userLastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "userLastName",
                    "uln",
                    reader,
                )

                3 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "text",
                    "message",
                    reader,
                )

                4 -> sendDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sendDate",
                    "d",
                    reader,
                )

                -1 -> {
                    // Unknown keys give -1, and both the name and its value must be consumed so
                    // that the reader stays positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Duplicate keys are not rejected, so the last value read wins; any field still null here
        // throws missingProperty, naming both the property and its JSON key.
        return Message(
            userId = userId ?: throw Util.missingProperty(
                "userId",
                "uid",
                reader,
            ),
            userFirstName = userFirstName ?: throw Util.missingProperty(
                "userFirstName",
                "ufn",
                reader,
            ),
            userLastName = userLastName ?: throw Util.missingProperty(
                "userLastName",
                "uln",
                reader,
            ),
            text = text ?: throw Util.missingProperty(
                "text",
                "message",
                reader,
            ),
            sendDate = sendDate ?: throw Util.missingProperty("sendDate", "d", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Message?,
    ) {
        // Null is refused rather than written as JSON null; callers that need nullable output wrap
        // this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("uid")
        stringAdapter.toJson(writer, value.userId)
        writer.name("ufn")
        stringAdapter.toJson(writer, value.userFirstName)
        writer.name("uln")
        stringAdapter.toJson(writer, value.userLastName)
        writer.name("message")
        stringAdapter.toJson(writer, value.text)
        writer.name("d")
        dateAdapter.toJson(writer, value.sendDate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Message)"
}
