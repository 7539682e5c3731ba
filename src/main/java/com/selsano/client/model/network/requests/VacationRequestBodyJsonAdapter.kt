/*
 * Converts VacationRequestBody to and from a JSON object with five string fields: reason,
 * startDate, startTime, endDate and endTime. One Moshi string adapter handles every field.
 * fromJson fills nullable locals while scanning keys in any order, then checks that each key was
 * present before calling the constructor. toJson emits the fields in the constructor's order and
 * rejects a null body. Dates and times pass through unparsed, so no format is checked here.
 */
package com.selsano.client.model.network.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VacationRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<VacationRequestBody>() {
    /**
     * Positions here fix the when branches below: reason 0, startDate 1, startTime 2, endDate 3,
     * endTime 4; reordering this list without the branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reason", "startDate", "startTime",
            "endDate", "endTime")
    /**
     * One adapter serves all five fields because each is a non-null String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "reason")
    /**
     * Returns GeneratedJsonAdapter(VacationRequestBody); 41 is exactly that text's length (20 + 1
     * + 19 + 1).
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter")
        append('(')
        append("VacationRequestBody")
        append(')')
    }

    /**
     * Keys may arrive in any order; each match stores into its local, and a repeated key keeps
     * only its last value.
     */
    public override fun fromJson(reader: JsonReader): VacationRequestBody {
        var reason: String? = null
        var startDate: String? = null
        var startTime: String? = null
        var endDate: String? = null
        var endTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    reason = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a known key throws at once with the field's name,
                    // separate from the missing-key error after the loop.
                    if (reason == null) {
                        throw Util.unexpectedNull("reason", "reason", reader)
                    }
                }
                1 -> {
                    startDate = stringAdapter.fromJson(reader)
                    if (startDate == null) {
                        throw Util.unexpectedNull("startDate", "startDate", reader)
                    }
                }
                2 -> {
                    startTime = stringAdapter.fromJson(reader)
                    if (startTime == null) throw Util.unexpectedNull("startTime", "startTime",
                            reader)
                }
                3 -> {
                    endDate = stringAdapter.fromJson(reader)
                    if (endDate == null) {
                        throw Util.unexpectedNull("endDate", "endDate", reader)
                    }
                }
                4 -> {
                    endTime = stringAdapter.fromJson(reader)
                    if (endTime == null) {
                        throw Util.unexpectedNull("endTime", "endTime", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value lets unrelated keys such as "id":7 be
                    // ignored without failing.
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before validation, so the reader ends past this object.
        reader.endObject()
        // Missing keys are reported in declaration order, so {"reason":"x"} fails on startDate
        // first even though four fields are absent.
        if (reason == null) {
            throw Util.missingProperty("reason", "reason", reader)
        }
        if (startDate == null) {
            throw Util.missingProperty("startDate", "startDate", reader)
        }
        if (startTime == null) {
            throw Util.missingProperty("startTime", "startTime", reader)
        }
        if (endDate == null) {
            throw Util.missingProperty("endDate", "endDate", reader)
        }
        if (endTime == null) {
            throw Util.missingProperty("endTime", "endTime", reader)
        }
        return VacationRequestBody(reason, startDate, startTime, endDate, endTime)
    }

    public override fun toJson(writer: JsonWriter, value_: VacationRequestBody?): Unit {
        // Throws instead of writing JSON null; wrapping this adapter with nullSafe() handles null
        // bodies.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, including empty strings, because all five are non-null.
        writer.beginObject()
        writer.name("reason")
        stringAdapter.toJson(writer, value_.reason)
        writer.name("startDate")
        stringAdapter.toJson(writer, value_.startDate)
        writer.name("startTime")
        stringAdapter.toJson(writer, value_.startTime)
        writer.name("endDate")
        stringAdapter.toJson(writer, value_.endDate)
        writer.name("endTime")
        stringAdapter.toJson(writer, value_.endTime)
        writer.endObject()
    }
}
