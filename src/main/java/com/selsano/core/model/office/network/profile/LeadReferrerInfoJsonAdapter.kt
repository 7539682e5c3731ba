/*
 * Reads and writes LeadReferrerInfo as a JSON object whose four string fields are all optional.
 * One nullable string adapter from the Moshi instance handles every field, so fromJson never
 * throws for a null or absent key. It only requires an object, skips unknown names and keeps the
 * last value of a repeated key. toJson writes the four names in a fixed order.
 */
package com.selsano.core.model.office.network.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LeadReferrerInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LeadReferrerInfo>() {
    /**
     * Indices 0 to 3 here select the branches in fromJson, so the two lists must keep the same
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("referrer", "referrerNotes",
            "organization", "organizationNotes")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "referrer")

    /**
     * Capacity 38 is the label length: 21 for the prefix, 16 for LeadReferrerInfo and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("LeadReferrerInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): LeadReferrerInfo {
        var referrer: String? = null
        var referrerNotes: String? = null
        var organization: String? = null
        var organizationNotes: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> referrer = nullableStringAdapter.fromJson(reader)
                1 -> referrerNotes = nullableStringAdapter.fromJson(reader)
                2 -> organization = nullableStringAdapter.fromJson(reader)
                3 -> organizationNotes = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {} produces a LeadReferrerInfo with all four fields null.
        return LeadReferrerInfo(
            referrer = referrer,
            referrerNotes = referrerNotes,
            organization = organization,
            organizationNotes = organizationNotes
        )
    }

    /**
     * Rejects a null value; wrap this adapter with nullSafe() to write one.
     */
    override fun toJson(writer: JsonWriter, value_: LeadReferrerInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("referrer")
        nullableStringAdapter.toJson(writer, value_.referrer)
        writer.name("referrerNotes")
        nullableStringAdapter.toJson(writer, value_.referrerNotes)
        writer.name("organization")
        nullableStringAdapter.toJson(writer, value_.organization)
        writer.name("organizationNotes")
        nullableStringAdapter.toJson(writer, value_.organizationNotes)
        writer.endObject()
    }
}
