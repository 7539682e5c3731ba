/*
 * Converts UnicomMessageActor to and from a JSON object keyed aid, fn and ln. Keys are matched by
 * index against a prebuilt options table, and every value goes through one nullable String
 * adapter. A missing key leaves its field null, and unknown keys are skipped.
 */
package com.selsano.core.model.office.network.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UnicomMessageActorJsonAdapter : JsonAdapter<UnicomMessageActor> {

    /**
     * selectName returns the matched key's position, so 0 is aid, 1 is fn and 2 is ln, exactly as
     * the branches in fromJson expect; reordering this list misassigns fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("aid", "fn", "ln")
        
    private val nullableStringAdapter: JsonAdapter<String?>

    constructor(moshi: Moshi) {
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "id")
    }

    override fun toString(): String {
        return StringBuilder(40).apply { append("GeneratedJsonAdapter").append('(').append("UnicomMessageActor").append(')') }.toString()
    }

    override fun fromJson(reader: JsonReader): UnicomMessageActor {
        var id: String? = null
        var firstName: String? = null
        var lastName: String? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id = this.nullableStringAdapter.fromJson(reader)
                1 -> firstName = this.nullableStringAdapter.fromJson(reader)
                2 -> lastName = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UnicomMessageActor(id, firstName, lastName)
    }

    override fun toJson(writer: JsonWriter, value_: UnicomMessageActor?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All three keys are written, but if a value is null and the writer does not serialize
        // nulls, the writer drops that key.
        writer.beginObject()
        writer.name("aid")
        this.nullableStringAdapter.toJson(writer, value_.id)
        
        writer.name("fn")
        this.nullableStringAdapter.toJson(writer, value_.firstName)

        writer.name("ln")
        this.nullableStringAdapter.toJson(writer, value_.lastName)

        writer.endObject()
    }
}
