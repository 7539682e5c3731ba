/*
 * Reads and writes AsNeededAdministrationSubmission as a seven-key JSON object, passing each value
 * to a child adapter obtained from the supplied Moshi instance at construction. fromJson collects
 * values in any key order and skips unknown keys. Only after the object closes does it check that
 * the six required fields were present. comments is the only optional field: it may be absent or
 * JSON null, and in either case it stays null.
 */
package com.selsano.core.model.caregiver.network.mar.requests

import com.selsano.core.model.caregiver.network.mar.MedicationApproval
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.time.LocalDateTime

class AsNeededAdministrationSubmissionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AsNeededAdministrationSubmission>() {

    /**
     * Positions 0 (medicationId) through 6 (comments) are the values matched by the when in
     * fromJson, so this list and those branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "medicationId",
        "administrationDate",
        "reason",
        "dose",
        "approval",
        "administrationResult",
        "comments"
    )

    /**
     * One String adapter serves medicationId, reason, dose and administrationResult, and the field
     * name passed here only labels the lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "medicationId")

    /**
     * Moshi has no built-in adapter for java.time types, so the supplied Moshi must have a
     * LocalDateTime adapter registered, and that adapter decides the date text format.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "administrationDate")

    private val medicationApprovalAdapter: JsonAdapter<MedicationApproval> =
        moshi.adapter(MedicationApproval::class.java, emptySet(), "approval")

    /**
     * This differs from stringAdapter only in its nullable declared type, which lets comments take
     * a JSON null without an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "comments")

    override fun toString(): String {
        val sb = StringBuilder(54)
        sb.append("GeneratedJsonAdapter(AsNeededAdministrationSubmission)")
        return sb.toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AsNeededAdministrationSubmission {
        reader.beginObject()
        var medicationId: String? = null
        var administrationDate: LocalDateTime? = null
        var reason: String? = null
        var dose: String? = null
        var approval: MedicationApproval? = null
        var administrationResult: String? = null
        var comments: String? = null

        while (reader.hasNext()) {
            // For example, {"medicationId":"m1","note":5} fills medicationId through branch 0,
            // while note gives -1 and is skipped along with its value. The read then fails after
            // the loop because administrationDate is missing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    medicationId = stringAdapter.fromJson(reader)
                    // Each required field rejects an explicit JSON null here with unexpectedNull,
                    // an error distinct from the missingProperty error raised for an absent key.
                    if (medicationId == null) {
                        throw Util.unexpectedNull("medicationId", "medicationId", reader)
                    }
                }
                1 -> {
                    administrationDate = localDateTimeAdapter.fromJson(reader)
                    if (administrationDate == null) {
                        throw Util.unexpectedNull(
                            "administrationDate",
                            "administrationDate",
                            reader
                        )
                    }
                }
                2 -> {
                    reason = stringAdapter.fromJson(reader)
                    if (reason == null) {
                        throw Util.unexpectedNull("reason", "reason", reader)
                    }
                }
                3 -> {
                    dose = stringAdapter.fromJson(reader)
                    if (dose == null) {
                        throw Util.unexpectedNull("dose", "dose", reader)
                    }
                }
                4 -> {
                    approval = medicationApprovalAdapter.fromJson(reader)
                    if (approval == null) {
                        throw Util.unexpectedNull("approval", "approval", reader)
                    }
                }
                5 -> {
                    administrationResult = stringAdapter.fromJson(reader)
                    if (administrationResult == null) {
                        throw Util.unexpectedNull(
                            "administrationResult",
                            "administrationResult",
                            reader
                        )
                    }
                }
                6 -> {
                    // There is no null check: an explicit null is kept, a repeated key replaces
                    // the value, and an absent key leaves comments null.
                    comments = nullableStringAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()

        // Checks run in constructor order, so the first absent required field is the one reported,
        // and comments is never checked.
        if (medicationId == null) {
            throw Util.missingProperty("medicationId", "medicationId", reader)
        }
        if (administrationDate == null) {
            throw Util.missingProperty("administrationDate", "administrationDate", reader)
        }
        if (reason == null) {
            throw Util.missingProperty("reason", "reason", reader)
        }
        if (dose == null) {
            throw Util.missingProperty("dose", "dose", reader)
        }
        if (approval == null) {
            throw Util.missingProperty("approval", "approval", reader)
        }
        if (administrationResult == null) {
            throw Util.missingProperty(
                "administrationResult",
                "administrationResult",
                reader
            )
        }

        return AsNeededAdministrationSubmission(
            medicationId, administrationDate, reason, dose, approval, administrationResult, comments
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: AsNeededAdministrationSubmission?
    ) {
        // A null submission throws instead of being written as JSON null, so use nullSafe() when
        // null output is needed.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("medicationId")
        stringAdapter.toJson(writer, value_.medicationId)
        writer.name("administrationDate")
        localDateTimeAdapter.toJson(writer, value_.administrationDate)
        writer.name("reason")
        stringAdapter.toJson(writer, value_.reason)
        writer.name("dose")
        stringAdapter.toJson(writer, value_.dose)
        writer.name("approval")
        medicationApprovalAdapter.toJson(writer, value_.approval)
        writer.name("administrationResult")
        stringAdapter.toJson(writer, value_.administrationResult)
        // When comments is null, whether the key appears in the output depends on the writer's
        // serializeNulls setting, because Moshi drops a null value and its name when that setting
        // is off.
        writer.name("comments")
        nullableStringAdapter.toJson(writer, value_.comments)
        writer.endObject()
    }
}
