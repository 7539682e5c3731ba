/*
 * Reads and writes RateDayBody as a JSON object with the string fields "value" and "comment",
 * using one Moshi string adapter for both. fromJson scans the object and collects each field into
 * a nullable local. It builds the body only after both fields were seen and are non-null. toJson
 * writes both fields in a fixed order and refuses a null body.
 */
package com.selsano.client.model.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RateDayBodyJsonAdapter(moshi: Moshi) : JsonAdapter<RateDayBody>() {
    /**
     * Index 0 maps to "value" and 1 to "comment"; selectName returns these indexes, or -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "comment")
    /**
     * A single adapter serves both fields because each is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")
    /**
     * Returns the fixed label GeneratedJsonAdapter(RateDayBody); 33 is exactly its length (20 + 1
     * + 11 + 1), used as the builder's initial capacity.
     */
    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter")
        append('(')
        append("RateDayBody")
        append(')')
    }

    public override fun fromJson(reader: JsonReader): RateDayBody {
        var value_: String? = null
        var comment: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    value_ = stringAdapter.fromJson(reader)
                    // A JSON null for a key that is present fails at once, instead of waiting for
                    // the missing-property check.
                    if (value_ == null) throw Util.unexpectedNull("value__", "value",
                            reader)
                }
                1 -> {
                    comment = stringAdapter.fromJson(reader)
                    if (comment == null) throw Util.unexpectedNull("comment", "comment",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value too keeps the reader on the next name, e.g.
                    // {"value":"5","extra":[1,2]} keeps only value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so an object lacking a key, such as {"value":"5"},
        // fails here once the whole object is consumed.
        if (value_ == null) {
            throw Util.missingProperty("value__", "value", reader)
        }
        if (comment == null) {
            throw Util.missingProperty("comment", "comment", reader)
        }
        return RateDayBody(value_, comment)
    }

    public override fun toJson(writer: JsonWriter, value_: RateDayBody?): Unit {
        // A null body is rejected rather than written as JSON null; the message points callers to
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("comment")
        stringAdapter.toJson(writer, value_.comment)
        writer.endObject()
    }
}
