/*
 * Converts DeviceInfoRequestBody to and from a flat JSON object with six keys. fromJson walks the
 * object once, routing each name through the options table into a nullable local and skipping
 * unknown names. It builds the body only after the object closes, so that missing keys can be
 * reported. toJson writes the six fields in declaration order, using one shared string adapter and
 * one boolean adapter.
 */
package com.selsano.core.model.shared.network.analytics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DeviceInfoRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeviceInfoRequestBody>() {
    /**
     * Option indexes follow this order, from 0 for type through 5 for language. The when branches
     * in fromJson depend on these numbers, so inserting a name here means renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "deviceName", "deviceOs",
        "version", "notificationsEnabled", "language")

    /**
     * One String adapter serves all five string fields, even though it is created with the name of
     * the first.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "notificationsEnabled")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DeviceInfoRequestBody").append(')')
    }

    override fun fromJson(reader: JsonReader): DeviceInfoRequestBody {
        var type: String? = null
        var deviceName: String? = null
        var deviceOs: String? = null
        var version: String? = null
        // A null local means that key has not been read yet.
        var notificationsEnabled: Boolean? = null
        var language: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matched name, or -1 for an unknown one, whose name
            // and value are then both skipped.
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> deviceName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceName", "deviceName", reader)
                2 -> deviceOs = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceOs", "deviceOs", reader)
                3 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
                4 -> notificationsEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notificationsEnabled", "notificationsEnabled", reader)
                5 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated key keeps its last value. A missing key throws missingProperty naming that
        // field; for example, an object lacking language fails here even if the other five fields
        // are valid, and notificationsEnabled never falls back to false.
        return DeviceInfoRequestBody(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            deviceName = deviceName ?: throw Util.missingProperty("deviceName", "deviceName", reader),
            deviceOs = deviceOs ?: throw Util.missingProperty("deviceOs", "deviceOs", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader),
            notificationsEnabled = notificationsEnabled ?: throw Util.missingProperty("notificationsEnabled", "notificationsEnabled", reader),
            language = language ?: throw Util.missingProperty("language", "language", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeviceInfoRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the options-table order, although fromJson accepts them in any
        // order.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("deviceName")
        stringAdapter.toJson(writer, value_.deviceName)
        writer.name("deviceOs")
        stringAdapter.toJson(writer, value_.deviceOs)
        writer.name("version")
        stringAdapter.toJson(writer, value_.version)
        writer.name("notificationsEnabled")
        booleanAdapter.toJson(writer, value_.notificationsEnabled)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.endObject()
    }
}
