/*
 * Converts UnicomContact to and from a JSON object keyed by its property names. Three fields go
 * through a non-null String adapter and must be present and non-null. avatarUrl goes through a
 * second adapter that admits null, so it may be missing or null. fromJson gathers values into
 * locals during a single pass over the names and builds the object once the JSON object closes,
 * and toJson emits the four keys in declaration order.
 */
package com.selsano.core.model.office.network.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED. Modify source-file [com.selsano.core.model.office.network.messages.UnicomContact] instead.
 */
class UnicomContactJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnicomContact>() {
    /**
     * Index 3, avatarUrl, is the only branch in fromJson without a null check.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "description",
            "threadId", "avatarUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * This requests the same String type as stringAdapter but is typed String?, so a JSON null
     * passes through instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "avatarUrl")

    /**
     * The capacity 35 is 21 for the prefix, 13 for UnicomContact and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("UnicomContact").append(')')
    }

    override fun fromJson(reader: JsonReader): UnicomContact {
        var name: String? = null
        var description: String? = null
        var threadId: String? = null
        var avatarUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                        "description", reader)
                2 -> threadId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("threadId",
                        "threadId", reader)
                // A missing avatarUrl key and an explicit null both leave this local null, so the
                // built object cannot tell the two cases apart.
                3 -> avatarUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only avatarUrl skips the missing-property check. For example, an object with name and
        // threadId but no description throws for description.
        return UnicomContact(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                description = description ?: throw Util.missingProperty("description", "description",
                        reader),
                threadId = threadId ?: throw Util.missingProperty("threadId", "threadId", reader),
                avatarUrl = avatarUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: UnicomContact?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("threadId")
        stringAdapter.toJson(writer, value_.threadId)
        writer.name("avatarUrl")
        // For a null avatarUrl the value written is a JSON null, and whether the key itself
        // appears depends on the writer's null-serialization setting.
        nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.endObject()
    }
}
