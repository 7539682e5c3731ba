/*
 * Maps SectionMetadata to and from a JSON object through Moshi. fromJson collects each recognised
 * key into a nullable local and skips unknown ones. Only after endObject does it check that all
 * three were seen, so every key is required and none may be null. toJson writes the three keys in
 * a fixed order and throws on a null record.
 */
package com.selsano.core.model.caregiver.network.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class SectionMetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SectionMetadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isDiffSection", "diffCount",
            "lastViewed")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isDiffSection")

    /**
     * Moshi's int adapter rejects numbers with a fraction or outside the Int range, so diffCount
     * must be a whole JSON number that fits.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "diffCount")

    /**
     * The text form of lastViewed is decided by whichever OffsetDateTime adapter this Moshi
     * instance supplies, not by this class.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
            moshi.adapter(OffsetDateTime::class.java, emptySet(), "lastViewed")

    /**
     * Capacity 37: 21 prefix characters, 15 for SectionMetadata and 1 closing parenthesis.
     */
    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("SectionMetadata").append(')') }

    public override fun fromJson(reader: JsonReader): SectionMetadata {
        var isDiffSection: Boolean? = null
        var diffCount: Int? = null
        var lastViewed: OffsetDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the three keys fails at once, naming the field and the
                // reader's path.
                0 -> isDiffSection = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDiffSection", "isDiffSection", reader)

                1 -> diffCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("diffCount", "diffCount", reader)

                2 -> lastViewed = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastViewed", "lastViewed", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"isDiffSection":true,"diffCount":2} reaches here with lastViewed still null,
        // so the third check throws a missing-property error.
        return SectionMetadata(
            isDiffSection = isDiffSection ?: throw Util.missingProperty("isDiffSection", "isDiffSection", reader),
            diffCount = diffCount ?: throw Util.missingProperty("diffCount", "diffCount", reader),
            lastViewed = lastViewed ?: throw Util.missingProperty("lastViewed", "lastViewed", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: SectionMetadata?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isDiffSection")
        booleanAdapter.toJson(writer, `value`.isDiffSection)
        writer.name("diffCount")
        intAdapter.toJson(writer, `value`.diffCount)
        writer.name("lastViewed")
        offsetDateTimeAdapter.toJson(writer, `value`.lastViewed)
        writer.endObject()
    }
}
