/*
 * Converts ConfigDataModel to and from a JSON object with Moshi, reading and writing the two lists
 * as JSON arrays. Elements are handled by list adapters that Moshi builds from parameterized List
 * types, so each element goes through the adapter for its model class. Both keys are required on
 * read, and writing emits them in declaration order.
 */
package com.selsano.core.model.caregiver.data.pto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConfigDataModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigDataModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("locations",
            "availablePayrollBalances")

    /**
     * Types.newParameterizedType builds List<LocationModel> at runtime, since a class literal
     * alone carries no element type.
     */
    private val listOfLocationModelAdapter: JsonAdapter<List<LocationModel>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LocationModel::class.java),
            emptySet(), "locations")

    private val listOfAvailablePayrollBalanceModelAdapter:
            JsonAdapter<List<AvailablePayrollBalanceModel>> =
                    moshi.adapter(Types.newParameterizedType(List::class.java,
            AvailablePayrollBalanceModel::class.java), emptySet(), "availablePayrollBalances")

    override fun toString(): String = "GeneratedJsonAdapter(ConfigDataModel)"

    override fun fromJson(reader: JsonReader): ConfigDataModel {
        reader.beginObject()
        var locations: List<LocationModel>? = null
        var availablePayrollBalances: List<AvailablePayrollBalanceModel>? = null

        // Keys may come in either order; an explicit null array throws at once, while a missing
        // one is caught after the loop.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> locations = listOfLocationModelAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("locations", "locations", reader)

                1 -> availablePayrollBalances = listOfAvailablePayrollBalanceModelAdapter.
                        fromJson(reader) ?: throw Util.unexpectedNull("availablePayrollBalances",
                        "availablePayrollBalances", reader)

                -1 -> {
                    // Skipping both name and value keeps unknown keys from breaking the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, input holding only a locations array fails here naming
        // availablePayrollBalances, while an empty array for either key is accepted.
        return ConfigDataModel(
            locations = locations ?: throw Util.missingProperty("locations", "locations",
                    reader),
            availablePayrollBalances = availablePayrollBalances ?: throw Util.missingProperty(
            "availablePayrollBalances", "availablePayrollBalances", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConfigDataModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locations")
        listOfLocationModelAdapter.toJson(writer, value_.locations)
        writer.name("availablePayrollBalances")
        listOfAvailablePayrollBalanceModelAdapter.toJson(writer, value_.availablePayrollBalances)
        writer.endObject()
    }
}
