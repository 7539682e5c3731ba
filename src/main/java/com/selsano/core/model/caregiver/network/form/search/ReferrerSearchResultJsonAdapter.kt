/*
 * Converts ReferrerSearchResult to and from a JSON object with Moshi's streaming reader and
 * writer. fromJson matches each key against a fixed option table and stores values in local
 * variables through String adapters taken once from the Moshi instance. It builds the result only
 * after endObject and skips unknown keys. toJson writes the properties back in the same key order.
 * "_id", "fn" and "ln" are required and non-null, while "email", "phoneNumber" and "geoName" may
 * be null or absent.
 */
package com.selsano.core.model.caregiver.network.form.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReferrerSearchResultJsonAdapter(moshi: Moshi) : JsonAdapter<ReferrerSearchResult>() {

    /**
     * selectName returns a key's position in this list, so the numbered branches in fromJson must
     * be renumbered if a key is added or moved.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id",
        "fn",
        "ln",
        "email",
        "phoneNumber",
        "geoName"
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "id"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java, emptySet(), "email"
    )

    override fun fromJson(reader: JsonReader): ReferrerSearchResult {
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var phoneNumber: String? = null
        var geoName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a null value fails here at once, and the error names
                // the property and the reader's path. A key that never appears is caught later by
                // missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "_id", reader
                )
                1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "fn", "fn", reader
                )
                2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ln", "ln", reader
                )
                // Optional fields stay null both when the key is absent and when its value is JSON
                // null.
                3 -> email = nullableStringAdapter.fromJson(reader)
                4 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                5 -> geoName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the last value read wins, because each branch overwrites its variable.
        // For example, "_id" given as "a" and then "b" yields id "b".
        return ReferrerSearchResult(
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            fn = firstName ?: throw Util.missingProperty("fn", "fn", reader),
            ln = lastName ?: throw Util.missingProperty("ln", "ln", reader),
            email = email,
            phoneNumber = phoneNumber,
            geoName = geoName
        )
    }

    override fun toJson(writer: JsonWriter, value: ReferrerSearchResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("fn")
        stringAdapter.toJson(writer, value.fn)
        writer.name("ln")
        stringAdapter.toJson(writer, value.ln)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("geoName")
        nullableStringAdapter.toJson(writer, value.geoName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ReferrerSearchResult)"
}
