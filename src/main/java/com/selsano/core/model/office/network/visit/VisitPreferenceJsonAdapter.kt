/*
 * Reads and writes VisitPreference as a JSON object with keys category, isMatch and label, through
 * Moshi's streaming API. fromJson collects values by their options index and builds the object
 * after endObject; toJson writes the three keys in a fixed order.
 */
package com.selsano.core.model.office.network.visit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VisitPreferenceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VisitPreference>() {
    /**
     * Indices 0, 1 and 2 here are the when cases in fromJson, so the order must stay in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("category", "isMatch", "label")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "category")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isMatch")

    override fun toString(): String = "GeneratedJsonAdapter(VisitPreference)"

    override fun fromJson(reader: JsonReader): VisitPreference {
        // Null marks a key not yet seen; each is checked after the loop.
        var category: String? = null
        var isMatch: Boolean? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required field fails on an explicit JSON null as soon as it is read, so
                // {"category": null} throws here before later keys are seen.
                0 -> category = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("category", "category", reader)
                1 -> isMatch = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isMatch", "isMatch", reader)
                2 -> label = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("label", "label", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys absent altogether are caught only here: {"category":"diet","label":"x"} arrives
        // with isMatch null and throws missingProperty for isMatch.
        return VisitPreference(
                category = category ?: throw Util.missingProperty("category", "category", reader),
                isMatch = isMatch ?: throw Util.missingProperty("isMatch", "isMatch", reader),
                label = label ?: throw Util.missingProperty("label", "label", reader)
        )
    }

    /**
     * Null is refused rather than written; the nullSafe() wrapper is needed to emit null.
     */
    override fun toJson(writer: JsonWriter, value: VisitPreference?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("isMatch")
        booleanAdapter.toJson(writer, value.isMatch)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.endObject()
    }
}
