/*
 * Reads and writes PendoPlatform JSON, requiring a non-null android object and handing its
 * contents to the PendoPlatformItem adapter.
 */
package com.selsano.core.model.dto.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PendoPlatformJsonAdapter(moshi: Moshi) : JsonAdapter<PendoPlatform>() {
    private val options = JsonReader.Options.of("android")
    private val pendoPlatformItemAdapter =
        moshi.adapter<PendoPlatformItem>(PendoPlatformItem::class.java, emptySet(), "android")
    override fun fromJson(reader: JsonReader): PendoPlatform {
        var android: PendoPlatformItem? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // An explicit null fails here with unexpectedNull. A missing android key instead
                // fails after endObject with missingProperty.
                0 -> android = pendoPlatformItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("android", "android", reader)
            }
        }
        reader.endObject()
        return PendoPlatform(android = android ?: throw Util.missingProperty("android", "android", reader))
    }
    /**
     * Writes exactly one name, android, and its nested object comes from the item adapter. A null
     * PendoPlatform is refused rather than written.
     */
    override fun toJson(writer: JsonWriter, value: PendoPlatform?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("android")
        pendoPlatformItemAdapter.toJson(writer, value.android)
        writer.endObject()
    }
    /**
     * Capacity 35 is the exact text length: 21 + 13 for the class name + 1.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(PendoPlatform)") }
}
