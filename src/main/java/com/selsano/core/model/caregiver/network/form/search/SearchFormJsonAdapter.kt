/*
 * Reads and writes SearchForm as a JSON object with the single required string key "searchText",
 * and skips any other keys when reading.
 */
package com.selsano.core.model.caregiver.network.form.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchFormJsonAdapter(moshi: Moshi) : JsonAdapter<SearchForm>() {

    private val options: JsonReader.Options = JsonReader.Options.of("searchText")
    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "searchText"
    )

    override fun fromJson(reader: JsonReader): SearchForm {
        var searchText: String? = null
        // beginObject makes non-object input, such as a bare string, fail before any key is read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null value fails here at once, and a missing key fails below at construction,
                // so both {} and {"searchText": null} are rejected.
                0 -> searchText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "searchText", "searchText", reader
                )
                -1 -> {
                    // unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchForm(
            searchText = searchText ?: throw Util.missingProperty(
                "searchText", "searchText", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchForm?) {
        // This method rejects a null SearchForm. Callers that need null support must wrap the
        // adapter with nullSafe(), which writes JSON null without calling this method.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("searchText")
        stringAdapter.toJson(writer, value.searchText)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchForm)"
}
