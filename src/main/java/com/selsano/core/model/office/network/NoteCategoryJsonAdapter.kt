/*
 * Converts NoteCategory to and from a JSON object with the keys id, text, icon and color. fromJson
 * streams each key into a nullable local and builds the category only after the object closes.
 * toJson writes all four keys in a fixed order.
 */
package com.selsano.core.model.office.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NoteCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<NoteCategory>() {
    /**
     * The order of this array fixes the index selectName returns: 0 is id, 1 text, 2 icon, 3
     * color, and -1 any other key.
     */
    private val options = arrayOf("id", "text", "icon", "color").run { JsonReader.Options.of(*this) }
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    /**
     * Used for icon and color, whose null results are kept instead of being rejected.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "icon")

    override fun toString(): String {
        return "GeneratedJsonAdapter(NoteCategory)"
    }

    override fun fromJson(reader: JsonReader): NoteCategory {
        var id: String? = null
        var text: String? = null
        var icon: String? = null
        var color: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id or text throws at once, while an absent key is detected only
                // after the loop ends.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                2 -> icon = nullableStringAdapter.fromJson(reader)
                3 -> color = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // If id or text never appeared, construction fails with a missing-property error; an
        // absent icon or color simply stays null.
        return NoteCategory(
            id ?: throw Util.missingProperty("id", "id", reader),
            text ?: throw Util.missingProperty("text", "text", reader),
            icon,
            color,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NoteCategory?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)
        writer.endObject()
    }
}
