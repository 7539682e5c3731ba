/*
 * Converts RatePrice to and from a JSON object with four keys, matching names through a
 * precomputed options table and passing numbers and strings to adapters taken from Moshi once at
 * construction. Reading puts each field into a nullable local and skips unknown keys. It builds
 * the RatePrice only after the whole object is read, so a missing or JSON-null field raises an
 * exception instead of getting a default. Writing emits the four keys in a fixed order and refuses
 * a null value.
 */
package com.selsano.core.model.office.network.visit.warnings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [RatePrice].
 */
class RatePriceJsonAdapter(moshi: Moshi) : JsonAdapter<RatePrice>() {

    /**
     * The index order here must match the when branches in fromJson, from caregiver at 0 to
     * rateType at 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "caregiver", "client", "currency", "rateType"
    )

    /**
     * This adapter is fetched once per instance and shared by both the caregiver and client reads
     * and writes.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "caregiver")

    /**
     * One string adapter serves both currency and rateType.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currency")

    override fun toString(): String = StringBuilder("GeneratedJsonAdapter(RatePrice)".length)
        .append("GeneratedJsonAdapter(").append("RatePrice").append(')')
        .toString()

    override fun fromJson(reader: JsonReader): RatePrice {
        var caregiver: Double? = null
        var client: Double? = null
        var currency: String? = null
        var rateType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed, so an
            // extra key such as "id" is skipped.
            when (reader.selectName(options)) {
                0 ->
                    caregiver = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "caregiver", "caregiver", reader
                    )

                1 ->
                    client = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "client", "client", reader
                    )

                2 ->
                    currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currency", "currency", reader
                    )

                3 ->
                    rateType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rateType", "rateType", reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the input leaves its local null, so an object with only caregiver and
        // client fails here on currency.
        return RatePrice(
            caregiver = caregiver ?: throw Util.missingProperty("caregiver", "caregiver", reader),
            client = client ?: throw Util.missingProperty("client", "client", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            rateType = rateType ?: throw Util.missingProperty("rateType", "rateType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RatePrice?) {
        // The adapter is not null-tolerant, so callers needing null output must wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("caregiver")
        doubleAdapter.toJson(writer, value_.caregiver)
        writer.name("client")
        doubleAdapter.toJson(writer, value_.client)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("rateType")
        stringAdapter.toJson(writer, value_.rateType)
        writer.endObject()
    }
}
