/*
 * Converts FeatureFlag values to and from JSON objects with three required keys. fromJson collects
 * each key into a nullable local in any order, then builds the object once the JSON object is
 * closed. toJson writes the same three keys back in a fixed order.
 */
package com.selsano.core.model.dto.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeatureFlagJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureFlag>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "feature",
        "disableView",
        "disableEdit",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "feature")
    /**
     * One Boolean adapter serves both flags because they share a type.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "disableView")

    override fun fromJson(reader: JsonReader): FeatureFlag {
        var feature: String? = null
        var disableView: Boolean? = null
        var disableEdit: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options return -1 and are skipped along with their values. A later
            // duplicate key replaces the earlier value.
            when (reader.selectName(options)) {
                0 -> feature = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("feature", "feature", reader)
                // An explicit null, as in {"disableView":null}, throws at once instead of
                // defaulting to false.
                1 -> disableView = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("disableView", "disableView", reader)
                2 -> disableEdit = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("disableEdit", "disableEdit", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // An absent flag is not defaulted either. For example, {"feature":"x","disableView":true}
        // fails here with missingProperty for disableEdit.
        return FeatureFlag(
            feature = feature ?: throw Util.missingProperty("feature", "feature", reader),
            disableView = disableView ?: throw Util.missingProperty("disableView", "disableView", reader),
            disableEdit = disableEdit ?: throw Util.missingProperty("disableEdit", "disableEdit", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeatureFlag?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("feature"); stringAdapter.toJson(writer, value_.feature)
        writer.name("disableView"); booleanAdapter.toJson(writer, value_.disableView)
        writer.name("disableEdit"); booleanAdapter.toJson(writer, value_.disableEdit)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeatureFlag)"
}
