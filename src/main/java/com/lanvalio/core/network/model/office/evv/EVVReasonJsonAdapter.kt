/*
 * Converts an EVVReason to and from a JSON object with two required string fields, id and text.
 * fromJson reads the fields into locals as the stream passes them and skips unknown keys. It then
 * builds the object, throwing if either field was absent. toJson always writes id before text.
 */
package com.lanvalio.core.network.model.office.evv

import com.selsano.core.model.office.network.visit.EVVReason
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EVVReasonJsonAdapter(moshi: Moshi) : JsonAdapter<EVVReason>() {
    /**
     * selectName returns each key's index in this list: 0 for "id", 1 for "text", and -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "text")  
    /**
     * One String adapter serves both fields; its "id" argument is only a label for error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id") 

    override fun toString(): String = 
        "GeneratedJsonAdapter(EVVReason)"

    override fun fromJson(reader: JsonReader): EVVReason {
        var id: String? = null
        var text: String? = null
        reader.beginObject() 
        while (reader.hasNext()) {  
            when (reader.selectName(options)) { 
                // A repeated key overwrites the earlier value, while an explicit JSON null throws
                // at once.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                -1 -> { 
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
                }
            }
        }
        reader.endObject()  
        // A key that never appeared leaves its local null, so missingProperty is thrown here.
        return EVVReason(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EVVReason?) {
        // This adapter cannot write null, so nullable values must go through nullSafe().
        if (value_ == null) { 
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") 
        } 
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
