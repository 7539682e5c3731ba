/*
 * Moshi adapter that reads and writes ProfileAssignee as a JSON object. fromJson fills four local
 * nullables in whatever order the keys arrive and skips unknown ones. It then requires that id,
 * name and subtitle were all seen, while avatarUrl may be missing or null. toJson writes the same
 * four keys in the order the class declares them.
 */
package com.selsano.core.model.office.network.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileAssigneeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfileAssignee>() {
    /**
     * selectName returns the index into this list, which the when branches 0 to 3 match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "subtitle", "avatarUrl")

    /**
     * Shared by the three required string fields; the nullable adapter is used only for avatarUrl.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "avatarUrl")

    /**
     * 37 = 21 for the prefix + 15 for ProfileAssignee + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ProfileAssignee").append(')')
    }

    override fun fromJson(reader: JsonReader): ProfileAssignee {
        var id: String? = null
        var name: String? = null
        var subtitle: String? = null
        var avatarUrl: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field fails at once through unexpectedNull, while an
                // absent key fails only when the object is built.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                3 -> avatarUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The checks run in the order id, name, subtitle, so the first absent field is the one
        // reported.
        return ProfileAssignee(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            avatarUrl = avatarUrl,
        )
    }

    override fun toJson(writer: JsonWriter, value: ProfileAssignee?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("avatarUrl")
        nullableStringAdapter.toJson(writer, value.avatarUrl)
        writer.endObject()
    }
}
