/*
 * Maps LocalDate to month/day/four-digit-year strings and back, treating JSON null and blank
 * strings as null.
 */
package com.selsano.core.model.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class LocalDateJsonAdapter : JsonAdapter<LocalDate>() {

    override fun fromJson(reader: JsonReader): LocalDate? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        // A blank string yields null without parsing; other text that does not match MM/dd/yyyy
        // throws.
        return reader.nextString()?.takeIf { it.isNotBlank() }?.let {
            LocalDate.parse(it, DateTimeFormatter.ofPattern("MM/dd/yyyy"))
        }
    }

    override fun toJson(writer: JsonWriter, date: LocalDate?) {
        if (date == null) {
            writer.nullValue()
            return
        }
        // Writes the same pattern that fromJson reads, so output round-trips.
        writer.value(DateTimeFormatter.ofPattern("MM/dd/yyyy").format(date))
    }
}
