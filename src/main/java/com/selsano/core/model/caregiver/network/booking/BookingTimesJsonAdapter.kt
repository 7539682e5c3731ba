/*
 * Converts BookingTimes to and from a JSON object whose "s", "e" and "timezone" members are all
 * required. fromJson reads the members in any order into nullable locals and builds the object
 * after endObject, failing on any null or absent member. toJson writes the three names in a fixed
 * order. The Moshi instance must supply an OffsetDateTime adapter, which is fetched when this
 * adapter is built.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class BookingTimesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingTimes>() {
    /**
     * Index 0 is "s" (startDate), 1 is "e" (endDate) and 2 is "timezone"; any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("s", "e", "timezone")

    /**
     * This adapter serves both startDate and endDate.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
            moshi.adapter<OffsetDateTime>(OffsetDateTime::class.java, emptySet(), "startDate")

    /**
     * Nested Timezone objects are handed to Moshi's adapter for that class.
     */
    private val timezoneAdapter: JsonAdapter<BookingTimes.Timezone> =
            moshi.adapter<BookingTimes.Timezone>(BookingTimes.Timezone::class.java, emptySet(), "timezone")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("BookingTimes").append(')') }

    override fun fromJson(reader: JsonReader): BookingTimes {
        var startDate: OffsetDateTime? = null
        var endDate: OffsetDateTime? = null
        var timezone: BookingTimes.Timezone? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch checks the nullable result, so a JSON null fails here through
                // unexpectedNull rather than at construction.
                0 -> startDate = offsetDateTimeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("startDate", "s", reader)
                1 -> endDate = offsetDateTimeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("endDate", "e", reader)
                2 -> timezone = timezoneAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("timezone", "timezone", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in parameter order, so if both "s" and "timezone" are missing, the error
        // names startDate.
        return BookingTimes(
            startDate = startDate ?: throw Util.missingProperty("startDate", "s", reader),
            endDate = endDate ?: throw Util.missingProperty("endDate", "e", reader),
            timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BookingTimes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("s")
        offsetDateTimeAdapter.toJson(writer, value_.startDate)
        writer.name("e")
        offsetDateTimeAdapter.toJson(writer, value_.endDate)
        writer.name("timezone")
        timezoneAdapter.toJson(writer, value_.timezone)
        writer.endObject()
    }
}
