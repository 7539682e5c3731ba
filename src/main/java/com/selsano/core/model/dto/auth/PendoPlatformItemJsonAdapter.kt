/*
 * Reads and writes PendoPlatformItem JSON, treating both keys as optional and ignoring any other
 * keys.
 */
package com.selsano.core.model.dto.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PendoPlatformItemJsonAdapter(moshi: Moshi) : JsonAdapter<PendoPlatformItem>() {
    private val options = JsonReader.Options.of("apiKey", "schemeId")
    /**
     * One String adapter serves both fields because they share a type. The apiKey label passed
     * here does not tie it to that field.
     */
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "apiKey")
    /**
     * Absent keys leave their field null with no error, so {"schemeId": "x"} yields apiKey null
     * and schemeId x.
     */
    override fun fromJson(reader: JsonReader): PendoPlatformItem {
        var apiKey: String? = null
        var schemeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> apiKey = nullableStringAdapter.fromJson(reader)
                1 -> schemeId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PendoPlatformItem(apiKey = apiKey, schemeId = schemeId)
    }
    override fun toJson(writer: JsonWriter, value: PendoPlatformItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("apiKey")
        nullableStringAdapter.toJson(writer, value.apiKey)
        writer.name("schemeId")
        nullableStringAdapter.toJson(writer, value.schemeId)
        writer.endObject()
    }
    /**
     * Capacity 39 matches the text length: 21 + 17 for the class name + 1.
     */
    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(PendoPlatformItem)") }
}
