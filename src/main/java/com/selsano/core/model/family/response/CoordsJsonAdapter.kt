/*
 * Reads and writes Coords as a JSON object with the keys lat and lng, where lng fills the property
 * long. Unlike the other adapters, both values are required, so parsing fails on an explicit null
 * or on a missing key, while unknown keys are skipped.
 */
package com.selsano.core.model.family.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoordsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Coords>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
        emptySet(), "lat")

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Coords").append(')')
    }

    override fun fromJson(reader: JsonReader): Coords {
        // These stay nullable so that, after the loop, null means the key never appeared; for
        // example, {"lat":1.5} leaves long null, and the constructor call then throws for lng.
        var lat: Double? = null
        var long: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a key that is present throws here rather than at the end,
                    // and the error names both the property and its JSON key.
                    lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
                }
                1 -> {
                    long = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("long", "lng", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Coords(
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            long = long ?: throw Util.missingProperty("long", "lng", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Coords?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, value_.long)
        writer.endObject()
    }
}
