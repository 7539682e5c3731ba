/*
 * Reads and writes SignatureResponse as an object with one required signatures array. Each element
 * goes through the Signature adapter that Moshi supplies for List<Signature>. Unknown keys are
 * skipped, and the response is built only after the object closes.
 */
package com.selsano.core.model.caregiver.network.signature

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SignatureResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignatureResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("signatures")

    /**
     * The parameterized List<Signature> type makes Moshi supply a list adapter whose elements go
     * through Signature's own adapter. As a result, one element that lacks a required member fails
     * the whole response.
     */
    private val listOfSignatureAdapter: JsonAdapter<List<Signature>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Signature::class.java),
            emptySet(), "signatures")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("SignatureResponse").append(')')
    }

    /**
     * A null signatures value throws at once, while an absent signatures key throws after
     * endObject. An empty array is accepted and gives an empty list.
     */
    override fun fromJson(reader: JsonReader): SignatureResponse {
        var signatures: List<Signature>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> signatures = listOfSignatureAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("signatures", "signatures", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SignatureResponse(
            signatures = signatures ?: throw Util.missingProperty("signatures", "signatures",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SignatureResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("signatures")
        listOfSignatureAdapter.toJson(writer, value.signatures)
        writer.endObject()
    }
}
