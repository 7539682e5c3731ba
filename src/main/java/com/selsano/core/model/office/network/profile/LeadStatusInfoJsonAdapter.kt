/*
 * Converts LeadStatusInfo to and from a JSON object with Moshi, using the keys status, stage,
 * phase and qualificationStatus. fromJson reads the keys in any order into local nullables and
 * skips unknown keys. It builds the object only after the closing brace, so status must be present
 * and non-null while the other three may be absent or null. toJson writes all four keys in one
 * fixed order.
 */
package com.selsano.core.model.office.network.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LeadStatusInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LeadStatusInfo>() {
    /**
     * selectName returns the index of a name in this list, and the when branches below match on
     * it, so reordering these names means reordering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "stage", "phase", "qualificationStatus")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "stage")

    /**
     * The capacity 36 is the exact length of the result: 21 for the prefix, 14 for LeadStatusInfo
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LeadStatusInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): LeadStatusInfo {
        var status: String? = null
        var stage: String? = null
        var phase: String? = null
        var qualificationStatus: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> stage = nullableStringAdapter.fromJson(reader)
                2 -> phase = nullableStringAdapter.fromJson(reader)
                3 -> qualificationStatus = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // -1 means the name matched none of the options; skipping both the name and
                    // its value moves the reader to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If a key appears twice, its last value is kept; a missing status throws here, after the
        // whole object has been consumed.
        return LeadStatusInfo(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            stage = stage,
            phase = phase,
            qualificationStatus = qualificationStatus,
        )
    }

    override fun toJson(writer: JsonWriter, value: LeadStatusInfo?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("stage")
        nullableStringAdapter.toJson(writer, value.stage)
        writer.name("phase")
        nullableStringAdapter.toJson(writer, value.phase)
        writer.name("qualificationStatus")
        nullableStringAdapter.toJson(writer, value.qualificationStatus)
        writer.endObject()
    }
}
