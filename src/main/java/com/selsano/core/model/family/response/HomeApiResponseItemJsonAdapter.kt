/*
 * Converts HomeApiResponseItem to and from JSON by hand, delegating the bookings list and date to
 * adapters obtained from the supplied Moshi. Reading matches keys by position in a fixed options
 * table, keeps the last value seen for a repeated key, and checks required fields only after the
 * object closes.
 */
package com.selsano.core.model.family.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class HomeApiResponseItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeApiResponseItem>() {
    /**
     * Index order matters: selectName returns 0 for bookings and 1 for date, matching the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bookings", "date")

    private val listOfBookingAdapter: JsonAdapter<List<Booking>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Booking::class.java), emptySet(),
            "bookings"
        )

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "date")

    override fun toString(): String = "GeneratedJsonAdapter(" + "HomeApiResponseItem" + ")"

    override fun fromJson(reader: JsonReader): HomeApiResponseItem {
        var bookings: List<Booking>? = null
        var date: OffsetDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, while a missing key fails later at
                // construction.
                0 -> bookings = listOfBookingAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bookings", "bookings", reader)

                1 -> date = offsetDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("date", "date", reader)

                -1 -> {
                    // Unknown keys are skipped with their values, so extra server fields are
                    // tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"date": ...} without bookings throws missingProperty for bookings.
        return HomeApiResponseItem(
            bookings = bookings ?: throw Util.missingProperty("bookings", "bookings", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HomeApiResponseItem?) {
        // Null values throw; callers wanting null written must use nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("bookings")
        listOfBookingAdapter.toJson(writer, value_.bookings)
        writer.name("date")
        offsetDateTimeAdapter.toJson(writer, value_.date)
        writer.endObject()
    }
}
