/*
 * Reads and writes SendMessageBody as a JSON object with one required string, message. Other keys
 * are skipped on read, and message must be present and non-null.
 */
package com.selsano.core.model.shared.network.messages.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendMessageBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SendMessageBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    /**
     * Moshi's String adapter still returns null for a JSON null, so that case is caught on the
     * read and turned into an error rather than stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "message")

    override fun toString(): String = "GeneratedJsonAdapter(SendMessageBody)"

    override fun fromJson(reader: JsonReader): SendMessageBody {
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The two failures are kept apart: a null value fails inside the loop, while an absent key
        // fails here. An empty string passes both checks.
        return SendMessageBody(message
                ?: throw Util.missingProperty("message", "message", reader))
    }

    override fun toJson(writer: JsonWriter, value: SendMessageBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
