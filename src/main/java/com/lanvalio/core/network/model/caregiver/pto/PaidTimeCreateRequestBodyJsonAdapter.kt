/*
 * Reads and writes PaidTimeCreateRequestBody as a JSON object with three required keys. The two
 * strings share one String adapter. payRequest goes to the adapter Moshi supplies for
 * PayRequestCreateBody, which does all the nested parsing and writing. fromJson collects the
 * values in local nullables and constructs the body only after endObject, so a missing key is
 * reported after the whole object is read.
 */
package com.lanvalio.core.network.model.caregiver.pto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaidTimeCreateRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaidTimeCreateRequestBody>() {
    /**
     * This order gives the indices 0, 1 and 2 that the when branches in fromJson rely on.
     */
    private val options = JsonReader.Options.of("locationId", "requestReason", "payRequest")

    private val stringAdapter = moshi.adapter<String>(String::class.java,
        emptySet(), "locationId")

    private val payRequestCreateBodyAdapter = moshi.adapter<PayRequestCreateBody>(PayRequestCreateBody::class.java,
        emptySet(), "payRequest")

    override fun toString(): String = "GeneratedJsonAdapter(PaidTimeCreateRequestBody)"

    override fun fromJson(reader: JsonReader): PaidTimeCreateRequestBody {
        var locationId: String? = null
        var requestReason: String? = null
        var payRequest: PayRequestCreateBody? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> locationId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationId", "locationId", reader)
                1 -> requestReason =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestReason", "requestReason", reader)
                // An explicit null payRequest throws unexpectedNull here, not missingProperty
                // later.
                2 -> payRequest =
                    payRequestCreateBodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payRequest", "payRequest", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"locationId":"a","requestReason":"b"} reaches this point with payRequest still
        // null and throws missingProperty for payRequest.
        return PaidTimeCreateRequestBody(
            locationId = locationId ?: throw Util.missingProperty("locationId", "locationId", reader),
            requestReason = requestReason ?: throw Util.missingProperty("requestReason", "requestReason", reader),
            payRequest = payRequest ?: throw Util.missingProperty("payRequest", "payRequest", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PaidTimeCreateRequestBody?) {
        // A null body is refused, so callers that want null output must wrap the adapter with
        // nullSafe().
        if (value == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("locationId")
        stringAdapter.toJson(writer, value.locationId)
        writer.name("requestReason")
        stringAdapter.toJson(writer, value.requestReason)
        writer.name("payRequest")
        payRequestCreateBodyAdapter.toJson(writer, value.payRequest)
        writer.endObject()
    }
}
