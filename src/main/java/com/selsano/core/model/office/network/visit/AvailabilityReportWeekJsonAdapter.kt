/*
 * Converts AvailabilityReportWeek to and from a JSON object using Moshi's streaming reader and
 * writer. Reading matches each key against a fixed name table and decodes its value with a shared
 * string or double adapter into a nullable local. It builds the object only after the whole JSON
 * object has been consumed. Writing emits the five keys in a fixed order. All five properties are
 * required, so a JSON null or an absent key ends in an exception rather than a default value.
 */
package com.selsano.core.model.office.network.visit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AvailabilityReportWeekJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AvailabilityReportWeek>() {
    /**
     * The index order here must match the when branches in fromJson: selectName returns 0 for
     * leftText through 4 for totalAvailableMinutes, and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "leftText",
            "scheduledHours",
            "scheduledMinutes",
            "totalAvailableHours",
            "totalAvailableMinutes",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "leftText")

    /**
     * One double adapter serves all four numeric fields, since they share a type.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter<Double>(Double::class.java, emptySet(), "scheduledHours")

    /**
     * The capacity of 44 is only a starting size hint for the builder; the result reads
     * GeneratedJsonAdapter(AvailabilityReportWeek).
     */
    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("AvailabilityReportWeek").append(')')
        }

    override fun fromJson(reader: JsonReader): AvailabilityReportWeek {
        // Each local stays null until its key is seen, which is how an absent key is detected
        // after the loop; a repeated key overwrites the earlier value.
        var leftText: String? = null
        var scheduledHours: Double? = null
        var scheduledMinutes: Double? = null
        var totalAvailableHours: Double? = null
        var totalAvailableMinutes: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here at once, e.g.
                // "scheduledHours": null throws before any later keys are read.
                0 ->
                    leftText =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("leftText", "leftText", reader)
                1 ->
                    scheduledHours =
                        doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("scheduledHours", "scheduledHours", reader)
                2 ->
                    scheduledMinutes =
                        doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("scheduledMinutes", "scheduledMinutes", reader)
                3 ->
                    totalAvailableHours =
                        doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("totalAvailableHours", "totalAvailableHours", reader)
                4 ->
                    totalAvailableMinutes =
                        doubleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("totalAvailableMinutes", "totalAvailableMinutes", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included, so extra fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        // Closing the object before construction leaves the reader just past this object, so a
        // caller reading an enclosing array or object can continue.
        reader.endObject()
        return AvailabilityReportWeek(
            leftText =
                leftText
                    ?: throw Util.missingProperty("leftText", "leftText", reader),
            scheduledHours =
                scheduledHours?.toDouble()
                    ?: throw Util.missingProperty("scheduledHours", "scheduledHours", reader),
            scheduledMinutes =
                scheduledMinutes?.toDouble()
                    ?: throw Util.missingProperty("scheduledMinutes", "scheduledMinutes", reader),
            totalAvailableHours =
                totalAvailableHours?.toDouble()
                    ?: throw Util.missingProperty("totalAvailableHours", "totalAvailableHours", reader),
            totalAvailableMinutes =
                totalAvailableMinutes?.toDouble()
                    ?: throw Util.missingProperty("totalAvailableMinutes", "totalAvailableMinutes", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AvailabilityReportWeek?,
    ) {
        // This adapter cannot write null; a caller that wants a JSON null must use a nullSafe()
        // wrapper around it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("leftText")
        stringAdapter.toJson(writer, value.leftText)
        writer.name("scheduledHours")
        doubleAdapter.toJson(writer, value.scheduledHours)
        writer.name("scheduledMinutes")
        doubleAdapter.toJson(writer, value.scheduledMinutes)
        writer.name("totalAvailableHours")
        doubleAdapter.toJson(writer, value.totalAvailableHours)
        writer.name("totalAvailableMinutes")
        doubleAdapter.toJson(writer, value.totalAvailableMinutes)
        writer.endObject()
    }
}
