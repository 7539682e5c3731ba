/*
 * Reads and writes SecurityPreferences as a JSON object in which every key is optional. Missing
 * keys leave the starting values in place, and unknown keys are skipped. pinCode and version
 * accept a JSON null and store it, while isBiometricsEnabled must be a boolean when present.
 * Writing always emits all three keys in declaration order.
 */
package com.selsano.core.model.data.preferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SecurityPreferencesJsonAdapter(moshi: Moshi) : JsonAdapter<SecurityPreferences>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pinCode",
        "isBiometricsEnabled", "version")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "pinCode")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isBiometricsEnabled")

    /**
     * The boxed Integer type is used so this adapter can yield null, which the primitive int
     * adapter would not.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "version")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SecurityPreferences").append(')')
    }

    override fun fromJson(reader: JsonReader): SecurityPreferences {
        var _reader = reader
        var pinCode: String? = null
        // Absent properties fall back to the class defaults.
        var isBiometricsEnabled: Boolean = false
        // Starts at 0 like the class default, so version is 0 when the key is absent but null when
        // the JSON holds version: null.
        var version: Int? = 0
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> pinCode = nullableStringAdapter.fromJson(_reader)
                // Example: isBiometricsEnabled: null throws, whereas omitting the key yields
                // false.
                1 -> isBiometricsEnabled = booleanAdapter.fromJson(_reader) ?: throw
                Util.unexpectedNull("isBiometricsEnabled", "isBiometricsEnabled", _reader)
                2 -> version = nullableIntAdapter.fromJson(_reader)
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        val _result = SecurityPreferences(
            pinCode = pinCode,
            isBiometricsEnabled = isBiometricsEnabled,
            version = version,
        )
        return _result
    }

    override fun toJson(writer: JsonWriter, value: SecurityPreferences?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pinCode")
        nullableStringAdapter.toJson(writer, value.pinCode)
        writer.name("isBiometricsEnabled")
        booleanAdapter.toJson(writer, value.isBiometricsEnabled)
        writer.name("version")
        nullableIntAdapter.toJson(writer, value.version)
        writer.endObject()
    }
}
