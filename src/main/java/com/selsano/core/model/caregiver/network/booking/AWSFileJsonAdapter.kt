/*
 * Reads and writes AWSFile as a JSON object whose "Bucket" and "Key" strings are both required.
 * fromJson collects members in any order into locals and builds the object only after endObject.
 * toJson writes both names in a fixed order. One string adapter taken from the Moshi instance
 * serves both fields.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AWSFileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AWSFile>() {
    /**
     * Index order sets the when branches in fromJson: 0 is "Bucket", 1 is "Key", and any other
     * name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Bucket", "Key")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "bucket")

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("AWSFile").append(')') }

    override fun fromJson(reader: JsonReader): AWSFile {
        var bucket: String? = null
        var key: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here through unexpectedNull, and a repeated name overwrites
                // the earlier value.
                0 -> bucket = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bucket",
                        "Bucket", reader)
                1 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "Key",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent member leaves its local null, so construction throws missingProperty.
        return AWSFile(
            bucket = bucket ?: throw Util.missingProperty("bucket", "Bucket", reader),
            key = key ?: throw Util.missingProperty("key", "Key", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AWSFile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Bucket")
        stringAdapter.toJson(writer, value_.bucket)
        writer.name("Key")
        stringAdapter.toJson(writer, value_.key)
        writer.endObject()
    }
}
