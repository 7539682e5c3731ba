/*
 * Converts PayrollBalanceTypeEntity to and from a JSON object with string fields id and text,
 * using one Moshi string adapter for both. fromJson reads keys in any order into nullable locals
 * and builds the entity only after the object is closed, so a missing key and an explicit null
 * fail with different errors. toJson writes both keys in a fixed order and rejects a null entity.
 */
package com.lanvalio.core.database.room.models.caregiver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PayrollBalanceTypeEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayrollBalanceTypeEntity>() {
    /**
     * The index of each name here is what selectName returns, so branch 0 in fromJson is id and
     * branch 1 is text.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "text")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("PayrollBalanceTypeEntity")
        append(')')
    }

    override fun fromJson(reader: JsonReader): PayrollBalanceTypeEntity {
        reader.beginObject()
        var idValue: String? = null
        var textValue: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> idValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> textValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields never
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PayrollBalanceTypeEntity(
            id = idValue ?: throw Util.missingProperty("id", "id", reader),
            text = textValue ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PayrollBalanceTypeEntity?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
