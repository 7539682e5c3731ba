/*
 * Converts GeofenceData to and from a JSON object with keys gfid, lastLocations and incident. Each
 * value goes through its own nullable adapter from Moshi, so nested events and incidents are read
 * by whatever adapters Moshi supplies for those types. Unlike the LocationUpdate adapter, this one
 * uses no mask and no reflective constructor: every field ends as null when its key is absent.
 */
package com.selsano.core.model.shared.network.location.geofence

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class GeofenceDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GeofenceData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("gfid", "lastLocations",
            "incident")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet<Annotation>(), "gfid")

    /**
     * The list type is built at runtime with Types so that the element type reaches Moshi's
     * lookup.
     */
    private val nullableListOfGeofenceLocationEventAdapter: JsonAdapter<List<GeofenceLocationEvent>?>
            = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            GeofenceLocationEvent::class.java), emptySet<Annotation>(), "lastLocations")

    private val nullableGeofenceIncidentAdapter: JsonAdapter<GeofenceIncident?> =
            moshi.adapter(GeofenceIncident::class.java, emptySet<Annotation>(), "incident")

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("GeofenceData").append(')') }

    override fun fromJson(reader: JsonReader): GeofenceData {
        var gfid: String? = null
        var lastLocations: List<GeofenceLocationEvent>? = null
        var incident: GeofenceIncident? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the options order; a repeated key overwrites the earlier value.
            when (reader.selectName(this.options)) {
                0 -> gfid = this.nullableStringAdapter.fromJson(reader)
                1 -> lastLocations = this.nullableListOfGeofenceLocationEventAdapter.fromJson(reader)
                2 -> incident = this.nullableGeofenceIncidentAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key and an explicit JSON null give the same result here: null.
        return GeofenceData(
            gfid = gfid,
            lastLocations = lastLocations,
            incident = incident
        )
    }

    override fun toJson(writer: JsonWriter, value: GeofenceData?) {
        // Null is rejected rather than written; callers that need null output wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are written in this order, even when their values are null.
        writer.beginObject()
        writer.name("gfid")
        this.nullableStringAdapter.toJson(writer, value.gfid)
        writer.name("lastLocations")
        this.nullableListOfGeofenceLocationEventAdapter.toJson(writer, value.lastLocations)
        writer.name("incident")
        this.nullableGeofenceIncidentAdapter.toJson(writer, value.incident)
        writer.endObject()
    }
}
