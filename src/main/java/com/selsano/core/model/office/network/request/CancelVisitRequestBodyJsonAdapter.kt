/*
 * Moshi adapter for CancelVisitRequestBody. fromJson reads cancellationReason, createOpenVisit and
 * editReason in any order into local nullables, skips unknown keys, and builds the body after the
 * object closes. The first two must be present and non-null, while editReason may be absent or
 * null. toJson writes the three keys in the same order every time.
 */
package com.selsano.core.model.office.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CancelVisitRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CancelVisitRequestBody>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("cancellationReason", "createOpenVisit", "editReason")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "cancellationReason")

    /**
     * Requested with the primitive boolean type; the local var in fromJson is a nullable Boolean
     * so that null can mean the key has not been seen yet.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "createOpenVisit")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "editReason")

    /**
     * 44 = 21 for the prefix + 22 for CancelVisitRequestBody + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CancelVisitRequestBody").append(')')
    }

    override fun fromJson(reader: JsonReader): CancelVisitRequestBody {
        var cancellationReason: String? = null
        var createOpenVisit: Boolean? = null
        var editReason: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cancellationReason = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cancellationReason", "cancellationReason", reader)
                // A JSON null for createOpenVisit is rejected rather than defaulting to false.
                1 -> createOpenVisit = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createOpenVisit", "createOpenVisit", reader)
                2 -> editReason = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If both required keys are absent, cancellationReason is the one reported because it is
        // checked first.
        return CancelVisitRequestBody(
            cancellationReason = cancellationReason
                ?: throw Util.missingProperty("cancellationReason", "cancellationReason", reader),
            createOpenVisit = createOpenVisit
                ?: throw Util.missingProperty("createOpenVisit", "createOpenVisit", reader),
            editReason = editReason,
        )
    }

    override fun toJson(writer: JsonWriter, value: CancelVisitRequestBody?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("cancellationReason")
        stringAdapter.toJson(writer, value.cancellationReason)
        writer.name("createOpenVisit")
        booleanAdapter.toJson(writer, value.createOpenVisit)
        writer.name("editReason")
        nullableStringAdapter.toJson(writer, value.editReason)
        writer.endObject()
    }
}
