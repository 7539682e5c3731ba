/*
 * Converts CaregiverScheduleVisit to and from a JSON object using Moshi's streaming reader and
 * writer. fromJson accepts keys in any order and matches them against a seven-name table. It hands
 * the nested client, time and repeat values to adapters fetched from the Moshi instance, then
 * assembles the visit after the object closes. Six properties are required and fail on null or
 * absence; repeat alone is optional. toJson writes all seven keys in a fixed order.
 */
package com.selsano.core.model.office.network.visit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CaregiverScheduleVisitJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CaregiverScheduleVisit>() {
    /**
     * The index order here must match the when branches in fromJson: client is 0 through repeat at
     * 6, and selectName gives -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "client",
            "id",
            "status",
            "time",
            "type",
            "visitType",
            "repeat",
        )

    private val visitClientAdapter: JsonAdapter<VisitClient> =
        moshi.adapter<VisitClient>(VisitClient::class.java, emptySet(), "client")

    /**
     * Shared by id, status, type and visitType, the four string fields.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val visitTimeAdapter: JsonAdapter<VisitTime> =
        moshi.adapter<VisitTime>(VisitTime::class.java, emptySet(), "time")

    /**
     * Typed as nullable because repeat is the only property allowed to be null or absent.
     */
    private val repeatBehaviorAdapter: JsonAdapter<RepeatBehavior?> =
        moshi.adapter<RepeatBehavior?>(RepeatBehavior::class.java, emptySet(), "repeat")

    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("CaregiverScheduleVisit").append(')')
        }

    override fun fromJson(reader: JsonReader): CaregiverScheduleVisit {
        // Each local stays null until its key is read, so a null after the loop means the key
        // never appeared; a repeated key keeps the last value.
        var client: VisitClient? = null
        var id: String? = null
        var status: String? = null
        var time: VisitTime? = null
        var type: String? = null
        var visitType: String? = null
        var repeat: RepeatBehavior? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // client and time are decoded by their own adapters, so any validation of the
                // nested objects happens there before control returns to this loop.
                0 ->
                    client =
                        visitClientAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("client", "client", reader)
                1 ->
                    id =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                2 ->
                    status =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("status", "status", reader)
                3 ->
                    time =
                        visitTimeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("time", "time", reader)
                4 ->
                    type =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                5 ->
                    visitType =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("visitType", "visitType", reader)
                // No null check here: an explicit JSON null and an absent key both leave repeat
                // null.
                6 -> repeat = repeatBehaviorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips both the unknown name and its entire value, however deeply nested,
                    // keeping the reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in the order written, so an object holding only client and
        // id reports status as the missing property.
        return CaregiverScheduleVisit(
            client = client ?: throw Util.missingProperty("client", "client", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            time = time ?: throw Util.missingProperty("time", "time", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            visitType = visitType ?: throw Util.missingProperty("visitType", "visitType", reader),
            repeat = repeat,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CaregiverScheduleVisit?,
    ) {
        // This adapter cannot write null; a caller that wants a JSON null must use a nullSafe()
        // wrapper around it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client")
        visitClientAdapter.toJson(writer, value.client)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("time")
        visitTimeAdapter.toJson(writer, value.time)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("visitType")
        stringAdapter.toJson(writer, value.visitType)
        // The repeat name is always written here; what appears when repeat is null is left to
        // repeatBehaviorAdapter and the writer's handling of nulls.
        writer.name("repeat")
        repeatBehaviorAdapter.toJson(writer, value.repeat)
        writer.endObject()
    }
}
