/*
 * Converts PartialConfiguration to and from JSON by hand, handing each of the five fields to its
 * own Moshi adapter, built once in the constructor. Reading stores each value in a local variable
 * key by key and skips unknown keys. The object is built only after the closing brace, so a
 * missing awsConfiguration can be caught at the end. Writing emits the five names in a fixed order
 * inside one object.
 */
package com.selsano.core.model.dto.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PartialConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<PartialConfiguration>() {
    /**
     * The order of these names fixes the indices that selectName returns, so the when branches in
     * fromJson must follow it. Reordering the names would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "caregiverConfiguration", "awsConfiguration", "geoConfigurations",
        "betaMobileFeatures", "pendoConfiguration"
    )
    private val nullableCaregiverConfigurationAdapter =
        moshi.adapter<CaregiverConfiguration>(CaregiverConfiguration::class.java, emptySet(), "caregiverConfiguration")
    private val awsConfigurationAdapter =
        moshi.adapter<AwsConfiguration>(AwsConfiguration::class.java, emptySet(), "awsConfiguration")
    private val nullableListOfGeoConfigurationAdapter = moshi.adapter<List<GeoConfiguration>>(
        Types.newParameterizedType(List::class.java, GeoConfiguration::class.java),
        emptySet(), "geoConfigurations"
    )
    private val nullableListOfFeatureFlagAdapter = moshi.adapter<List<FeatureFlag>>(
        Types.newParameterizedType(List::class.java, FeatureFlag::class.java),
        emptySet(), "betaMobileFeatures"
    )

    private val nullablePendoPlatformAdapter =
        moshi.adapter<PendoPlatform>(PendoPlatform::class.java, emptySet(), "pendoConfiguration")


    /**
     * If a key appears twice, the later value overwrites the earlier one, because each branch just
     * reassigns its variable. Keys that never appear keep their starting null.
     */
    override fun fromJson(reader: JsonReader): PartialConfiguration {
        var caregiverConfiguration: CaregiverConfiguration? = null
        var awsConfiguration: AwsConfiguration? = null
        var geoConfigurations: List<GeoConfiguration>? = null
        var betaMobileFeatures: List<FeatureFlag>? = null
        var pendoConfiguration: PendoPlatform? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> caregiverConfiguration = nullableCaregiverConfigurationAdapter.fromJson(reader)
                // A present but null awsConfiguration fails here at once: {"awsConfiguration":
                // null} throws unexpectedNull. An object with no such key gets through the loop
                // and fails below.
                1 -> awsConfiguration = awsConfigurationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("awsConfiguration", "awsConfiguration", reader)
                2 -> geoConfigurations = nullableListOfGeoConfigurationAdapter.fromJson(reader)
                3 -> betaMobileFeatures = nullableListOfFeatureFlagAdapter.fromJson(reader)
                4 -> pendoConfiguration = nullablePendoPlatformAdapter.fromJson(reader)

            }
        }
        reader.endObject()
        // The other four fields pass through as read, so an empty object {} fails only on the
        // missing awsConfiguration.
        return PartialConfiguration(
            caregiverConfiguration = caregiverConfiguration,
            awsConfiguration = awsConfiguration
                ?: throw Util.missingProperty("awsConfiguration", "awsConfiguration", reader),
            geoConfigurations = geoConfigurations,
            betaMobileFeatures = betaMobileFeatures,
            pendoConfiguration = pendoConfiguration
        )
    }

    /**
     * Null is rejected here rather than written, so callers that want null output must wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PartialConfiguration?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("caregiverConfiguration")
        nullableCaregiverConfigurationAdapter.toJson(writer, value.caregiverConfiguration)
        writer.name("awsConfiguration")
        awsConfigurationAdapter.toJson(writer, value.awsConfiguration)
        writer.name("geoConfigurations")
        nullableListOfGeoConfigurationAdapter.toJson(writer, value.geoConfigurations)
        writer.name("betaMobileFeatures")
        nullableListOfFeatureFlagAdapter.toJson(writer, value.betaMobileFeatures)
        writer.name("pendoConfiguration")
        nullablePendoPlatformAdapter.toJson(writer, value.pendoConfiguration)
        writer.endObject()
    }

    /**
     * Capacity 42 is the exact length of the text: 21 for GeneratedJsonAdapter(, 20 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(PartialConfiguration)") }
}
