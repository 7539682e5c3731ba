/*
 * Converts Address to and from a JSON object with the keys coords and formattedAddress. Reading
 * fills two nullable locals as keys match and builds the Address at the end, so a missing key and
 * a null key both become null. Writing always emits both keys, and nested Coords go through the
 * adapter that Moshi supplies.
 */
package com.selsano.core.model.family.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Address>() {
    /**
     * The index order here must match the when branches in fromJson, where 0 is coords and 1 is
     * formattedAddress; reordering these strings without the branches would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coords", "formattedAddress")

    private val nullableCoordsAdapter: JsonAdapter<Coords?> = moshi.adapter<Coords?>(Coords::class.java,
        emptySet(), "coords")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "formattedAddress")

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Address").append(')')
    }

    override fun fromJson(reader: JsonReader): Address {
        var coords: Coords? = null
        var formattedAddress: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> coords = nullableCoordsAdapter.fromJson(reader)
                1 -> formattedAddress = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next key, so
                    // extra fields in the input do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Address(
            coords = coords,
            formattedAddress = formattedAddress,
        )
    }

    override fun toJson(writer: JsonWriter, value_: Address?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coords")
        nullableCoordsAdapter.toJson(writer, value_.coords)
        writer.name("formattedAddress")
        nullableStringAdapter.toJson(writer, value_.formattedAddress)
        writer.endObject()
    }
}
