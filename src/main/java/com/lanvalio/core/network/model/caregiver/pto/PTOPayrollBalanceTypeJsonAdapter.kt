/*
 * Converts PTOPayrollBalanceType to and from a JSON object with two required strings, id and text.
 * fromJson scans the keys once against a prebuilt options table and keeps the values in local
 * nullables. It builds the object only after endObject. toJson writes both keys in a fixed order.
 * Both directions share one String adapter taken from the Moshi instance given to the constructor.
 */
package com.lanvalio.core.network.model.caregiver.pto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PTOPayrollBalanceTypeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PTOPayrollBalanceType>() {
    /**
     * The position of each name sets the index that selectName returns: "id" is 0 and "text" is 1.
     */
    private val options = JsonReader.Options.of("id", "text")

    private val stringAdapter = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(PTOPayrollBalanceType)"

    override fun fromJson(reader: JsonReader): PTOPayrollBalanceType {
        var id: String? = null
        var text: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key with a JSON null fails here, while a repeated key just overwrites
                // the earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    // Unmatched keys give -1, so the name and its whole value, nested or not, are
                    // skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PTOPayrollBalanceType(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PTOPayrollBalanceType?) {
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
