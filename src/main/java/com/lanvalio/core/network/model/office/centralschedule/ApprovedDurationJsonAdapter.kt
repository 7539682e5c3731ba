/*
 * Converts ApprovedDuration to and from a JSON object whose duration and status keys are both
 * mandatory. fromJson gathers values into nullable locals while it scans, and builds the object
 * only after endObject. Keys may therefore come in any order, and a repeated key keeps its last
 * value.
 */
package com.lanvalio.core.network.model.office.centralschedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApprovedDurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApprovedDuration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("duration", "status")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "duration")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "status")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("ApprovedDuration)") }

    override fun fromJson(reader: JsonReader): ApprovedDuration {
        var duration: Long? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                        // An explicit JSON null is rejected here with unexpectedNull. This is
                        // separate from a missing key, which is caught only when the object is
                        // built.
                        duration = longAdapter.fromJson(reader) ?: throw
                                Util.unexpectedNull("duration", "duration", reader)
                        }
                1 -> {
                        status = stringAdapter.fromJson(reader) ?: throw
                                Util.unexpectedNull("status", "status", reader)
                        }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any local that is still null means its key never appeared. For example, {"status":"OK"}
        // throws missingProperty for duration.
        return ApprovedDuration(
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    /**
     * A null input throws instead of writing JSON null. Wrapping the adapter with nullSafe()
     * handles that case before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value_: ApprovedDuration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        longAdapter.toJson(writer, value_.duration)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
