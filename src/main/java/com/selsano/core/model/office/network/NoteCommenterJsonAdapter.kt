/*
 * Reads and writes NoteCommenter as a JSON object with the string keys userId, firstName and
 * lastName. fromJson accepts the keys in any order, holds each value in a nullable local, skips
 * unknown keys, and builds the result only after the object closes. A key that never appeared is
 * reported as missing there, while an explicit null fails as soon as it is read. toJson always
 * emits all three keys in that order, and both directions share one String adapter.
 */
package com.selsano.core.model.office.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NoteCommenterJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NoteCommenter>() {
    /**
     * selectName returns a key's position in this list, so the when branches 0, 1 and 2 depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "firstName", "lastName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "userId"
    )

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("NoteCommenter").append(')')
    }

    override fun fromJson(reader: JsonReader): NoteCommenter {
        var userId: String? = null
        var firstName: String? = null
        var lastName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unlisted key yields -1; for {"userId":"u","x":1} the x pair is skipped and the
            // loop continues.
            when (reader.selectName(options)) {
                0 -> userId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userId", "userId", reader)
                1 -> firstName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("firstName", "firstName", reader)
                2 -> lastName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastName", "lastName", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NoteCommenter(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NoteCommenter?) {
        if (value_ == null) {
            // A null value cannot be written here; wrapping the adapter with nullSafe() emits JSON
            // null instead.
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
