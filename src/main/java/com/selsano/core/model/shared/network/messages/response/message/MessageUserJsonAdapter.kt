/*
 * Reads and writes MessageUser as a JSON object for Moshi. fromJson gathers the five known keys
 * into locals and skips any others. After the object closes, it checks that id was present; every
 * other field may be absent or null. toJson writes all five names in a fixed order.
 */
package com.selsano.core.model.shared.network.messages.response.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION", "unused"
)
class MessageUserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageUser>() {
    /**
     * Positions 0 to 4 here match the when branches in fromJson, so the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "imageUrl", "firstName",
        "lastName", "initials")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "imageUrl")

    /**
     * Capacity 33 = 21 + 11 + 1, the exact length of GeneratedJsonAdapter(MessageUser).
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("MessageUser").append(')') }

    override fun fromJson(reader: JsonReader): MessageUser {
        var id: String? = null
        var imageUrl: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var initials: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id fails at once with unexpectedNull, and a missing id fails at
                // the end with missingProperty. A repeated key keeps its last value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)

                // One nullable String adapter serves all four optional fields.
                1 -> imageUrl = nullableStringAdapter.fromJson(reader)
                2 -> firstName = nullableStringAdapter.fromJson(reader)
                3 -> lastName = nullableStringAdapter.fromJson(reader)
                4 -> initials = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MessageUser(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            imageUrl = imageUrl,
            firstName = firstName,
            lastName = lastName,
            initials = initials
        )
    }

    /**
     * A null MessageUser throws, so use nullSafe() when one may be absent. Null optional fields
     * are passed to the writer, whose serializeNulls setting decides whether they appear.
     */
    override fun toJson(writer: JsonWriter, value_: MessageUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("initials")
        nullableStringAdapter.toJson(writer, value_.initials)
        writer.endObject()
    }
}
