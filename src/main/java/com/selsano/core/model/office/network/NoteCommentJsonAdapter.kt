/*
 * Reads and writes NoteComment as a JSON object with the keys id, text, commenter and createdDate.
 * The nested commenter and the timestamp are handled by adapters looked up on the Moshi instance.
 * fromJson streams keys into nullable locals and builds the comment after the object closes. Every
 * field is required, so both a JSON null and an absent key end in an exception.
 */
package com.selsano.core.model.office.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class NoteCommentJsonAdapter(moshi: Moshi) : JsonAdapter<NoteComment>() {
    /**
     * The index in this array is what selectName yields: 0 is id, 1 text, 2 commenter, 3
     * createdDate, and -1 any other key.
     */
    private val options = arrayOf("id", "text", "commenter", "createdDate").run { JsonReader.Options.of(*this) }
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val noteCommenterAdapter = moshi.adapter<NoteCommenter>(NoteCommenter::class.java, emptySet(), "commenter")
    /**
     * Moshi has no built-in OffsetDateTime adapter, so constructing this class needs a Moshi with
     * one registered.
     */
    private val offsetDateTimeAdapter =
        moshi.adapter<OffsetDateTime>(OffsetDateTime::class.java, emptySet(), "createdDate")

    override fun toString(): String {
        return "GeneratedJsonAdapter(NoteComment)"
    }

    override fun fromJson(reader: JsonReader): NoteComment {
        var id: String? = null
        var text: String? = null
        var commenter: NoteCommenter? = null
        var createdDate: OffsetDateTime? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Nulls are rejected per key inside the loop, and a repeated key overwrites the
                // earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                2 -> commenter =
                    noteCommenterAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "commenter",
                        "commenter",
                        reader,
                    )
                3 -> createdDate =
                    offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "createdDate",
                        "createdDate",
                        reader,
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked in parameter order, so a payload missing both text and createdDate
        // reports text.
        return NoteComment(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            commenter = commenter ?: throw Util.missingProperty("commenter", "commenter", reader),
            createdDate = createdDate ?: throw Util.missingProperty("createdDate", "createdDate", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: NoteComment?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in the same order as options, with commenter and createdDate handed to
        // their own adapters.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("commenter")
        noteCommenterAdapter.toJson(writer, value_.commenter)
        writer.name("createdDate")
        offsetDateTimeAdapter.toJson(writer, value_.createdDate)
        writer.endObject()
    }
}
