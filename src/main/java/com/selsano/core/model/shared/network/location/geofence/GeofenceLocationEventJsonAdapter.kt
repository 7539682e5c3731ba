/*
 * Reads and writes GeofenceLocationEvent as a flat JSON object with four optional keys. Adapters
 * for Double, Date and String are looked up once in the constructor. fromJson fills local
 * variables key by key and builds the event only after the closing brace, and toJson emits the
 * keys in a fixed order. Every field may be absent or null in either direction.
 */
package com.selsano.core.model.shared.network.location.geofence

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Date

class GeofenceLocationEventJsonAdapter(moshi: Moshi) : JsonAdapter<GeofenceLocationEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng", "timestamp", "activity")

    /**
     * One boxed-Double adapter serves both lat and lng, and the boxed type lets a JSON null map to
     * a null coordinate.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "lat")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
        emptySet(), "timestamp")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "activity")

    override fun toString(): String = "GeneratedJsonAdapter(GeofenceLocationEvent)"

    override fun fromJson(reader: JsonReader): GeofenceLocationEvent {
        var lat: Double? = null
        var lng: Double? = null
        var timestamp: Date? = null
        var activity: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName maps each key to its index in options, or to -1 for any other key. For
            // example, {"lng":2.5,"x":1} sets lng, skips x, and leaves lat, timestamp and activity
            // null.
            when (reader.selectName(options)) {
                0 -> lat = nullableDoubleAdapter.fromJson(reader)
                1 -> lng = nullableDoubleAdapter.fromJson(reader)
                2 -> timestamp = nullableDateAdapter.fromJson(reader)
                3 -> activity = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must pair with beginObject so the reader is left just past this object for
        // whatever adapter is reading the enclosing JSON.
        reader.endObject()
        return GeofenceLocationEvent(
            lat = lat,
            lng = lng,
            timestamp = timestamp,
            activity = activity
        )
    }

    override fun toJson(writer: JsonWriter, value: GeofenceLocationEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        // A null lat goes through the nullable adapter as a JSON null, and whether the key then
        // appears depends on the writer's serializeNulls setting.
        nullableDoubleAdapter.toJson(writer, value.lat)
        writer.name("lng")
        nullableDoubleAdapter.toJson(writer, value.lng)
        writer.name("timestamp")
        nullableDateAdapter.toJson(writer, value.timestamp)
        writer.name("activity")
        nullableStringAdapter.toJson(writer, value.activity)
        writer.endObject()
    }
}
