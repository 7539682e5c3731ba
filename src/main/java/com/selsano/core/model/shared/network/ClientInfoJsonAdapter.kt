/*
 * Converts ClientInfo to and from a JSON object with the single key geoPhoneNumber. Reading
 * matches each name against a prebuilt options table and skips unknown keys. It rejects both an
 * explicit null and an absent key. Writing emits the one field and refuses a null ClientInfo.
 */
package com.selsano.core.model.shared.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ClientInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ClientInfo>() {
    /**
     * Besides -1 for an unknown name, selectName can only return index 0 from this table.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("geoPhoneNumber")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "geoPhoneNumber")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ClientInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): ClientInfo {
        var geoPhoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> geoPhoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("geoPhoneNumber", "geoPhoneNumber", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is detected only here, after the object closes, so a repeated key simply
        // overwrites the earlier value.
        return ClientInfo(
            geoPhoneNumber = geoPhoneNumber ?: throw Util.missingProperty("geoPhoneNumber", "geoPhoneNumber", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ClientInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("geoPhoneNumber")
        stringAdapter.toJson(writer, value_.geoPhoneNumber)
        writer.endObject()
    }
}
