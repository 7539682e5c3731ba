/*
 * Converts VisitTypeResponse to and from a JSON object with string keys id, text and group.
 * Parsing keeps each field in a nullable local while walking the object's names, and builds the
 * response only after endObject, so absent keys are detected once every name has been seen. One
 * String adapter serves all three fields in both directions. A JSON null on a known key fails at
 * once through unexpectedNull.
 */
package com.lanvalio.core.network.model.office.visit.editing.type

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class VisitTypeResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<VisitTypeResponse>() {

    /**
     * selectName returns 0, 1 or 2 by this order, or -1 for any other name, so the when branches
     * below depend on it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "text",
            "group"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("VisitTypeResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): VisitTypeResponse {
        var id: String? = null
        var text: String? = null
        var group: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so {"id":"a","id":"b"} yields id b.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "text",
                    "text",
                    reader
                )
                2 -> group = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "group",
                    "group",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input like {"id":"1","text":"t"} reaches here with group still null and throws
        // missingProperty for group.
        return VisitTypeResponse(
            id = id ?: throw missingProperty("id", "id", reader),
            text = text ?: throw missingProperty("text", "text", reader),
            group = group ?: throw missingProperty("group", "group", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VisitTypeResponse?) {
        // Null is rejected rather than written as JSON null; callers that need null output must
        // use the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("group")
        stringAdapter.toJson(writer, value_.group)
        writer.endObject()
    }
}
