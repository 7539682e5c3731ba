/*
 * Converts TaskSearchResult to and from JSON with Moshi and maps the short keys "_id", "t",
 * "tasktype" and "opt" onto the class's properties. fromJson walks the object once and dispatches
 * each key, by its position in the option table, to a String adapter or a List adapter. It checks
 * required fields only after endObject. toJson writes the properties back in the same key order.
 * The "opt" list goes through a parameterized List<FormTaskOption> adapter, so its elements use
 * whatever adapter the Moshi instance holds for FormTaskOption.
 */
package com.selsano.core.model.caregiver.network.form.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TaskSearchResultJsonAdapter(moshi: Moshi) : JsonAdapter<TaskSearchResult>() {

    /**
     * The position in this list is the number selectName returns, so it must stay aligned with the
     * numbered branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("_id", "category", "header", "t", "tasktype", "opt")

    private val stringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * This adapter is built once from a List type parameterized by FormTaskOption. A null or
     * absent "opt" leaves options null rather than an empty list.
     */
    private val nullableListOfFormTaskOptionAdapter =
        moshi.adapter<List<FormTaskOption>?>(
            Types.newParameterizedType(
                List::class.java,
                FormTaskOption::class.java
            ),
            emptySet(),
            "options"
        )

    override fun fromJson(reader: JsonReader): TaskSearchResult {
        var id: String? = null
        var category: String? = null
        var header: String? = null
        var type: String? = null
        var taskType: String? = null
        var options: List<FormTaskOption>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // this.options is needed because the local variable options, which holds the parsed
            // list, shadows the key table field.
            when (reader.selectName(this.options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "_id", reader
                )
                1 -> category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "category", "category", reader
                )
                2 -> header = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "header_", "header", reader
                )
                // Only "t" and "opt" accept null. The other four keys throw on JSON null here and
                // throw on absence at construction.
                3 -> type = nullableStringAdapter.fromJson(reader)
                4 -> taskType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "taskType", "tasktype", reader
                )
                5 -> options = nullableListOfFormTaskOptionAdapter.fromJson(reader)
                -1 -> {
                    // unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TaskSearchResult(
            id = id ?: throw Util.missingProperty(
                "id", "_id", reader
            ),
            category = category ?: throw Util.missingProperty(
                "category", "category", reader
            ),
            header = header ?: throw Util.missingProperty(
                "header_", "header", reader
            ),
            type = type,
            taskType = taskType ?: throw Util.missingProperty(
                "taskType", "tasktype", reader
            ),
            options = options
        )
    }

    override fun toJson(writer: JsonWriter, value: TaskSearchResult?) {
        // A null value makes this method throw rather than write JSON null. Wrapping the adapter
        // in nullSafe() handles that case.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("header")
        stringAdapter.toJson(writer, value.header)
        writer.name("t")
        // A null type is written as JSON null through the nullable adapter. Whether the "t" name
        // then appears depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("tasktype")
        stringAdapter.toJson(writer, value.taskType)
        writer.name("opt")
        nullableListOfFormTaskOptionAdapter.toJson(writer, value.options)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TaskSearchResult)"
}
