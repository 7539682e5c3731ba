/*
 * Converts EVVFieldsConfig to and from a JSON object whose four fields are all required. fromJson
 * keeps each value in a local until the object closes, then builds the config or throws for a
 * missing field. toJson writes the same four keys in the same order.
 */
package com.lanvalio.core.network.model.office.evv

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EVVFieldsConfigJsonAdapter(moshi: Moshi) : JsonAdapter<EVVFieldsConfig>() {
    /**
     * Key order fixes the indexes selectName returns: approvedStartTime is 0 and
     * unverifiedEndTimeReason is 3, matching the when branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "approvedStartTime", "approvedEndTime", "unverifiedStartTimeReason", "unverifiedEndTimeReason"
    )

    /**
     * One adapter serves both approved times and the next serves both reasons, so each gets the
     * name of its first field.
     */
    private val eVVApprovedTimeFieldConfigAdapter: JsonAdapter<EVVApprovedTimeFieldConfig> = moshi.adapter(EVVApprovedTimeFieldConfig::class.java, emptySet(), "approvedStartTime")
    private val eVVReasonFieldConfigAdapter: JsonAdapter<EVVReasonFieldConfig> = moshi.adapter(EVVReasonFieldConfig::class.java, emptySet(), "unverifiedStartTimeReason")

    override fun fromJson(reader: JsonReader): EVVFieldsConfig {
        var approvedStartTime: EVVApprovedTimeFieldConfig? = null
        var approvedEndTime: EVVApprovedTimeFieldConfig? = null
        var unverifiedStartTimeReason: EVVReasonFieldConfig? = null
        var unverifiedEndTimeReason: EVVReasonFieldConfig? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key absent from options yields -1 and falls to the skip branch; if a key repeats,
            // the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here rather than stored, so a null value and a
                // missing key fail with different errors.
                0 -> approvedStartTime = eVVApprovedTimeFieldConfigAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("approvedStartTime", "approvedStartTime", reader)
                1 -> approvedEndTime = eVVApprovedTimeFieldConfigAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("approvedEndTime", "approvedEndTime", reader)
                2 -> unverifiedStartTimeReason = eVVReasonFieldConfigAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("unverifiedStartTimeReason", "unverifiedStartTimeReason", reader)
                3 -> unverifiedEndTimeReason = eVVReasonFieldConfigAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("unverifiedEndTimeReason", "unverifiedEndTimeReason", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, or the reader would be left
                    // inside the unknown entry.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in parameter order after endObject, so an empty object {} fails on
        // approvedStartTime first.
        return EVVFieldsConfig(
            approvedStartTime = approvedStartTime
                ?: throw Util.missingProperty("approvedStartTime", "approvedStartTime", reader),
            approvedEndTime = approvedEndTime
                ?: throw Util.missingProperty("approvedEndTime", "approvedEndTime", reader),
            unverifiedStartTimeReason = unverifiedStartTimeReason
                ?: throw Util.missingProperty("unverifiedStartTimeReason", "unverifiedStartTimeReason", reader),
            unverifiedEndTimeReason = unverifiedEndTimeReason
                ?: throw Util.missingProperty("unverifiedEndTimeReason", "unverifiedEndTimeReason", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EVVFieldsConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("approvedStartTime")
        eVVApprovedTimeFieldConfigAdapter.toJson(writer, value.approvedStartTime)
        writer.name("approvedEndTime")
        eVVApprovedTimeFieldConfigAdapter.toJson(writer, value.approvedEndTime)
        writer.name("unverifiedStartTimeReason")
        eVVReasonFieldConfigAdapter.toJson(writer, value.unverifiedStartTimeReason)
        writer.name("unverifiedEndTimeReason")
        eVVReasonFieldConfigAdapter.toJson(writer, value.unverifiedEndTimeReason)
        writer.endObject()
    }

    /**
     * Capacity 37 is exactly the length of the returned label.
     */
    override fun toString(): String =
        StringBuilder(37)
            .append("GeneratedJsonAdapter(EVVFieldsConfig)")
            .toString()
}
