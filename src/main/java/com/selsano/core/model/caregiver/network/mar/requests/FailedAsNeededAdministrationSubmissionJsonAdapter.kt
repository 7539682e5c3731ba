/*
 * Converts FailedAsNeededAdministrationSubmission to and from a JSON object with four required
 * keys. Delegate adapters for String and OffsetDateTime come from the supplied Moshi instance at
 * construction and are reused on every call. Reading collects matched values into locals and
 * rejects both JSON null and absent keys. Writing emits all four keys in constructor order.
 */
package com.selsano.core.model.caregiver.network.mar.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class FailedAsNeededAdministrationSubmissionJsonAdapter(
        moshi: Moshi
) : JsonAdapter<FailedAsNeededAdministrationSubmission>() {

    /**
     * selectName returns an entry's position in this list, so "administrationResult" arrives as 3;
     * the when branches below must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("medicationId", "reason",
            "administrationDate", "administrationResult")

    /**
     * Shared by medicationId, reason and administrationResult for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "medicationId")

    /**
     * A missing OffsetDateTime adapter on the Moshi instance makes construction fail, not parsing.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
            moshi.adapter(OffsetDateTime::class.java, emptySet(), "administrationDate")

    /**
     * Capacity 60 matches the result exactly: a 21-character prefix, a 38-character type name and
     * a closing parenthesis.
     */
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("FailedAsNeededAdministrationSubmission")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): FailedAsNeededAdministrationSubmission? {
        // Null here after the loop means the key was never read; repeated keys overwrite, so the
        // last one wins.
        var medicationId: String? = null
        var reason: String? = null
        var administrationDate: OffsetDateTime? = null
        var administrationResult: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    medicationId = stringAdapter.fromJson(reader)
                    if (medicationId == null) {
                        // A JSON null for this required field throws immediately, with the reader
                        // position.
                        throw Util.unexpectedNull("medicationId", "medicationId", reader)
                    }
                }
                1 -> {
                    reason = stringAdapter.fromJson(reader)
                    if (reason == null) {
                        throw Util.unexpectedNull("reason", "reason", reader)
                    }
                }
                2 -> {
                    administrationDate = offsetDateTimeAdapter.fromJson(reader)
                    if (administrationDate == null) {
                        throw Util.unexpectedNull("administrationDate", "administrationDate",
                                reader)
                    }
                }
                3 -> {
                    administrationResult = stringAdapter.fromJson(reader)
                    if (administrationResult == null) {
                        throw Util.unexpectedNull("administrationResult", "administrationResult",
                                reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values are skipped, so extra keys are tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent required fields throw in parameter order, so medicationId is reported first when
        // several are missing.
        return FailedAsNeededAdministrationSubmission(medicationId = medicationId ?: throw
                Util.missingProperty("medicationId", "medicationId", reader), reason = reason ?:
                throw Util.missingProperty("reason", "reason", reader), administrationDate =
                administrationDate ?: throw Util.missingProperty("administrationDate",
                        "administrationDate", reader), administrationResult = administrationResult
                ?: throw Util.missingProperty("administrationResult", "administrationResult",
                        reader))
    }

    override fun toJson(writer: JsonWriter, value_: FailedAsNeededAdministrationSubmission?) {
        if (value_ == null) {
            // Null input is refused; use the nullSafe wrapper to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("medicationId")
        stringAdapter.toJson(writer, value_.medicationId)
        writer.name("reason")
        stringAdapter.toJson(writer, value_.reason)
        writer.name("administrationDate")
        offsetDateTimeAdapter.toJson(writer, value_.administrationDate)
        writer.name("administrationResult")
        stringAdapter.toJson(writer, value_.administrationResult)
        writer.endObject()
    }
}
