/*
 * Converts UnicomMessage to and from a JSON object, mapping the id property to the _id key. While
 * reading, each field is collected into a nullable local as keys arrive in any order. An explicit
 * null in a required field fails at once, and after the object closes any required field that
 * never appeared also fails. direction, actor and fromPhoneNumber may be absent or null. Nested
 * actor objects and dates go to the adapters supplied by the Moshi instance passed in.
 */
package com.selsano.core.model.office.network.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class UnicomMessageJsonAdapter : JsonAdapter<UnicomMessage> {

    /**
     * The index order drives the branches in fromJson: 0 is _id and 7 is date. Renaming or
     * reordering entries here requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "threadId", "type", "direction", "actor", "fromPhoneNumber", "message", "date")
        
    /**
     * Required strings use stringAdapter and optional ones nullableStringAdapter; both come from
     * the same String lookup, so non-null rules are enforced by the manual checks in fromJson.
     */
    private val stringAdapter: JsonAdapter<String>
    private val nullableStringAdapter: JsonAdapter<String?>
    private val nullableUnicomMessageActorAdapter: JsonAdapter<UnicomMessageActor?>
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime>

    constructor(moshi: Moshi) {
        // The last argument is only the property name Moshi reports in errors; it does not change
        // which adapter is returned.
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "id")
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "direction")
        this.nullableUnicomMessageActorAdapter = moshi.adapter(UnicomMessageActor::class.java, emptySet(), "actor")
        // Moshi throws IllegalArgumentException here if it has no OffsetDateTime adapter, so the
        // Moshi passed in must have one registered.
        this.offsetDateTimeAdapter = moshi.adapter(OffsetDateTime::class.java, emptySet(), "date")
    }

    override fun toString(): String {
        return StringBuilder(35).apply { append("GeneratedJsonAdapter").append('(').append("UnicomMessage").append(')') }.toString()
    }

    override fun fromJson(reader: JsonReader): UnicomMessage {
        var id: String? = null
        var threadId: String? = null
        var type: String? = null
        var direction: String? = null
        var actor: UnicomMessageActor? = null
        var fromPhoneNumber: String? = null
        var message: String? = null
        var date: OffsetDateTime? = null
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.stringAdapter.fromJson(reader)
                    // An explicit "_id": null fails here with JsonDataException that names both
                    // the property and the JSON key, before the rest of the object is read.
                    id ?: throw Util.unexpectedNull("id", "_id", reader)
                }
                1 -> {
                    threadId = this.stringAdapter.fromJson(reader)
                    threadId ?: throw Util.unexpectedNull("threadId", "threadId", reader)
                }
                2 -> {
                    type = this.stringAdapter.fromJson(reader)
                    type ?: throw Util.unexpectedNull("type", "type", reader)
                }
                // Nullable fields accept null without error. For any field, a repeated key
                // overwrites the earlier value, so the last occurrence wins.
                3 -> direction = this.nullableStringAdapter.fromJson(reader)
                4 -> actor = this.nullableUnicomMessageActorAdapter.fromJson(reader)
                5 -> fromPhoneNumber = this.nullableStringAdapter.fromJson(reader)
                6 -> {
                    message = this.stringAdapter.fromJson(reader)
                    message ?: throw Util.unexpectedNull("message", "message", reader)
                }
                7 -> {
                    date = this.offsetDateTimeAdapter.fromJson(reader)
                    date ?: throw Util.unexpectedNull("date", "date", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        
        // A key that never appeared leaves its local null. For example, an object without "date"
        // passes the loop and then fails below with missingProperty, which UnicomMessage.fromJson
        // turns into null.
        if (id == null) throw Util.missingProperty("id", "_id", reader)
        if (threadId == null) throw Util.missingProperty("threadId", "threadId", reader)
        if (type == null) throw Util.missingProperty("type", "type", reader)
        // Skipping direction nullability check since it is nullable in the definition
        // Skipping actor and fromPhoneNumber since nullable
        if (message == null) throw Util.missingProperty("message", "message", reader)
        if (date == null) throw Util.missingProperty("date", "date", reader)
        
        return UnicomMessage(
            id, 
            threadId, 
            type, 
            direction, 
            actor, 
            fromPhoneNumber, 
            message, 
            date
        )
    }

    override fun toJson(writer: JsonWriter, value_: UnicomMessage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in a fixed order; null optional values are dropped unless the writer
        // serializes nulls.
        writer.beginObject()
        writer.name("_id")
        this.stringAdapter.toJson(writer, value_.id)
        
        writer.name("threadId")
        this.stringAdapter.toJson(writer, value_.threadId)
        
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        
        writer.name("direction")
        this.nullableStringAdapter.toJson(writer, value_.direction)
        
        writer.name("actor")
        this.nullableUnicomMessageActorAdapter.toJson(writer, value_.actor)
        
        writer.name("fromPhoneNumber")
        this.nullableStringAdapter.toJson(writer, value_.fromPhoneNumber)
        
        writer.name("message")
        this.stringAdapter.toJson(writer, value_.message)
        
        writer.name("date")
        // The date's text format is decided entirely by the OffsetDateTime adapter that was
        // registered.
        this.offsetDateTimeAdapter.toJson(writer, value_.date)

        writer.endObject()
    }
}
