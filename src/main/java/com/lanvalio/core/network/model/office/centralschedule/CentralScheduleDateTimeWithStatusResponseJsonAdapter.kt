/*
 * Converts CentralScheduleDateTimeWithStatusResponse to and from a JSON object with three required
 * keys. Timestamps go to whatever OffsetDateTime adapter the supplied Moshi instance provides, and
 * both status strings share one String adapter. fromJson scans keys into nullable locals, rejects
 * an explicit null on the spot and skips unknown keys. After endObject it throws missingProperty
 * for any key that never appeared.
 */
package com.lanvalio.core.network.model.office.centralschedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class CentralScheduleDateTimeWithStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CentralScheduleDateTimeWithStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dateTime", "status",
            "statusColor")

    /**
     * This adapter is looked up once, at construction. The Moshi instance must already know how to
     * adapt OffsetDateTime, or building this adapter fails.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
            moshi.adapter(OffsetDateTime::class.java, emptySet(), "dateTime")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "status")

    override fun toString(): String = buildString(63) {
            append("GeneratedJsonAdapter(").append("CentralScheduleDateTimeWithStatusResponse)") }

    override fun fromJson(reader: JsonReader): CentralScheduleDateTimeWithStatusResponse {
        var dateTime: OffsetDateTime? = null
        var status: String? = null
        var statusColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                        // How dateTime is parsed, including its offset, depends entirely on the
                        // registered OffsetDateTime adapter.
                        dateTime = offsetDateTimeAdapter.fromJson(reader) ?: throw
                                Util.unexpectedNull("dateTime", "dateTime", reader)
                        }
                1 -> {
                        status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                                "status", reader)
                        }
                2 -> {
                        statusColor = stringAdapter.fromJson(reader) ?: throw
                                Util.unexpectedNull("statusColor", "statusColor", reader)
                        }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object that holds dateTime and status but no statusColor gets this far
        // and then throws missingProperty for statusColor.
        return CentralScheduleDateTimeWithStatusResponse(
            dateTime = dateTime ?: throw Util.missingProperty("dateTime", "dateTime", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            statusColor = statusColor ?: throw Util.missingProperty("statusColor", "statusColor",
                    reader)
        )
    }

    /**
     * Writes all three keys in a fixed order. A null value must be handled by nullSafe() before
     * this method is reached.
     */
    override fun toJson(writer: JsonWriter, value_: CentralScheduleDateTimeWithStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dateTime")
        offsetDateTimeAdapter.toJson(writer, value_.dateTime)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("statusColor")
        stringAdapter.toJson(writer, value_.statusColor)
        writer.endObject()
    }
}
