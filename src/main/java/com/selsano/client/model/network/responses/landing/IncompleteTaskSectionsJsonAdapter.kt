/*
 * Converts IncompleteTaskSections to and from JSON with Moshi, using one adapter for the title
 * string and one for the list of booking cards. fromJson accepts both keys in any order, ignores
 * unknown keys and builds the result only after the object closes. toJson writes both keys in a
 * fixed order.
 */
package com.selsano.client.model.network.responses.landing

import com.selsano.core.model.caregiver.network.landing.BookingCardResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IncompleteTaskSectionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IncompleteTaskSections>() {
    /**
     * Indices 0 and 1 here must match the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sectionDateTitle",
        "bookingsForDay")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "sectionDateTitle")

    private val listOfBookingCardResponseAdapter: JsonAdapter<List<BookingCardResponse>> =
        moshi.adapter<List<BookingCardResponse>>(Types.newParameterizedType(List::class.java,
        BookingCardResponse::class.java), emptySet(), "bookingsForDay")

    /**
     * The capacity of 44 equals the length of the result: 21 prefix characters, 22 for the type
     * name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("IncompleteTaskSections").append(')')
    }

    override fun fromJson(reader: JsonReader): IncompleteTaskSections {
        var sectionDateTitle: String? = null
        var bookingsForDay: List<BookingCardResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both properties are required. A JSON null for either one fails at once with
                // unexpectedNull, while an absent key fails with missingProperty after the object
                // closes; an empty list is accepted.
                0 -> sectionDateTitle = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("sectionDateTitle", "sectionDateTitle", reader)
                1 -> bookingsForDay = listOfBookingCardResponseAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("bookingsForDay", "bookingsForDay", reader)
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so the name and its whole
                    // value are skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return IncompleteTaskSections(
            sectionDateTitle = sectionDateTitle ?:
                    throw Util.missingProperty("sectionDateTitle", "sectionDateTitle", reader),
            bookingsForDay = bookingsForDay ?:
                    throw Util.missingProperty("bookingsForDay", "bookingsForDay", reader)
        )
    }

    /**
     * Null input throws here; wrap the adapter in nullSafe wherever null values may be written.
     */
    override fun toJson(writer: JsonWriter, value_: IncompleteTaskSections?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sectionDateTitle")
        stringAdapter.toJson(writer, value_.sectionDateTitle)
        writer.name("bookingsForDay")
        listOfBookingCardResponseAdapter.toJson(writer, value_.bookingsForDay)
        writer.endObject()
    }
}
