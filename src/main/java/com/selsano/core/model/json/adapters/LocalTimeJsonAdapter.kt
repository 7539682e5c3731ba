package com.selsano.core.model.json.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.LocalTime

/**
 * Times of day travel as ISO local time text (the PTO drafts keep their start and end times so).
 */
class LocalTimeJsonAdapter : JsonAdapter<LocalTime>() {

    override fun fromJson(reader: JsonReader): LocalTime? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        return reader.nextString()?.takeIf { it.isNotBlank() }?.let { LocalTime.parse(it) }
    }

    override fun toJson(writer: JsonWriter, time: LocalTime?) {
        if (time == null) {
            writer.nullValue()
            return
        }
        writer.value(time.toString())
    }
}
