/*
 * Converts SSOMetadata to and from a one-key JSON object holding firstLoginDate, using an Instant
 * adapter fetched once from the supplied Moshi. Reading skips any other keys but requires
 * firstLoginDate to appear with a non-null value. The object is built only after the closing brace
 * is consumed.
 */
package com.selsano.core.model.data.preferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.Instant

class SSOMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<SSOMetadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("firstLoginDate")

    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java,
        emptySet(), "firstLoginDate")

    /**
     * The capacity 33 matches the output length: 21 characters of prefix, 11 of the class name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("SSOMetadata").append(')')
    }

    override fun fromJson(reader: JsonReader): SSOMetadata {
        var _reader = reader
        _reader.beginObject()
        var firstLoginDate: Instant? = null
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // A JSON null here is rejected at once, whereas an absent key is only detected
                // when the SSOMetadata is constructed below.
                0 -> firstLoginDate = instantAdapter.fromJson(_reader) ?: throw
                Util.unexpectedNull("firstLoginDate", "firstLoginDate", _reader)
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        return SSOMetadata(
            firstLoginDate = firstLoginDate ?: throw Util.missingProperty("firstLoginDate",
                "firstLoginDate", _reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SSOMetadata?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstLoginDate")
        instantAdapter.toJson(writer, value.firstLoginDate)
        writer.endObject()
    }
}
