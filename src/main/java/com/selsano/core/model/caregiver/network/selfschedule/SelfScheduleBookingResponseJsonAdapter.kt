/*
 * Reads and writes the JSON object behind SelfScheduleBookingResponse, whose three members are all
 * optional. One nullable adapter per member is taken from the Moshi instance at construction and
 * reused on every call. fromJson walks the object key by key, fills local variables, skips unknown
 * keys and then builds the response. toJson writes the same three names in a fixed order.
 */
package com.selsano.core.model.caregiver.network.selfschedule

import com.selsano.core.model.caregiver.network.booking.Booking
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SelfScheduleBookingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelfScheduleBookingResponse>() {
    /**
     * The order of the keys here fixes the indices 0, 1 and 2 that fromJson switches on, so adding
     * or moving a name means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("booking",
            "authorizationReport", "error")

    private val nullableBookingAdapter: JsonAdapter<Booking?> = moshi.adapter(Booking::class.java,
            emptySet(), "booking")

    private val nullableAuthorizationReportAdapter: JsonAdapter<AuthorizationReport?> =
            moshi.adapter(AuthorizationReport::class.java, emptySet(), "authorizationReport")

    private val nullableErrorDataAdapter: JsonAdapter<ErrorData?> = moshi.adapter(ErrorData::class.java,
            emptySet(), "error")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("SelfScheduleBookingResponse").append(')')
    }

    /**
     * A key left out of the JSON leaves its member null rather than failing, and if a key repeats,
     * the last value wins. For example, {"error":{...},"x":1} gives a response with only error
     * set, and x is skipped.
     */
    override fun fromJson(reader: JsonReader): SelfScheduleBookingResponse {
        var booking: Booking? = null
        var authorizationReport: AuthorizationReport? = null
        var error: ErrorData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> booking = nullableBookingAdapter.fromJson(reader)
                1 -> authorizationReport = nullableAuthorizationReportAdapter.fromJson(reader)
                2 -> error = nullableErrorDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SelfScheduleBookingResponse(
            booking = booking,
            authorizationReport = authorizationReport,
            error = error
        )
    }

    /**
     * All three names are always written. With a writer that does not serialize nulls, the name of
     * a null member is dropped along with its value.
     */
    override fun toJson(writer: JsonWriter, value: SelfScheduleBookingResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("booking")
        nullableBookingAdapter.toJson(writer, value.booking)
        writer.name("authorizationReport")
        nullableAuthorizationReportAdapter.toJson(writer, value.authorizationReport)
        writer.name("error")
        nullableErrorDataAdapter.toJson(writer, value.error)
        writer.endObject()
    }
}
