/*
 * Converts a DurationReportResponse to and from a JSON object with a single "billing" key, and
 * hands the nested value to Moshi's Billing adapter. fromJson skips any unknown key, and toJson
 * always writes the key.
 */
package com.selsano.core.model.office.network.visit

import com.selsano.core.model.office.network.visit.billing.Billing
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DurationReportResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DurationReportResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("billing")

    private val nullableBillingAdapter: JsonAdapter<Billing?> =
            moshi.adapter<Billing?>(Billing::class.java, emptySet(), "billing")

    override fun toString(): String = "GeneratedJsonAdapter(DurationReportResponse)"

    override fun fromJson(reader: JsonReader): DurationReportResponse {
        // Stays null if the key is absent or holds JSON null; because the property is nullable,
        // either case is accepted without error.
        var billing: Billing? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    billing = nullableBillingAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DurationReportResponse(
                billing = billing,
        )
    }

    override fun toJson(writer: JsonWriter, value: DurationReportResponse?) {
        if (value == null) {
            // A null response object cannot be written directly; wrap the adapter with nullSafe()
            // to allow one.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("billing")
        nullableBillingAdapter.toJson(writer, value.billing)
        writer.endObject()
    }
}
