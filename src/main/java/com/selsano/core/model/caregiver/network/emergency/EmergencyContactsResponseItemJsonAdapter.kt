/*
 * Converts EmergencyContactsResponseItem to and from a JSON object using Moshi, and reads and
 * writes all five keys through one shared nullable string adapter. fromJson walks the object once
 * and matches each name against the prebuilt options, so the returned index picks the field.
 * Unknown keys are skipped, and a key that is absent or explicitly null leaves its field null
 * without an error. toJson writes the five keys in a fixed order.
 */
package com.selsano.core.model.caregiver.network.emergency

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EmergencyContactsResponseItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmergencyContactsResponseItem>() {
    /**
     * The index order here must match the when branches in fromJson, from 0 for email through 4
     * for relation.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("email", "fn", "ln", "pn", "relation")

    /**
     * All five fields share this adapter, even though it is requested under the email field name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "email",
        )

    /**
     * Consumes the whole object from beginObject to endObject, which leaves the reader on the
     * token after it.
     */
    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): EmergencyContactsResponseItem? =
        reader.let {
            var email: String? = null
            var fn: String? = null
            var ln: String? = null
            var pn: String? = null
            var relation: String? = null
            it.beginObject()
            while (it.hasNext()) {
                when (it.selectName(options)) {
                    0 -> email = nullableStringAdapter.fromJson(it)
                    1 -> fn = nullableStringAdapter.fromJson(it)
                    2 -> ln = nullableStringAdapter.fromJson(it)
                    3 -> pn = nullableStringAdapter.fromJson(it)
                    4 -> relation = nullableStringAdapter.fromJson(it)
                    -1 -> {
                        // Unknown name, skip it.
                        it.skipName()
                        // Both calls are needed: skipName consumes the key and skipValue consumes
                        // its entire value, nested structures included, so the next hasNext check
                        // stays aligned.
                        it.skipValue()
                    }
                }
            }
            it.endObject()
            EmergencyContactsResponseItem(
                email = email,
                fn = fn,
                ln = ln,
                pn = pn,
                relation = relation,
            )
        }

    override fun toJson(writer: JsonWriter, value_: EmergencyContactsResponseItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, and whether a null field appears as null or is
        // dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("fn")
        nullableStringAdapter.toJson(writer, value_.fn)
        writer.name("ln")
        nullableStringAdapter.toJson(writer, value_.ln)
        writer.name("pn")
        nullableStringAdapter.toJson(writer, value_.pn)
        writer.name("relation")
        nullableStringAdapter.toJson(writer, value_.relation)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EmergencyContactsResponseItem)"
}
