/*
 * Converts GeofenceIncident to and from a JSON object with four optional members, reading them in
 * any order and writing them in a fixed order. The constructor looks up one Moshi adapter per
 * member type once. fromJson and toJson then hand each value to those adapters, including the
 * nested location object and the Date. Because the lookups happen eagerly, a Moshi that cannot
 * resolve any of these types fails when this adapter is built rather than on the first parse.
 */
package com.selsano.core.model.shared.network.location.geofence

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Date

class GeofenceIncidentJsonAdapter(moshi: Moshi) : JsonAdapter<GeofenceIncident>() {
    /**
     * The position of each name here is the index selectName returns, so the numbered branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("incidentType", "location", "incidentTimestamp",
        "isHistorical")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "incidentType")

    private val nullableGeofenceLocationEventAdapter: JsonAdapter<GeofenceLocationEvent?> =
        moshi.adapter(GeofenceLocationEvent::class.java, emptySet(), "location")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
        emptySet(), "incidentTimestamp")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can be read into, and written
     * from, a null isHistorical.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isHistorical")

    override fun toString(): String = "GeneratedJsonAdapter(GeofenceIncident)"

    override fun fromJson(reader: JsonReader): GeofenceIncident {
        var incidentType: String? = null
        var location: GeofenceLocationEvent? = null
        var incidentTimestamp: Date? = null
        var isHistorical: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice and the later value wins, while a key never
            // seen leaves its variable null.
            when (reader.selectName(options)) {
                0 -> incidentType = nullableStringAdapter.fromJson(reader)
                1 -> location = nullableGeofenceLocationEventAdapter.fromJson(reader)
                2 -> incidentTimestamp = nullableDateAdapter.fromJson(reader)
                3 -> isHistorical = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GeofenceIncident(
            incidentType = incidentType,
            location = location,
            incidentTimestamp = incidentTimestamp,
            isHistorical = isHistorical
        )
    }

    override fun toJson(writer: JsonWriter, value: GeofenceIncident?) {
        if (value == null) {
            // Only a null top-level value is rejected here; null fields inside a non-null incident
            // are passed on to the nullable adapters.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("incidentType")
        nullableStringAdapter.toJson(writer, value.incidentType)
        writer.name("location")
        nullableGeofenceLocationEventAdapter.toJson(writer, value.location)
        writer.name("incidentTimestamp")
        nullableDateAdapter.toJson(writer, value.incidentTimestamp)
        writer.name("isHistorical")
        nullableBooleanAdapter.toJson(writer, value.isHistorical)
        writer.endObject()
    }
}
