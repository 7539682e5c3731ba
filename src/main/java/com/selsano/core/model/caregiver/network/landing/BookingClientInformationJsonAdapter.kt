/*
 * Reads and writes BookingClientInformation as a JSON object with Moshi streaming calls. fromJson
 * collects name, address and bookingType by key index, skips unknown keys, and then requires name
 * and address. toJson writes the three keys in a fixed order.
 */
package com.selsano.core.model.caregiver.network.landing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookingClientInformationJsonAdapter(moshi: Moshi) : JsonAdapter<BookingClientInformation>() {
    /**
     * Indices 0 to 2 here must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "address", "bookingType")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Kept apart from stringAdapter because branch 2 keeps a null result, so bookingType may be
     * JSON null or absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "bookingType")

    override fun fromJson(reader: JsonReader): BookingClientInformation {
        var name: String? = null
        var address: String? = null
        var bookingType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws unexpectedNull at once. An absent key throws later: for
                // {"name":"A"}, the loop finishes and missingProperty is thrown for address.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
                2 -> bookingType = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return BookingClientInformation(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            address = address ?: throw Util.missingProperty("address", "address", reader),
            bookingType = bookingType
        )
    }

    override fun toJson(writer: JsonWriter, value: BookingClientInformation?) {
        // Null is rejected here; wrap the adapter with nullSafe() to write nulls.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name"); stringAdapter.toJson(writer, value.name)
        writer.name("address"); stringAdapter.toJson(writer, value.address)
        writer.name("bookingType"); nullableStringAdapter.toJson(writer, value.bookingType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BookingClientInformation)"
}
