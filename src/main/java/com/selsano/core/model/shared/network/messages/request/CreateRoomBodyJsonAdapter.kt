/*
 * Reads and writes CreateRoomBody as a JSON object whose only member, contacts, is a required
 * array of strings. fromJson collects the list and fails if it is null or missing, and toJson
 * writes it back under the same key.
 */
package com.selsano.core.model.shared.network.messages.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreateRoomBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CreateRoomBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("contacts")

    /**
     * Types.newParameterizedType builds the List<String> type at run time, since a class literal
     * alone would lose the element type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "contacts")

    override fun toString(): String = "GeneratedJsonAdapter(CreateRoomBody)"

    override fun fromJson(reader: JsonReader): CreateRoomBody {
        var contacts: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for contacts is rejected at once with an error that names the
                // key and the reader's path.
                0 -> contacts = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contacts", "contacts", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body without a contacts key reaches here with null and fails with a missing-property
        // error, while an empty array is accepted.
        return CreateRoomBody(contacts
                ?: throw Util.missingProperty("contacts", "contacts", reader))
    }

    override fun toJson(writer: JsonWriter, value: CreateRoomBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contacts")
        listOfStringAdapter.toJson(writer, value.contacts)
        writer.endObject()
    }
}
