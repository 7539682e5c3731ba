/*
 * Converts VisitUpsertRequestBody to and from a JSON object with Moshi. The constructor asks the
 * given Moshi for one delegate adapter per value type. fromJson and toJson send each field through
 * the delegate for its type: nullable-typed delegates handle optional fields and the others handle
 * required ones. fromJson collects fields in locals while it scans the object, then builds the
 * body in one constructor call, and it fails on any required field that is null or absent. toJson
 * writes all seventeen fields in a fixed order, and the properties endOffsetDateTime and
 * startOffsetDateTime go out under the JSON names endTime and startTime.
 */
package com.lanvalio.core.network.model.office.visit.editing

import com.selsano.core.model.office.network.request.RepeatRequestBody
import com.selsano.core.model.office.network.visit.billing.Billing
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class VisitUpsertRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VisitUpsertRequestBody>() {
    /**
     * A name's position in this list is the index selectName returns, so the when branches in
     * fromJson depend on this order. Inserting a name in the middle shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "addressId", "billing", "caregiverId",
        "clientId", "endTime", "isForBookingSetUpdate", "nextDay", "repeat", "startTime", "timeZoneId", "visitTypeId",
        "variantVisitIdsToReplace", "variantVisitIdsToKeep", "warningsReportId", "editReason", "restoreCancelledVisit")

    /**
     * Shared by id, caregiverId and warningsReportId, which may be null or absent in the JSON.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by the required strings addressId, clientId, timeZoneId and visitTypeId. If this
     * adapter yields null, fromJson turns it into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "addressId")

    private val nullableBillingAdapter: JsonAdapter<Billing?> = moshi.adapter(Billing::class.java, emptySet(),
        "billing")

    /**
     * Used for both endTime and startTime. All delegates are looked up in this constructor, so the
     * Moshi passed in must be able to supply OffsetDateTime, Billing, RepeatRequestBody and
     * VisitEditReasonResponse adapters when this adapter is created.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java,
        emptySet(), "endOffsetDateTime")

    /**
     * Boolean::class.java is the primitive boolean type here; it serves the required flags
     * isForBookingSetUpdate and nextDay.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "isForBookingSetUpdate")

    private val nullableRepeatRequestBodyAdapter: JsonAdapter<RepeatRequestBody?> =
        moshi.adapter(RepeatRequestBody::class.java, emptySet(), "repeat")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "variantVisitIdsToReplace")

    private val nullableVisitEditReasonResponseAdapter: JsonAdapter<VisitEditReasonResponse?> =
        moshi.adapter(VisitEditReasonResponse::class.java, emptySet(), "editReason")

    /**
     * Uses the boxed Boolean type so restoreCancelledVisit can stay null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "restoreCancelledVisit")


    /**
     * Capacity 44 is exactly the length of the text built here,
     * GeneratedJsonAdapter(VisitUpsertRequestBody).
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("VisitUpsertRequestBody").append(')')
    }

    override fun fromJson(reader: JsonReader): VisitUpsertRequestBody {
        // Every local starts as null, so a required field that is still null after the loop was
        // never read. A key repeated in the JSON overwrites the earlier value.
        var id: String? = null
        var addressId: String? = null
        var billing: Billing? = null
        var caregiverId: String? = null
        var clientId: String? = null
        var endOffsetDateTime: OffsetDateTime? = null
        var isForBookingSetUpdate: Boolean? = null
        var nextDay: Boolean? = null
        var repeat: RepeatRequestBody? = null
        var startOffsetDateTime: OffsetDateTime? = null
        var timeZoneId: String? = null
        var visitTypeId: String? = null
        var variantVisitIdsToReplace: List<String>? = null
        var variantVisitIdsToKeep: List<String>? = null
        var warningsReportId: String? = null
        var editReason: VisitEditReasonResponse? = null
        var restoreCancelledVisit: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                // A required field present as JSON null fails here through unexpectedNull, which
                // names both the property and the JSON key.
                1 -> addressId = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("addressId", "addressId", reader)
                2 -> billing = nullableBillingAdapter.fromJson(reader)
                3 -> caregiverId = nullableStringAdapter.fromJson(reader)
                4 -> clientId = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("clientId", "clientId", reader)
                // The JSON key endTime fills endOffsetDateTime, so the error names both.
                5 -> endOffsetDateTime = offsetDateTimeAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("endOffsetDateTime", "endTime", reader)
                6 -> isForBookingSetUpdate = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("isForBookingSetUpdate", "isForBookingSetUpdate", reader)
                7 -> nextDay = booleanAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("nextDay", "nextDay", reader)
                8 -> repeat = nullableRepeatRequestBodyAdapter.fromJson(reader)
                9 -> startOffsetDateTime = offsetDateTimeAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("startOffsetDateTime", "startTime", reader)
                10 -> timeZoneId = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("timeZoneId", "timeZoneId", reader)
                11 -> visitTypeId = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("visitTypeId", "visitTypeId", reader)
                12 -> variantVisitIdsToReplace = listOfStringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("variantVisitIdsToReplace", "variantVisitIdsToReplace", reader)
                13 -> variantVisitIdsToKeep = listOfStringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("variantVisitIdsToKeep", "variantVisitIdsToKeep", reader)
                14 -> warningsReportId = nullableStringAdapter.fromJson(reader)
                15 -> editReason = nullableVisitEditReasonResponseAdapter.fromJson(reader)
                16 -> restoreCancelledVisit = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes any nested array or object under the unknown key, so
                    // extra fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the checks below, so a malformed object fails here before any
        // missing-field error is raised.
        reader.endObject()
        // Required fields absent from the JSON fail via missingProperty. Optional ones are passed
        // as null even when absent, so this call never relies on constructor defaults. Checks run
        // in argument order: a body with clientId but without addressId fails on addressId.
        return VisitUpsertRequestBody(
            id = id,
            addressId = addressId ?: throw Util.missingProperty("addressId", "addressId", reader),
            billing = billing,
            caregiverId = caregiverId,
            clientId = clientId ?: throw Util.missingProperty("clientId", "clientId", reader),
            endOffsetDateTime = endOffsetDateTime ?: throw Util.missingProperty("endOffsetDateTime", "endTime", reader),
            isForBookingSetUpdate = isForBookingSetUpdate ?: throw Util.missingProperty("isForBookingSetUpdate",
                "isForBookingSetUpdate", reader),
            nextDay = nextDay ?: throw Util.missingProperty("nextDay", "nextDay", reader),
            repeat = repeat,
            startOffsetDateTime = startOffsetDateTime ?: throw Util.missingProperty("startOffsetDateTime", "startTime",
                reader),
            timeZoneId = timeZoneId ?: throw Util.missingProperty("timeZoneId", "timeZoneId", reader),
            visitTypeId = visitTypeId ?: throw Util.missingProperty("visitTypeId", "visitTypeId", reader),
            variantVisitIdsToReplace =
            variantVisitIdsToReplace ?: throw Util.missingProperty("variantVisitIdsToReplace",
                "variantVisitIdsToReplace", reader),
            variantVisitIdsToKeep = variantVisitIdsToKeep ?: throw Util.missingProperty("variantVisitIdsToKeep",
                "variantVisitIdsToKeep", reader),
            warningsReportId = warningsReportId,
            editReason = editReason,
            restoreCancelledVisit = restoreCancelledVisit
        )
    }

    /**
     * Writes every field, nulls included, in the same order as options. Whether a null field
     * actually appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: VisitUpsertRequestBody?) {
        writer.run {
            // A null body is rejected rather than written as JSON null; callers that need null
            // support must wrap this adapter with nullSafe().
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            beginObject()
            name("id")
            nullableStringAdapter.toJson(writer, value_.id)
            name("addressId")
            stringAdapter.toJson(writer, value_.addressId)
            name("billing")
            nullableBillingAdapter.toJson(writer, value_.billing)
            name("caregiverId")
            nullableStringAdapter.toJson(writer, value_.caregiverId)
            name("clientId")
            stringAdapter.toJson(writer, value_.clientId)
            // The property endOffsetDateTime is written under endTime, the name fromJson expects.
            name("endTime")
            offsetDateTimeAdapter.toJson(writer, value_.endOffsetDateTime)
            name("isForBookingSetUpdate")
            booleanAdapter.toJson(writer, value_.isForBookingSetUpdate)
            name("nextDay")
            booleanAdapter.toJson(writer, value_.nextDay)
            name("repeat")
            nullableRepeatRequestBodyAdapter.toJson(writer, value_.repeat)
            name("startTime")
            offsetDateTimeAdapter.toJson(writer, value_.startOffsetDateTime)
            name("timeZoneId")
            stringAdapter.toJson(writer, value_.timeZoneId)
            name("visitTypeId")
            stringAdapter.toJson(writer, value_.visitTypeId)
            name("variantVisitIdsToReplace")
            listOfStringAdapter.toJson(writer, value_.variantVisitIdsToReplace)
            name("variantVisitIdsToKeep")
            listOfStringAdapter.toJson(writer, value_.variantVisitIdsToKeep)
            name("warningsReportId")
            nullableStringAdapter.toJson(writer, value_.warningsReportId)
            name("editReason")
            nullableVisitEditReasonResponseAdapter.toJson(writer, value_.editReason)
            name("restoreCancelledVisit")
            nullableBooleanAdapter.toJson(writer, value_.restoreCancelledVisit)
            endObject()
        }
    }
}
