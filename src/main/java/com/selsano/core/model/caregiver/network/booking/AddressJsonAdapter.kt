/*
 * Converts Address to and from a JSON object with two optional members: "coords" as a number array
 * and "formatted" as a string. fromJson accepts the members in any order and skips unknown names.
 * A missing or null member stays null, so absent data raises no error. toJson always writes both
 * names and emits null for empty fields.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Address>() {
    private val options: JsonReader.Options = JsonReader.Options.of("coords", "formatted")

    /**
     * The element type is the boxed Double, because List elements are object types on the JVM.
     */
    private val nullableListOfDoubleAdapter: JsonAdapter<List<Double>?> =
            moshi.adapter<List<Double>?>(Types.newParameterizedType(List::class.java, 
            Double::class.javaObjectType), emptySet(), "coordinates")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "formatted")

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Address").append(')') }

    override fun fromJson(reader: JsonReader): Address {
        var coordinates: List<Double>? = null
        var formatted: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null "coords" and an absent "coords" both end as a null list, so callers
                // cannot tell them apart.
                0 -> coordinates = nullableListOfDoubleAdapter.fromJson(reader)
                1 -> formatted = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Address(
            coordinates = coordinates,
            formatted = formatted
        )
    }

    override fun toJson(writer: JsonWriter, value_: Address?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coords")
        // A null list is written as JSON null rather than left out.
        nullableListOfDoubleAdapter.toJson(writer, value_.coordinates)
        writer.name("formatted")
        nullableStringAdapter.toJson(writer, value_.formatted)
        writer.endObject()
    }
}
