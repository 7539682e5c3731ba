/*
 * Reads and writes LocalDateTime as ISO-8601 strings, passing JSON null through unchanged.
 */
package com.selsano.core.model.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class LocalDateTimeJsonAdapter : JsonAdapter<LocalDateTime>() {

    override fun fromJson(reader: JsonReader): LocalDateTime? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        // ISO_DATE_TIME accepts an optional offset or zone suffix; LocalDateTime.parse keeps only
        // the local date and time and drops that suffix.
        return LocalDateTime.parse(reader.nextString(), DateTimeFormatter.ISO_DATE_TIME)
    }

    override fun toJson(writer: JsonWriter, time: LocalDateTime?) {
        if (time == null) {
            writer.nullValue()
            return
        }
        // Output carries no offset.
        writer.value(DateTimeFormatter.ISO_DATE_TIME.format(time))
    }
}
