/*
 * Converts OvmNotes to and from a JSON object with the keys text, phoneCalls and voicemails.
 * Reading matches each key against a prebuilt options list and keeps the last value seen for each
 * key. Unknown keys are skipped. The object is built once the closing brace is read, and any key
 * that never appears stays null. Writing emits the same three keys in a fixed order.
 */
package com.selsano.core.model.office.network.visit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [OvmNotes].
 */
internal class OvmNotesJsonAdapter(moshi: Moshi) : JsonAdapter<OvmNotes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text",
        "phoneCalls", "voicemails")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "text")

    /**
     * Uses the boxed Integer type so that a JSON null reads as null; phoneCalls and voicemails
     * both share this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "phoneCalls")

    public override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("OvmNotes").append(')') }

    public override fun fromJson(reader: JsonReader) : OvmNotes {
        var text: String? = null
        var phoneCalls: Int? = null
        var voicemails: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
        // selectName returns the key's index in options, or -1 for any name that is not listed.
        when (reader.selectName(options)) {
            0 -> text = nullableStringAdapter.fromJson(reader)
            1 -> phoneCalls = nullableIntAdapter.fromJson(reader)
            2 -> voicemails = nullableIntAdapter.fromJson(reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OvmNotes(
        text = text,
        phoneCalls = phoneCalls,
        voicemails = voicemails
        )}

    public override fun toJson(writer: JsonWriter, value: OvmNotes?) {
        // Null objects are refused here, so callers that need null output must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("phoneCalls")
        nullableIntAdapter.toJson(writer, value.phoneCalls)
        writer.name("voicemails")
        nullableIntAdapter.toJson(writer, value.voicemails)
        writer.endObject()
    }
}
