/*
 * Converts LocationUpdate objects to and from JSON objects keyed lat, lng, timestamp, accuracy and
 * activity, handing each value to an adapter obtained from the supplied Moshi. Reading collects
 * each field into a local and records in a bitmask which keys appeared. When all five appeared it
 * calls the primary constructor. Otherwise it calls a defaults constructor found by reflection,
 * and caches that lookup across calls. Writing emits the same five names in a fixed order.
 */
package com.selsano.core.model.shared.network.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

public class LocationUpdateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocationUpdate>() {
    /**
     * The order of these names fixes the indices selectName returns, so the branches of the when
     * in fromJson must stay in step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng", "timestamp",
            "accuracy", "activity")

    /**
     * One adapter serves both lat and lng; the name argument only labels lookup errors.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet<Annotation>(), "lat")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet<Annotation>(), "timestamp")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet<Annotation>(), "accuracy")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet<Annotation>(), "activity")

    @Volatile
    private var constructorRef: Constructor<LocationUpdate>? = null

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("LocationUpdate").append(')') }

    override fun fromJson(reader: JsonReader): LocationUpdate {
        // Repeated keys overwrite these locals, so the last occurrence in the JSON wins.
        var lat: Double? = null
        var lng: Double? = null
        var timestamp: Date? = null
        var accuracy: Float? = null
        var activity: String? = null
        // Each cleared bit marks a property present in the JSON; set bits fall back to defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    lat = this.nullableDoubleAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so the property becomes null rather than
                    // taking its default.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    lng = this.nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    timestamp = this.nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    accuracy = this.nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    activity = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing the five low bits of -1 gives -32, meaning every key was seen, even if some
        // carried a JSON null. For example, a body holding only lat and lng leaves mask0 = -1 & ~1
        // & ~2 = -4 and goes to the constructor below.
        if (mask0 == -32) {
            return LocationUpdate(
                lat = lat,
                lng = lng,
                timestamp = timestamp,
                accuracy = accuracy,
                activity = activity
            )
        }
        // Some properties were absent: use the synthetic defaults constructor with the mask.
        val localConstructor: Constructor<LocationUpdate> = this.constructorRef
                ?: LocationUpdate::class.java.getDeclaredConstructor(Double::class.javaObjectType,
                        Double::class.javaObjectType, Date::class.java, Float::class.javaObjectType,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter. mask0 tells the constructor which
        // arguments to replace with defaults.
        return localConstructor.newInstance(lat, lng, timestamp, accuracy, activity, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: LocationUpdate?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written even for null properties; whether a null pair reaches the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("lat")
        this.nullableDoubleAdapter.toJson(writer, value.lat)
        writer.name("lng")
        this.nullableDoubleAdapter.toJson(writer, value.lng)
        writer.name("timestamp")
        this.nullableDateAdapter.toJson(writer, value.timestamp)
        writer.name("accuracy")
        this.nullableFloatAdapter.toJson(writer, value.accuracy)
        writer.name("activity")
        this.nullableStringAdapter.toJson(writer, value.activity)
        writer.endObject()
    }
}
