/*
 * Converts CaregiverSuggestionDistanceLocalData to and from a five-key JSON object with Moshi.
 * Delegate adapters for each field type are taken from the Moshi instance once, at construction.
 * Reading walks the object a single time, matches each key to its index in the options table, and
 * hands the value to the matching delegate. Writing emits all five keys in a fixed order. Only
 * address may be null or absent; any other field that is null or missing makes reading throw.
 */
package com.selsano.core.model.office.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CaregiverSuggestionDistanceLocalDataJsonAdapter(moshi: Moshi) :
        JsonAdapter<CaregiverSuggestionDistanceLocalData>() {
    /**
     * The position of each name is the index that selectName returns, and the when branches in
     * fromJson depend on it, so reordering this list without changing those branches would assign
     * values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address", "coords",
            "distanceInUnits", "formattedDistance", "formattedDistanceBand")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "address")

    private val distanceCoordinatesLocalDataAdapter:
            JsonAdapter<DistanceCoordinatesLocalData> =
            moshi.adapter(DistanceCoordinatesLocalData::class.java, emptySet(), "coords")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "distanceInUnits")

    /**
     * Shared by formattedDistance and formattedDistanceBand. A JSON null read through it comes
     * back as null, which fromJson turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "formattedDistance")

    override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("CaregiverSuggestionDistanceLocalData")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): CaregiverSuggestionDistanceLocalData {
        // Every local starts as null so that, after the loop, null means the key never appeared. A
        // repeated key simply overwrites the earlier value.
        var address: String? = null
        var coords: DistanceCoordinatesLocalData? = null
        var distanceInUnits: Double? = null
        var formattedDistance: String? = null
        var formattedDistanceBand: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped rather than rejected, so extra server fields do not break
            // parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> address = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for a required field fails here with unexpectedNull. A key
                // that is absent is reported separately, after the loop, with missingProperty.
                1 -> coords = distanceCoordinatesLocalDataAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("coords", "coords", reader)
                2 -> distanceInUnits = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("distanceInUnits", "distanceInUnits", reader)
                3 -> formattedDistance = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("formattedDistance", "formattedDistance", reader)
                4 -> formattedDistanceBand = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("formattedDistanceBand", "formattedDistanceBand",
                        reader)
            }
        }
        reader.endObject()
        // Required fields are checked in argument order. For example, {"coords":{...}} alone fails
        // on distanceInUnits, the first absent one, while address stays null.
        return CaregiverSuggestionDistanceLocalData(
            address = address,
            coords = coords ?: throw Util.missingProperty("coords", "coords", reader),
            distanceInUnits = distanceInUnits ?:
                    throw Util.missingProperty("distanceInUnits", "distanceInUnits", reader),
            formattedDistance = formattedDistance ?:
                    throw Util.missingProperty("formattedDistance", "formattedDistance", reader),
            formattedDistanceBand = formattedDistanceBand ?:
                    throw Util.missingProperty("formattedDistanceBand", "formattedDistanceBand",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CaregiverSuggestionDistanceLocalData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as the options table, and address is passed through
        // even when it is null.
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("coords")
        distanceCoordinatesLocalDataAdapter.toJson(writer, value_.coords)
        writer.name("distanceInUnits")
        doubleAdapter.toJson(writer, value_.distanceInUnits)
        writer.name("formattedDistance")
        stringAdapter.toJson(writer, value_.formattedDistance)
        writer.name("formattedDistanceBand")
        stringAdapter.toJson(writer, value_.formattedDistanceBand)
        writer.endObject()
    }
}
