/*
 * Reads and writes Instant as an ISO-8601 UTC string, with JSON null passed through in both
 * directions.
 */
package com.selsano.core.model.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.Instant
import java.time.format.DateTimeFormatter

class InstantJsonAdapter : JsonAdapter<Instant>() {

    override fun fromJson(reader: JsonReader): Instant? {
        if (reader.peek() == JsonReader.Token.NULL) {
            // Consumes the null token so the reader advances past it.
            return reader.nextNull()
        }
        // Malformed text throws DateTimeParseException rather than returning null.
        return Instant.parse(reader.nextString())
    }

    override fun toJson(writer: JsonWriter, instant: Instant?) {
        if (instant == null) {
            writer.nullValue()
            return
        }
        writer.value(DateTimeFormatter.ISO_INSTANT.format(instant))
    }
}
