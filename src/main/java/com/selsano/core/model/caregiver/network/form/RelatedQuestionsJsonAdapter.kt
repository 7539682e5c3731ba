/*
 * Reads and writes RelatedQuestions as a JSON object with one optional goals key. fromJson accepts
 * any object and skips unknown keys, so even {} yields a record whose goals is null. toJson names
 * goals on every call and throws on a null record.
 */
package com.selsano.core.model.caregiver.network.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RelatedQuestionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelatedQuestions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("goals")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "goals")

    /**
     * Capacity 38 matches the text: 21 prefix characters, 16 for the name and 1 for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("RelatedQuestions").append(')') }

    public override fun fromJson(reader: JsonReader): RelatedQuestions {
        var goals: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated goals key keeps the last value, and null is accepted.
                0 -> goals = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No missing-property check is needed, since goals may be absent.
        return RelatedQuestions(
            goals = goals
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: RelatedQuestions?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("goals")
        nullableStringAdapter.toJson(writer, `value`.goals)
        writer.endObject()
    }
}
