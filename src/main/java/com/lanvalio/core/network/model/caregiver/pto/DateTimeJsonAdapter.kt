/*
 * Reads and writes DateTime as a JSON object in the shape Moshi's code generation produces.
 * fromJson collects keys in any order into nullable locals and builds the object only after the
 * object ends. As a result, missing keys are caught only once every key has been seen. toJson
 * writes the three fields in a fixed order and rejects a null value.
 */
package com.lanvalio.core.network.model.caregiver.pto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class DateTimeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DateTime>() {
    private val options: JsonReader.Options = JsonReader.Options.of("startDateTime", "endDateTime",
        "timezoneId")

    /**
     * One OffsetDateTime adapter serves both date fields; Moshi has no built-in java.time adapter,
     * so the Moshi instance passed in must have one registered or this lookup throws.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "startDateTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "timezoneId")

    /**
     * 30 is the exact length of "GeneratedJsonAdapter(DateTime)": 21 + 8 + 1.
     */
    public override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("DateTime").append(')')
    }

    public override fun fromJson(reader: JsonReader): DateTime {
        var startDateTime: OffsetDateTime? = null
        var endDateTime: OffsetDateTime? = null
        var timezoneId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unlisted key; a repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                // A JSON null for a required field fails here with a JsonDataException that names
                // the field and path.
                0 -> startDateTime = offsetDateTimeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("startDateTime", "startDateTime", reader)

                1 -> endDateTime = offsetDateTimeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("endDateTime", "endDateTime", reader)

                2 -> timezoneId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("timezoneId", "timezoneId", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which fails here as a missing property.
        return DateTime(
            startDateTime = startDateTime ?: throw Util.missingProperty("startDateTime",
                "startDateTime", reader),
            endDateTime = endDateTime ?: throw Util.missingProperty("endDateTime",
                "endDateTime", reader),
            timezoneId = timezoneId ?: throw Util.missingProperty("timezoneId", "timezoneId",
                reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DateTime?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startDateTime")
        offsetDateTimeAdapter.toJson(writer, value_.startDateTime)
        writer.name("endDateTime")
        offsetDateTimeAdapter.toJson(writer, value_.endDateTime)
        writer.name("timezoneId")
        stringAdapter.toJson(writer, value_.timezoneId)
        writer.endObject()
    }
}
