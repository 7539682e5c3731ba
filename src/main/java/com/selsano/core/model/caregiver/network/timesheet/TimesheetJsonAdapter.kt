/*
 * Converts Timesheet to and from JSON with Moshi. The constructor asks Moshi for one String, one
 * OffsetDateTime and one primitive Double adapter, and each is shared by every field of that type.
 * fromJson matches each key by index against options and keeps its value in a nullable local. It
 * builds Timesheet only after the object has closed. toJson writes the six fields back in a fixed
 * order.
 */
package com.selsano.core.model.caregiver.network.timesheet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class TimesheetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Timesheet>() {

    /**
     * The order here fixes the indexes that selectName returns and that the when branches in
     * fromJson expect, so reordering these names without the branches would put values in the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "timesheetNum",
        "date",
        "total",
        "hours",
        "rate"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The Moshi passed in must be able to supply an OffsetDateTime adapter, because Moshi has none
     * built in; otherwise construction fails.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "date")

    /**
     * Shared by total, hours and rate.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "total")

    override fun toString(): String {
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("Timesheet").append(")")
        }
    }

    /**
     * Locals start as null so that a missing key can be told apart from a read value. A repeated
     * key overwrites the earlier value, and a JSON null for a known key throws unexpectedNull at
     * once.
     */
    override fun fromJson(reader: JsonReader): Timesheet? {
        var id: String? = null
        var timesheetNum: String? = null
        var date: OffsetDateTime? = null
        var total: Double? = null
        var hours: Double? = null
        var rate: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                }
                1 -> {
                    timesheetNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "timesheetNum", "timesheetNum", reader
                    )
                }
                2 -> {
                    date = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "date", "date", reader
                    )
                }
                3 -> {
                    total = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "total", "total", reader
                    )
                }
                4 -> {
                    hours = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hours", "hours", reader
                    )
                }
                5 -> {
                    rate = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rate", "rate", reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any of the six keys never seen ends in missingProperty here, after the whole object has
        // been consumed. For example, a body without rate fails even when every other field
        // parsed.
        return Timesheet(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            timesheetNum = timesheetNum ?: throw Util.missingProperty("timesheetNum", "timesheetNum", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader),
            hours = hours ?: throw Util.missingProperty("hours", "hours", reader),
            rate = rate ?: throw Util.missingProperty("rate", "rate", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Timesheet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys match the names in options, so fromJson can read this output back.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("timesheetNum")
        stringAdapter.toJson(writer, value_.timesheetNum)
        writer.name("date")
        offsetDateTimeAdapter.toJson(writer, value_.date)
        writer.name("total")
        doubleAdapter.toJson(writer, value_.total)
        writer.name("hours")
        doubleAdapter.toJson(writer, value_.hours)
        writer.name("rate")
        doubleAdapter.toJson(writer, value_.rate)
        writer.endObject()
    }
}
