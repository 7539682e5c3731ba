/*
 * Converts VisitEditReasonResponse to and from a JSON object with the keys id and text. fromJson
 * matches each name against a fixed options table, collects values into nullable locals, skips
 * unknown keys, and builds the model only after the object ends; toJson writes both keys in order
 * through one shared String adapter.
 */
package com.lanvalio.core.network.model.office.visit.editing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VisitEditReasonResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VisitEditReasonResponse>() {
    /**
     * Index order matters: selectName returns 0 for id and 1 for text, which match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("VisitEditReasonResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): VisitEditReasonResponse {
        reader.beginObject()
        var id: String? = null
        var text: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for id or text throws at once instead of being stored.
                0 -> id = stringAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                1 -> text = stringAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull(
                    "text", "text", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so missingProperty throws here; if a
        // key is repeated, the last value wins.
        return VisitEditReasonResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VisitEditReasonResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
