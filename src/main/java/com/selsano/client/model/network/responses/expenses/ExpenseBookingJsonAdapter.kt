/*
 * Converts ExpenseBooking to and from JSON using Moshi's streaming reader and writer. Per-type
 * adapters are fetched once from the Moshi instance at construction and reused for every field
 * value. Key names are matched against a precomputed options table whose order fixes the indices
 * handled in fromJson. Reading stores each field in a local and builds the object only after the
 * whole JSON object is consumed, while writing walks the same seven fields in the same order.
 */
package com.selsano.client.model.network.responses.expenses

import com.selsano.core.model.caregiver.network.booking.BookingTimes
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExpenseBookingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExpenseBooking>() {
    /**
     * The position of each name here is what selectName returns, so reordering these strings means
     * renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bookingType",
        "clientName",
        "gid",
        "_id",
        "nTime",
        "adjustedPayableMilliseconds",
        "payableMilliseconds")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "bookingType")

    /**
     * Nullable twin of stringAdapter, used only for _id so that a JSON null is kept rather than
     * rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val bookingTimesAdapter: JsonAdapter<BookingTimes> =
        moshi.adapter(BookingTimes::class.java, emptySet(), "bookingTime")

    /**
     * javaObjectType requests the boxed Long, so a JSON null can come back as null; both
     * millisecond fields share this adapter.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "adjustedPayableMilliseconds")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ExpenseBooking").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): ExpenseBooking {
        var bookingType: String? = null
        var clientName: String? = null
        var geoId: String? = null
        var id: String? = null
        var bookingTime: BookingTimes? = null
        var adjustedPayableMilliseconds: Long? = null
        var payableMilliseconds: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Known keys map to their options index and unknown ones to -1; a repeated key simply
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit null fails here at once, unlike an absent key, which is only caught
                // by missingProperty after the loop.
                0 -> bookingType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bookingType", "bookingType", reader)

                1 -> clientName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("clientName", "clientName", reader)

                2 -> geoId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("geoId", "gid", reader)

                3 -> id = nullableStringAdapter.fromJson(reader)
                4 -> bookingTime = bookingTimesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bookingTime", "nTime", reader)

                5 -> adjustedPayableMilliseconds = nullableLongAdapter.fromJson(reader)
                6 -> payableMilliseconds = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // This also consumes nested objects or arrays whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required local that is still null here was never seen; for example, a payload lacking
        // "nTime" throws missingProperty for bookingTime.
        return ExpenseBooking(
            bookingType = bookingType ?: throw Util.missingProperty("bookingType", "bookingType",
                reader),
            clientName = clientName ?: throw Util.missingProperty("clientName", "clientName",
                reader),
            geoId = geoId ?: throw Util.missingProperty("geoId", "gid", reader),
            id = id,
            bookingTime = bookingTime ?: throw Util.missingProperty("bookingTime", "nTime", reader),
            adjustedPayableMilliseconds = adjustedPayableMilliseconds,
            payableMilliseconds = payableMilliseconds
        )
    }

    /**
     * Callers that need to write null values wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ExpenseBooking?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookingType")
        stringAdapter.toJson(writer, value_.bookingType)
        writer.name("clientName")
        stringAdapter.toJson(writer, value_.clientName)
        writer.name("gid")
        stringAdapter.toJson(writer, value_.geoId)
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("nTime")
        bookingTimesAdapter.toJson(writer, value_.bookingTime)
        writer.name("adjustedPayableMilliseconds")
        nullableLongAdapter.toJson(writer, value_.adjustedPayableMilliseconds)
        writer.name("payableMilliseconds")
        nullableLongAdapter.toJson(writer, value_.payableMilliseconds)
        writer.endObject()
    }
}
