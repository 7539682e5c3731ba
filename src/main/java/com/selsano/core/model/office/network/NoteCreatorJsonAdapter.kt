/*
 * Maps NoteCreator to and from a JSON object whose keys userId, firstName and lastName all hold
 * strings. On reading, each recognised key's value is kept in a nullable local, any other key is
 * skipped, and the object is assembled once endObject succeeds. A null value throws at its key,
 * and an absent key throws at construction. Writing emits the three keys in a fixed order through
 * a single shared String adapter.
 */
package com.selsano.core.model.office.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NoteCreatorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NoteCreator>() {
    /**
     * The when in fromJson matches on these positions, so reordering the names must be mirrored
     * there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "firstName", "lastName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "userId"
    )

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("NoteCreator").append(')')
    }

    override fun fromJson(reader: JsonReader): NoteCreator {
        var userId: String? = null
        var firstName: String? = null
        var lastName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "userId", reader)
                1 -> firstName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                2 -> lastName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                -1 -> {
                    // Both the name and its value must be consumed, or the next hasNext and
                    // selectName calls would start in the middle of a pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key overwrites its earlier value, so only the last value of a duplicate key
        // reaches the constructor.
        return NoteCreator(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NoteCreator?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.endObject()
    }
}
