/*
 * Converts between a JSON object and IncompleteTaskSectionsResponse using Moshi's streaming reader
 * and writer. At construction, the list adapter is resolved from the supplied Moshi instance, so
 * each element is parsed by whatever adapter Moshi has for IncompleteTaskSections. fromJson scans
 * keys in any order, keeps the list in a nullable local, and only builds the response after
 * endObject. Reading requires the field to be present and non-null, while writing emits that
 * single field on every call.
 */
package com.selsano.client.model.network.responses.landing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IncompleteTaskSectionsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IncompleteTaskSectionsResponse>() {
    /**
     * selectName returns 0 for the incompleteTaskSections key and -1 for any name not in this
     * table.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("incompleteTaskSections")

    /**
     * The list type is built with Types.newParameterizedType because List<IncompleteTaskSections>
     * cannot be expressed as a plain Class at runtime.
     */
    private val listOfIncompleteTaskSectionsAdapter:
            JsonAdapter<List<IncompleteTaskSections>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            IncompleteTaskSections::class.java), emptySet(), "incompleteTaskSections")

    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("IncompleteTaskSectionsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): IncompleteTaskSectionsResponse {
        var incompleteTaskSections: List<IncompleteTaskSections>? = null
        reader.beginObject()
        // If the key appears twice, each occurrence is parsed, and the last one overwrites the
        // earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, while an absent key is
                // only detected after the loop, by missingProperty.
                0 -> incompleteTaskSections = listOfIncompleteTaskSectionsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("incompleteTaskSections",
                        "incompleteTaskSections", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: for the body {}, the loop never assigns the local, so missingProperty throws
        // with the reader's path.
        return IncompleteTaskSectionsResponse(
                incompleteTaskSections = incompleteTaskSections ?: throw Util.missingProperty("incompleteTaskSections", "incompleteTaskSections", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: IncompleteTaskSectionsResponse?) {
        // Null input is rejected rather than written, so callers that need a nullable value must
        // use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("incompleteTaskSections")
        listOfIncompleteTaskSectionsAdapter.toJson(writer, value_.incompleteTaskSections)
        writer.endObject()
    }
}
