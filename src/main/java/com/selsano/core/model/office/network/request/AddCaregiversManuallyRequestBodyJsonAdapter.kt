/*
 * Moshi adapter for AddCaregiversManuallyRequestBody, whose only JSON key, cgids, holds an array
 * of strings. fromJson skips every other key and requires cgids to be present and non-null. toJson
 * writes that one key.
 */
package com.selsano.core.model.office.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AddCaregiversManuallyRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddCaregiversManuallyRequestBody>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("cgids")

    /**
     * Built from the parameterized type List<String>, so Moshi resolves an adapter for string
     * elements rather than for a raw list.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "cgids",
        )

    /**
     * 54 = 21 for the prefix + 32 for AddCaregiversManuallyRequestBody + 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("AddCaregiversManuallyRequestBody").append(')')
    }

    override fun fromJson(reader: JsonReader): AddCaregiversManuallyRequestBody {
        var cgids: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted; only a JSON null or an absent key is rejected.
                0 -> cgids = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cgids", "cgids", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing cgids is reported only after endObject, once every key has been consumed.
        return AddCaregiversManuallyRequestBody(
            cgids = cgids ?: throw Util.missingProperty("cgids", "cgids", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AddCaregiversManuallyRequestBody?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("cgids")
        listOfStringAdapter.toJson(writer, value.cgids)
        writer.endObject()
    }
}
