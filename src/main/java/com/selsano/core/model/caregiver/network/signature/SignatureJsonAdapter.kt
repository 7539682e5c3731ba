/*
 * Converts Signature to and from JSON, where each of the eight members is required and non-null.
 * One string adapter serves the five string members and one date adapter serves both times; all of
 * them are looked up once from Moshi at construction. fromJson matches keys by their index in a
 * fixed option list, keeps each value in a nullable local and skips unknown keys. It builds the
 * Signature only after the closing brace, so missing members are found only once the whole object
 * has been read. toJson writes the JSON key names, so its output reads back through fromJson.
 */
package com.selsano.core.model.caregiver.network.signature

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.time.OffsetDateTime

class SignatureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Signature>() {
    /**
     * Indices 0 to 7 here must line up with the when branches in fromJson. The JSON keys _id, cgid
     * and cid map to bookingId, caregiverId and clientId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "signatureType",
            "cgid", "cid", "startDate", "endDate", "clientDisplayName", "caregiverDisplayName")

    /**
     * The bookingId name passed here does not limit where the adapter is used: the same instance
     * also reads caregiverId, clientId and both display names.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "bookingId")

    private val signatureTypesAdapter: JsonAdapter<SignatureTypes> =
            moshi.adapter(SignatureTypes::class.java, emptySet(), "signatureType")

    /**
     * This one adapter handles both startDate and endDate, so any change to date parsing affects
     * both of them.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
            moshi.adapter(OffsetDateTime::class.java, emptySet(), "startDate")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Signature").append(')')
    }

    /**
     * Nulls are handled in two stages. A key that is present with a JSON null throws at once
     * through unexpectedNull. An absent key is noticed only when the constructor arguments are
     * checked, and it throws through missingProperty. For example, an object without cid fails
     * with clientId reported under its JSON name cid.
     */
    override fun fromJson(reader: JsonReader): Signature {
        var bookingId: String? = null
        var signatureType: SignatureTypes? = null
        var caregiverId: String? = null
        var clientId: String? = null
        var startDate: OffsetDateTime? = null
        var endDate: OffsetDateTime? = null
        var clientDisplayName: String? = null
        var caregiverDisplayName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bookingId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("bookingId", "_id", reader)
                1 -> signatureType = signatureTypesAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("signatureType", "signatureType", reader)
                2 -> caregiverId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("caregiverId", "cgid", reader)
                3 -> clientId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("clientId", "cid", reader)
                4 -> startDate = offsetDateTimeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("startDate", "startDate", reader)
                5 -> endDate = offsetDateTimeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("endDate", "endDate", reader)
                6 -> clientDisplayName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("clientDisplayName", "clientDisplayName", reader)
                7 -> caregiverDisplayName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("caregiverDisplayName", "caregiverDisplayName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key repeats, the last value read is the one that reaches the constructor.
        return Signature(
            bookingId = bookingId ?: throw Util.missingProperty("bookingId", "_id", reader),
            signatureType = signatureType ?: throw Util.missingProperty("signatureType",
                    "signatureType", reader),
            caregiverId = caregiverId ?: throw Util.missingProperty("caregiverId", "cgid",
                    reader),
            clientId = clientId ?: throw Util.missingProperty("clientId", "cid", reader),
            startDate = startDate ?: throw Util.missingProperty("startDate", "startDate",
                    reader),
            endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
            clientDisplayName = clientDisplayName ?: throw Util.missingProperty("clientDisplayName",
                    "clientDisplayName", reader),
            caregiverDisplayName = caregiverDisplayName ?: throw
            Util.missingProperty("caregiverDisplayName", "caregiverDisplayName", reader)
        )
    }

    /**
     * Every member is written because none can be null. A null Signature is refused, so a caller
     * that needs to write null must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Signature?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.bookingId)
        writer.name("signatureType")
        signatureTypesAdapter.toJson(writer, value.signatureType)
        writer.name("cgid")
        stringAdapter.toJson(writer, value.caregiverId)
        writer.name("cid")
        stringAdapter.toJson(writer, value.clientId)
        writer.name("startDate")
        offsetDateTimeAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        offsetDateTimeAdapter.toJson(writer, value.endDate)
        writer.name("clientDisplayName")
        stringAdapter.toJson(writer, value.clientDisplayName)
        writer.name("caregiverDisplayName")
        stringAdapter.toJson(writer, value.caregiverDisplayName)
        writer.endObject()
    }
}
