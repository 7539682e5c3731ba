/*
 * Reads and writes FCMToken as a JSON object whose three keys are all required. Each value read is
 * held in a nullable local until the object closes, and only then is the immutable FCMToken built.
 * A key that is present with a JSON null fails at once, a key that never appears fails after
 * endObject, and unknown keys are skipped. Writing emits token, timestamp and persistedToServer in
 * that order.
 */
package com.selsano.core.model.data.preferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class FCMTokenJsonAdapter(moshi: Moshi) : JsonAdapter<FCMToken>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token", "timestamp",
        "persistedToServer")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "token")

    /**
     * The OffsetDateTime adapter is requested when this adapter is constructed, so the supplied
     * Moshi must already be able to convert that type.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "timestamp")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "persistedToServer")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("FCMToken").append(')')
    }

    override fun fromJson(reader: JsonReader): FCMToken {
        var _reader = reader
        _reader.beginObject()
        var token: String? = null
        var timestamp: OffsetDateTime? = null
        var persistedToServer: Boolean? = null
        // If a key repeats, its later value replaces the earlier one, because each branch simply
        // reassigns the local.
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("token",
                    "token", _reader)
                1 -> timestamp = offsetDateTimeAdapter.fromJson(_reader) ?: throw
                Util.unexpectedNull("timestamp", "timestamp", _reader)
                2 -> persistedToServer = booleanAdapter.fromJson(_reader) ?: throw
                Util.unexpectedNull("persistedToServer", "persistedToServer", _reader)
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // Example: an object carrying only token and timestamp gets through the loop but throws
        // here with a missing persistedToServer property.
        return FCMToken(
            token = token ?: throw Util.missingProperty("token", "token", _reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", _reader),
            persistedToServer = persistedToServer ?: throw Util.missingProperty("persistedToServer",
                "persistedToServer", _reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: FCMToken?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("timestamp")
        offsetDateTimeAdapter.toJson(writer, value.timestamp)
        writer.name("persistedToServer")
        booleanAdapter.toJson(writer, value.persistedToServer)
        writer.endObject()
    }
}
