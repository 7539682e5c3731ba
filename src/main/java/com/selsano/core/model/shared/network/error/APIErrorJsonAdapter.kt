/*
 * Reads and writes APIError as a JSON object with five string keys, all required and non-null.
 * fromJson collects each recognised key into a local nullable variable while walking the object.
 * It builds APIError only after endObject, so a missing key is reported after the whole object has
 * been read. toJson writes the five keys in a fixed order through one shared String adapter.
 */
package com.selsano.core.model.shared.network.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class APIErrorJsonAdapter(moshi: Moshi) : JsonAdapter<APIError>() {
    /**
     * selectName returns the index of the key in this list, so the order must match the when
     * branches below: "type" is 0 and "code" is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type","userMessage","localization","message","code")

    /**
     * One String adapter is shared by all five fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(APIError)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): APIError {
        return reader.run {
            beginObject()
            var type: String? = null
            var userMessage: String? = null
            var localization: String? = null
            var message: String? = null
            var code: String? = null
            while (hasNext()) {
                when (selectName(options)) {
                    // An explicit JSON null for any of the five keys throws right away. For
                    // example, "code": null fails in its branch rather than at construction.
                    0 -> type = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("type", "type", this)
                    1 -> userMessage = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("userMessage", "userMessage", this)
                    2 -> localization = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("localization", "localization", this)
                    3 -> message = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("message", "message", this)
                    4 -> code = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("code", "code", this)
                    -1 -> {
                        // An unknown key such as "trace" is left unconsumed by selectName. Its
                        // name and its value must both be skipped to keep the reader aligned with
                        // the next key.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // Each absent key throws JsonDataException naming that key. A duplicate key keeps the
            // last value read.
            APIError(
              type = type ?: throw Util.missingProperty("type", "type", this),
              userMessage = userMessage ?: throw Util.missingProperty("userMessage", "userMessage", this),
              localization = localization ?: throw Util.missingProperty("localization", "localization", this),
              message = message ?: throw Util.missingProperty("message", "message", this),
              code = code ?: throw Util.missingProperty("code", "code", this),
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: APIError?) {
        // Null values are rejected here. A caller that needs null output wraps this adapter in
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            // Keys are written in the same order as in options, whatever order they had in the
            // input.
            name("type")
            stringAdapter.toJson(this, value_.type)
            name("userMessage")
            stringAdapter.toJson(this, value_.userMessage)
            name("localization")
            stringAdapter.toJson(this, value_.localization)
            name("message")
            stringAdapter.toJson(this, value_.message)
            name("code")
            stringAdapter.toJson(this, value_.code)
            endObject()
        }
    }
}
