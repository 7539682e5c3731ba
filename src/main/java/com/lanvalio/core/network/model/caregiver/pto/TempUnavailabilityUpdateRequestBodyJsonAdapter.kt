/*
 * Converts TempUnavailabilityUpdateRequestBody to and from a JSON object with four optional string
 * properties. fromJson walks the object once, matches each name against options and decodes it
 * with the one shared nullable string adapter. Unknown names are skipped, and an absent or null
 * key leaves that field null, so no input object is rejected for its content.
 */
package com.lanvalio.core.network.model.caregiver.pto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TempUnavailabilityUpdateRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TempUnavailabilityUpdateRequestBody>() {
    /**
     * The order of these names fixes the index that selectName returns, so it must stay in step
     * with the when branches 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reasonType",
            "requestReason", "startDate", "endDate")

    /**
     * One adapter serves all four properties, because each of them is a nullable string.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "reasonType")

    /**
     * The capacity of 57 is the exact length of the text: 21 characters for the prefix plus 36 for
     * the class name and closing parenthesis.
     */
    override fun toString(): String = buildString(57) {
            append("GeneratedJsonAdapter(").append("TempUnavailabilityUpdateRequestBody)") }

    override fun fromJson(reader: JsonReader): TempUnavailabilityUpdateRequestBody {
        reader.beginObject()
        var reasonType: String? = null
        var requestReason: String? = null
        var startDate: String? = null
        var endDate: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> reasonType = nullableStringAdapter.fromJson(reader)
                1 -> requestReason = nullableStringAdapter.fromJson(reader)
                2 -> startDate = nullableStringAdapter.fromJson(reader)
                3 -> endDate = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TempUnavailabilityUpdateRequestBody(
            reasonType = reasonType,
            requestReason = requestReason,
            startDate = startDate,
            endDate = endDate
        )
    }

    override fun toJson(writer: JsonWriter, value_: TempUnavailabilityUpdateRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reasonType")
        nullableStringAdapter.toJson(writer, value_.reasonType)
        writer.name("requestReason")
        nullableStringAdapter.toJson(writer, value_.requestReason)
        writer.name("startDate")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.endObject()
    }
}
