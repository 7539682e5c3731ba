/*
 * Reads JSON numbers as Long, yielding null instead of failing when the value cannot be read as
 * one.
 */
package com.selsano.core.model.json.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

class LargeNumberAdapter : JsonAdapter<Long>() {
    @FromJson
    override fun fromJson(reader: JsonReader) = try {
        reader.nextLong()
    } catch (e: NumberFormatException) {
        null
    } catch (e: JsonDataException) {
        // Skips the rejected value so the next read starts at the following token.
        reader.skipValue()
        null
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Long?) {
        writer.value(value)
    }
}
