/*
 * Converts AllergyInfo to and from a JSON object with the keys med, food and contact. All three
 * values are read and written through one String adapter taken from the given Moshi. Reading fills
 * nullable locals in any key order and builds the object only after the closing brace.
 */
package com.selsano.core.model.caregiver.network.myclients

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AllergyInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AllergyInfo>() {
    /**
     * selectName returns 0, 1 or 2 for med, food and contact in this order, and -1 for any other
     * name, so the when branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("med", "food", "contact")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "med")

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(AllergyInfo)") }

    override fun fromJson(reader: JsonReader): AllergyInfo {
        var med: String? = null
        var food: String? = null
        var contact: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but set to JSON null fails here at once, with an error
                // that differs from the one for an absent key.
                0 -> med = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("med", "med", reader)
                1 -> food = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("food", "food", reader)
                2 -> contact = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contact", "contact", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, its last value wins; a missing key throws here, so
        // {"med":"x","food":"y"} fails on contact.
        return AllergyInfo(
            med = med ?: throw Util.missingProperty("med", "med", reader),
            food = food ?: throw Util.missingProperty("food", "food", reader),
            contact = contact ?: throw Util.missingProperty("contact", "contact", reader)
        )
    }

    /**
     * Keys are written in a fixed order, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, value_: AllergyInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("med")
        stringAdapter.toJson(writer, value_.med)
        writer.name("food")
        stringAdapter.toJson(writer, value_.food)
        writer.name("contact")
        stringAdapter.toJson(writer, value_.contact)
        writer.endObject()
    }
}
