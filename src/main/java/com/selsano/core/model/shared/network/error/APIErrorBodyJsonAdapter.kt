/*
 * Converts APIErrorBody to and from a JSON object with one required "errors" array. Each array
 * element goes through the list adapter that the Moshi instance supplies at construction, so the
 * APIError rules apply to every entry. This adapter itself only checks that the array is present
 * and not null.
 */
package com.selsano.core.model.shared.network.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class APIErrorBodyJsonAdapter(moshi: Moshi) : JsonAdapter<APIErrorBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of("errors")
    /**
     * Resolved once per adapter instance from a List<APIError> parameterized type. An empty array
     * gives an empty list.
     */
    private val listOfAPIErrorAdapter: JsonAdapter<List<APIError>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            APIError::class.java
        ), emptySet(), "errors"
    )

    override fun toString(): String = "GeneratedJsonAdapter(APIErrorBody)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): APIErrorBody {
        return reader.run {
            beginObject()
            var errors: List<APIError>? = null
            while (hasNext()) {
                when (selectName(options)) {
                    // A JSON null array throws JsonDataException at once. If the "errors" key
                    // appears twice, the later value overwrites the earlier one.
                    0 -> errors = listOfAPIErrorAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                        "errors",
                        "errors",
                        this
                    )
                    -1 -> {
                        // selectName does not consume an unknown name, so both the name and its
                        // value must be skipped. For example, {"errors":[],"status":500} yields an
                        // empty errors list.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // A missing "errors" key fails only here, after the whole object has been consumed.
            APIErrorBody(
                errors = errors ?: throw Util.missingProperty(
                    "errors", "errors", this
                )
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: APIErrorBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("errors")
            listOfAPIErrorAdapter.toJson(this, value_.errors)
            endObject()
        }
    }
}
