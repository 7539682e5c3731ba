/*
 * Reads and writes OffsetDateTime as ISO-8601 strings that include the offset, passing JSON null
 * through unchanged.
 */
package com.selsano.core.model.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class OffsetDateTimeJsonAdapter : JsonAdapter<OffsetDateTime>() {

    override fun fromJson(reader: JsonReader): OffsetDateTime? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        // Text without an offset such as +02:00 or Z fails with DateTimeParseException.
        return OffsetDateTime.parse(reader.nextString(), DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }

    override fun toJson(writer: JsonWriter, time: OffsetDateTime?) {
        if (time == null) {
            writer.nullValue()
            return
        }
        // The original offset is written as it is, not converted to UTC.
        writer.value(DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(time))
    }
}
