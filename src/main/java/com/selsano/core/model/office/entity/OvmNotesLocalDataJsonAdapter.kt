/*
 * Reads and writes OvmNotesLocalData as a JSON object with the keys text, phoneCalls and
 * voicemails, through two Moshi delegates. Every value is nullable, so no key is required. A
 * missing key and an explicit null both become null, and reading never fails because a key is
 * absent.
 */
package com.selsano.core.model.office.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OvmNotesLocalDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OvmNotesLocalData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "phoneCalls",
        "voicemails")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "text")

    /**
     * javaObjectType requests java.lang.Integer rather than primitive int, which gives an adapter
     * that can return null. voicemails shares this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "phoneCalls")

    /**
     * 39 is the exact length of the result: 21 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("OvmNotesLocalData").append(')')
        }

    override fun fromJson(reader: JsonReader): OvmNotesLocalData {
        var _text: String? = null
        var _phoneCalls: Int? = null
        var _voicemails: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _text = nullableStringAdapter.fromJson(reader)
                1 -> _phoneCalls = nullableIntAdapter.fromJson(reader)
                2 -> _voicemails = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are discarded, so extra fields in the input do not break
                    // reading.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OvmNotesLocalData(
            text = _text,
            phoneCalls = _phoneCalls,
            voicemails = _voicemails
        )
    }

    /**
     * All three names are always written, and null values follow the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value_: OvmNotesLocalData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("phoneCalls")
        nullableIntAdapter.toJson(writer, value_.phoneCalls)
        writer.name("voicemails")
        nullableIntAdapter.toJson(writer, value_.voicemails)
        writer.endObject()
    }
}
