/*
 * Reads and writes AddressSearchResponse as a JSON object with the string keys placeId and
 * description, both required and non-null. fromJson gathers the two values in nullable locals
 * while it scans the keys and builds the object only after the closing brace. toJson writes both
 * keys back in the same order.
 */
package com.selsano.core.model.caregiver.network.form.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("unused")
class AddressSearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AddressSearchResponse>() {
    /**
     * selectName returns 0 for placeId and 1 for description, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("placeId", "description")

    /**
     * One String adapter serves both keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "placeId"
    )

    override fun toString(): String {
        return buildString(43) {
            // The 43 reserved characters are exactly 21 for the prefix, 21 for the class name and
            // one for the parenthesis.
            append("GeneratedJsonAdapter(").append("AddressSearchResponse").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): AddressSearchResponse {
        var placeId: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are dropped without error.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null fails immediately; a repeated key overwrites the earlier value.
                    placeId = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("placeId", "placeId", reader)
                }

                1 -> {
                    description = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("description", "description", reader)
                }
            }
        }
        reader.endObject()
        // If either key never appeared, missingProperty reports it here; placeId is checked first.
        return AddressSearchResponse(
            placeId = placeId
                ?: throw missingProperty("placeId", "placeId", reader),
            description = description
                ?: throw missingProperty("description", "description", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddressSearchResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("placeId")
        stringAdapter.toJson(writer, value_.placeId)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
