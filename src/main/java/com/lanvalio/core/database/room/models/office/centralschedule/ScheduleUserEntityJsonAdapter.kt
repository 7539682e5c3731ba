package com.lanvalio.core.database.room.models.office.centralschedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScheduleUserEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScheduleUserEntity>() {
    /**
     * Positions must match the when branches: 0 id, 1 firstName, 2 lastName, 3 name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "firstName", "lastName",
            "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Typed as nullable so the three name fields can take JSON null, while id goes through
     * stringAdapter and rejects it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "firstName")

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("ScheduleUserEntity)") }

    override fun fromJson(reader: JsonReader): ScheduleUserEntity {
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                        // An explicit null id fails at once; a repeated id key keeps the last
                        // value.
                        id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                                "id", reader)
                        }
                1 -> {
                        firstName = nullableStringAdapter.fromJson(reader)
                        }
                2 -> {
                        lastName = nullableStringAdapter.fromJson(reader)
                        }
                3 -> {
                        name = nullableStringAdapter.fromJson(reader)
                        }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only id is checked for absence; absent name fields stay null.
        return ScheduleUserEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            firstName = firstName,
            lastName = lastName,
            name = name
        )
    }

    /**
     * Writes all four keys; null names become JSON null, subject to the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value_: ScheduleUserEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
