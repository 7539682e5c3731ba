/*
 * Reads and writes LeadSourceInfo as a JSON object with two optional strings and an optional
 * nested referrerInfo object. The nested value goes to the LeadReferrerInfo adapter obtained from
 * the Moshi instance, so that adapter's rules apply inside this object. No field is required:
 * absent or null keys become null and unknown names are skipped.
 */
package com.selsano.core.model.office.network.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LeadSourceInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LeadSourceInfo>() {
    /**
     * This order must match branches 0 to 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("source", "sourceDetails",
            "referrerInfo")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "source")

    private val nullableLeadReferrerInfoAdapter: JsonAdapter<LeadReferrerInfo?> =
        moshi.adapter(LeadReferrerInfo::class.java, emptySet(), "referrerInfo")

    /**
     * Capacity 36 is the label length: 21 for the prefix, 14 for LeadSourceInfo and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LeadSourceInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): LeadSourceInfo {
        var source: String? = null
        var sourceDetails: String? = null
        var referrerInfo: LeadReferrerInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> source = nullableStringAdapter.fromJson(reader)
                1 -> sourceDetails = nullableStringAdapter.fromJson(reader)
                2 -> referrerInfo = nullableLeadReferrerInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, which is why skipName runs
                    // before skipValue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LeadSourceInfo(
            source = source,
            sourceDetails = sourceDetails,
            referrerInfo = referrerInfo
        )
    }

    /**
     * Rejects null; callers that need null output wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: LeadSourceInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("source")
        nullableStringAdapter.toJson(writer, value_.source)
        writer.name("sourceDetails")
        nullableStringAdapter.toJson(writer, value_.sourceDetails)
        writer.name("referrerInfo")
        nullableLeadReferrerInfoAdapter.toJson(writer, value_.referrerInfo)
        writer.endObject()
    }
}
