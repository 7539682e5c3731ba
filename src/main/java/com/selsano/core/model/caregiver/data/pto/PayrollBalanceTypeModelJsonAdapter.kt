/*
 * Reads and writes PayrollBalanceTypeModel as a JSON object with two required string keys, id and
 * text, using one shared non-null String adapter. fromJson collects both values and skips unknown
 * keys. Only after the object closes does it check that each key was present.
 */
package com.selsano.core.model.caregiver.data.pto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PayrollBalanceTypeModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PayrollBalanceTypeModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PayrollBalanceTypeModel").append(')')
    }

    override fun fromJson(reader: JsonReader): PayrollBalanceTypeModel {
        var id: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails at once with unexpectedNull instead of being
                    // stored.
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    text = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("text", "text", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared fails here with missingProperty. If a key repeats, its last
        // value is used.
        return PayrollBalanceTypeModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
        )
    }

    /**
     * Always writes both keys, id first. A null model throws, so callers that want nulls must wrap
     * the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PayrollBalanceTypeModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
