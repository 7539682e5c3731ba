/*
 * Converts BookingRange to and from a JSON object with optional "startDate" and "endDate" strings.
 * fromJson reads the members in any order into locals, skips unknown names and builds the object
 * after endObject. toJson writes both names every time. A single nullable string adapter handles
 * both fields.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingRangeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingRange>() {
    private val options: JsonReader.Options = JsonReader.Options.of("startDate", "endDate")

    /**
     * Both fields share this adapter, even though it is requested under the name "startDate".
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "startDate")

    /**
     * Capacity 34 equals the length of the built text: 21 for the prefix, 12 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("BookingRange").append(')') }

    override fun fromJson(reader: JsonReader): BookingRange {
        var startDate: String? = null
        var endDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> startDate = nullableStringAdapter.fromJson(reader)
                1 -> endDate = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookingRange(
            startDate = startDate,
            endDate = endDate
        )
    }

    override fun toJson(writer: JsonWriter, value_: BookingRange?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startDate")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.endObject()
    }
}
