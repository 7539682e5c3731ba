/*
 * Converts QuestionOption to and from a JSON object through Moshi, using one delegate adapter per
 * field type. fromJson reads the object's names, matches each against options by index, and stores
 * the value in a nullable local. Only after endObject does it build the record. toJson names all
 * four keys in a fixed order.
 */
package com.selsano.core.model.caregiver.network.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuestionOptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuestionOption>() {
    /**
     * Positions here are the case labels in fromJson, so reordering these names without changing
     * the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("optionId",
            "optionText", "isSelected", "isReferredType")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "optionId")

    /**
     * optionText and isReferredType use nullable adapters, so a JSON null is kept as null instead
     * of rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "optionText")

    /**
     * javaPrimitiveType selects Moshi's adapter for primitive boolean, which refuses null; the
     * adapter below uses the boxed type so it can return null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isSelected")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isReferredType")

    /**
     * Capacity 36 is the exact text length: 21 for the prefix, 14 for the class name and 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("QuestionOption").append(')') }

    public override fun fromJson(reader: JsonReader): QuestionOption {
        var optionId: String? = null
        var optionText: String? = null
        var isSelected: Boolean? = null
        var isReferredType: Boolean? = null
        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null optionId fails here; an absent one fails later, at
                // construction.
                0 -> optionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optionId", "optionId", reader)

                1 -> optionText = nullableStringAdapter.fromJson(reader)

                2 -> isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSelected", "isSelected", reader)

                3 -> isReferredType = nullableBooleanAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName must precede skipValue so that both the unmatched key and its whole
                    // value, nested or not, are consumed.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys throw here, while an absent optionText or isReferredType simply
        // stays null.
        return QuestionOption(
            optionId = optionId ?: throw Util.missingProperty("optionId", "optionId", reader),
            optionText = optionText,
            isSelected = isSelected ?: throw Util.missingProperty("isSelected", "isSelected", reader),
            isReferredType = isReferredType
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: QuestionOption?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("optionId")
        stringAdapter.toJson(writer, `value`.optionId)
        writer.name("optionText")
        nullableStringAdapter.toJson(writer, `value`.optionText)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, `value`.isSelected)
        writer.name("isReferredType")
        nullableBooleanAdapter.toJson(writer, `value`.isReferredType)
        writer.endObject()
    }
}
