/*
 * Converts VisitRangeRequest to and from JSON with Moshi. fromJson reads keys into nullable
 * locals, ignores unknown keys and calls the constructor directly. No property has a default, so
 * no bit mask or reflective constructor is needed. toJson writes the three keys in order.
 */
package com.selsano.client.model.network.requests.visits

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
public class VisitRangeRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VisitRangeRequest>() {
    /**
     * Indexes 0, 1 and 2 here are the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startDate", "endDate", "type")

    /**
     * Shared by startDate and endDate.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "startDate",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "type",
        )

    /**
     * 39 is 21 characters of prefix, 17 for the class name and 1 for ')'.
     */
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("VisitRangeRequest").append(')')
    }

    public override fun fromJson(reader: JsonReader): VisitRangeRequest {
        var startDate: String? = null
        var endDate: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A key given as JSON null throws here; a key left out throws only after the loop,
                // in the constructor call.
                0 ->
                    startDate =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "startDate",
                                "startDate",
                                reader,
                            )

                1 ->
                    endDate =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "endDate",
                                "endDate",
                                reader,
                            )

                // type stays null both when its key is missing and when its value is JSON null.
                2 -> type = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return VisitRangeRequest(
            startDate = startDate ?: throw Util.missingProperty(
                "startDate",
                "startDate",
                reader,
            ),
            endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
            type = type,
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        value_: VisitRangeRequest?,
    ) {
        // Nullable values must go through nullSafe(); this method rejects null directly.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startDate")
        stringAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        stringAdapter.toJson(writer, value_.endDate)
        writer.name("type")
        // A null type is passed on to the writer, which omits it unless serializeNulls is set.
        nullableStringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
