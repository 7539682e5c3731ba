/*
 * Reads and writes Locations as a JSON object with one required locations array. The list elements
 * go to an adapter supplied by Moshi, and the list must be present and non-null for a read to
 * succeed.
 */
package com.selsano.core.model.shared.network.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class LocationsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Locations>() {
    private val options: JsonReader.Options = JsonReader.Options.of("locations")

    /**
     * Requested as a MutableList of LocationUpdate, so each element goes through whatever adapter
     * Moshi supplies for LocationUpdate.
     */
    private val listOfLocationUpdateAdapter: JsonAdapter<List<LocationUpdate>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            LocationUpdate::class.java), emptySet<Annotation>(), "locations")

    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("Locations").append(')') }

    override fun fromJson(reader: JsonReader): Locations {
        var locations: List<LocationUpdate>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit null throws at once, and a repeated key replaces the earlier list.
                // An empty array is accepted as an empty list.
                0 -> locations = this.listOfLocationUpdateAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("locations", "locations", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body without the key reaches here with locations still null and fails with a
        // missing-property error instead of building a Locations.
        return Locations(
            locations = locations ?: throw Util.missingProperty("locations", "locations", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Locations?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locations")
        this.listOfLocationUpdateAdapter.toJson(writer, value.locations)
        writer.endObject()
    }
}
