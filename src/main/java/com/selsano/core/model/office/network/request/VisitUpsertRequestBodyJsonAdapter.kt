/*
 * Converts a VisitUpsertRequestBody to and from a JSON object with Moshi. The constructor builds
 * one delegate adapter per value type, and several properties share each one. fromJson matches
 * each key to its position in options and passes the value to the matching delegate. It throws at
 * once on an explicit null for a non-nullable property, and after the object closes it throws for
 * any required key that never appeared. toJson names all fourteen keys in the same order as
 * options, with endTime and startTime holding endOffsetDateTime and startOffsetDateTime.
 */
package com.selsano.core.model.office.network.request

import com.selsano.core.model.office.network.visit.billing.Billing
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

public class VisitUpsertRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VisitUpsertRequestBody>() {
    /**
     * The 44 is the builder's starting capacity: "GeneratedJsonAdapter(" is 21 characters,
     * "VisitUpsertRequestBody" is 22, and ")" is 1.
     */
    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("VisitUpsertRequestBody").append(')')
        }

    /**
     * selectName returns a key's position in this list, and the when branches in fromJson use
     * those positions, so reordering or inserting a key means renumbering those branches (for
     * example "timeZoneId" is 10).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "addressId",
        "billing",
        "caregiverId",
        "clientId",
        "endTime",
        "isForBookingSetUpdate",
        "nextDay",
        "repeat",
        "startTime",
        "timeZoneId",
        "visitTypeId",
        "variantVisitIdsToReplace",
        "variantVisitIdsToKeep",)

    /**
     * The last argument is only a property name that Moshi uses to label lookup errors; this
     * adapter reads and writes both id and caregiverId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Shared by addressId, clientId, timeZoneId and visitTypeId, the required string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "addressId")

    private val nullableBillingAdapter: JsonAdapter<Billing?> = moshi.adapter(Billing::class.java,
        emptySet(), "billing")

    /**
     * Used for both endTime and startTime, which map to the properties endOffsetDateTime and
     * startOffsetDateTime.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "endOffsetDateTime")

    /**
     * Used for both isForBookingSetUpdate and nextDay.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isForBookingSetUpdate")

    private val nullableRepeatRequestBodyAdapter: JsonAdapter<RepeatRequestBody?> =
        moshi.adapter(RepeatRequestBody::class.java, emptySet(), "repeat")

    /**
     * Types.newParameterizedType keeps the String element type so Moshi can find a List<String>
     * adapter; both variant id lists use it.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "variantVisitIdsToReplace")

    /**
     * Every local starts as null, so after the loop null means either absent or, for the nullable
     * properties, explicitly null.
     */
    public override fun fromJson(reader: JsonReader): VisitUpsertRequestBody {
        var id: String? = null
        var addressId: String? = null
        var billing: Billing? = null
        var caregiver: String? = null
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
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // The name must be skipped before the value, or the reader would be out of
                    // step for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> {
                    addressId = stringAdapter.fromJson(reader)
                    // Only an explicit JSON null reaches this branch; a missing key is caught
                    // after endObject.
                    if (addressId == null) {
                        throw Util.unexpectedNull("addressId", "addressId", reader)
                    }
                }
                2 -> billing = nullableBillingAdapter.fromJson(reader)
                3 -> caregiver = nullableStringAdapter.fromJson(reader)
                4 -> {
                    clientId = stringAdapter.fromJson(reader)
                    if (clientId == null) {
                        throw Util.unexpectedNull("clientId", "clientId", reader)
                    }
                }
                5 -> {
                    endOffsetDateTime = offsetDateTimeAdapter.fromJson(reader)
                    if (endOffsetDateTime == null) {
                        // The error gives both the property name and the JSON key, since they
                        // differ here.
                        throw Util.unexpectedNull("endOffsetDateTime", "endTime", reader)
                    }
                }
                6 -> {
                    isForBookingSetUpdate = booleanAdapter.fromJson(reader)
                    if (isForBookingSetUpdate == null) {
                        throw Util.unexpectedNull("isForBookingSetUpdate", "isForBookingSetUpdate",
                            reader)
                    }
                }
                7 -> {
                    nextDay = booleanAdapter.fromJson(reader)
                    if (nextDay == null) {
                        throw Util.unexpectedNull("nextDay", "nextDay", reader)
                    }
                }
                8 -> repeat = nullableRepeatRequestBodyAdapter.fromJson(reader)
                9 -> {
                    startOffsetDateTime = offsetDateTimeAdapter.fromJson(reader)
                    if (startOffsetDateTime == null) {
                        throw Util.unexpectedNull("startOffsetDateTime", "startTime", reader)
                    }
                }
                10 -> {
                    timeZoneId = stringAdapter.fromJson(reader)
                    if (timeZoneId == null) {
                        throw Util.unexpectedNull("timeZoneId", "timeZoneId", reader)
                    }
                }
                11 -> {
                    visitTypeId = stringAdapter.fromJson(reader)
                    if (visitTypeId == null) {
                        throw Util.unexpectedNull("visitTypeId", "visitTypeId", reader)
                    }
                }
                12 -> {
                    variantVisitIdsToReplace = listOfStringAdapter.fromJson(reader)
                    if (variantVisitIdsToReplace == null) {
                        throw Util.unexpectedNull("variantVisitIdsToReplace",
                            "variantVisitIdsToReplace", reader)
                    }
                }
                13 -> {
                    variantVisitIdsToKeep = listOfStringAdapter.fromJson(reader)
                    if (variantVisitIdsToKeep == null) {
                        throw Util.unexpectedNull("variantVisitIdsToKeep",
                            "variantVisitIdsToKeep", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Checks run in this order, so for {"addressId":"a"} the error names clientId, the first
        // missing key, even though eight others are absent too; id, billing, caregiverId and
        // repeat may be missing and stay null.
        if (addressId == null) {
            throw Util.missingProperty("addressId", "addressId", reader)
        }
        if (clientId == null) {
            throw Util.missingProperty("clientId", "clientId", reader)
        }
        if (endOffsetDateTime == null) {
            throw Util.missingProperty("endOffsetDateTime", "endTime", reader)
        }
        if (isForBookingSetUpdate == null) {
            throw Util.missingProperty("isForBookingSetUpdate", "isForBookingSetUpdate", reader)
        }
        if (nextDay == null) {
            throw Util.missingProperty("nextDay", "nextDay", reader)
        }
        if (startOffsetDateTime == null) {
            throw Util.missingProperty("startOffsetDateTime", "startTime", reader)
        }
        if (timeZoneId == null) {
            throw Util.missingProperty("timeZoneId", "timeZoneId", reader)
        }
        if (visitTypeId == null) {
            throw Util.missingProperty("visitTypeId", "visitTypeId", reader)
        }
        if (variantVisitIdsToReplace == null) {
            throw Util.missingProperty("variantVisitIdsToReplace", "variantVisitIdsToReplace",
                reader)
        }
        if (variantVisitIdsToKeep == null) {
            throw Util.missingProperty("variantVisitIdsToKeep", "variantVisitIdsToKeep", reader)
        }
        // The local caregiver, read from the "caregiverId" key, becomes the caregiverId property.
        return VisitUpsertRequestBody(
            id = id,
            addressId = addressId,
            billing = billing,
            caregiverId = caregiver,
            clientId = clientId,
            endOffsetDateTime = endOffsetDateTime,
            isForBookingSetUpdate = isForBookingSetUpdate,
            nextDay = nextDay,
            repeat = repeat,
            startOffsetDateTime = startOffsetDateTime,
            timeZoneId = timeZoneId,
            visitTypeId = visitTypeId,
            variantVisitIdsToReplace = variantVisitIdsToReplace,
            variantVisitIdsToKeep = variantVisitIdsToKeep,
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: VisitUpsertRequestBody?) {
        // A null body is rejected instead of being written as JSON null; wrapping the adapter with
        // nullSafe() handles null before this method is called.
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in options order, with each value's form left to its delegate adapter.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, `value`.id)
        writer.name("addressId")
        stringAdapter.toJson(writer, `value`.addressId)
        writer.name("billing")
        nullableBillingAdapter.toJson(writer, `value`.billing)
        writer.name("caregiverId")
        nullableStringAdapter.toJson(writer, `value`.caregiverId)
        writer.name("clientId")
        stringAdapter.toJson(writer, `value`.clientId)
        // The JSON keys endTime and startTime carry the endOffsetDateTime and startOffsetDateTime
        // properties, matching what fromJson reads.
        writer.name("endTime")
        offsetDateTimeAdapter.toJson(writer, `value`.endOffsetDateTime)
        writer.name("isForBookingSetUpdate")
        booleanAdapter.toJson(writer, `value`.isForBookingSetUpdate)
        writer.name("nextDay")
        booleanAdapter.toJson(writer, `value`.nextDay)
        writer.name("repeat")
        nullableRepeatRequestBodyAdapter.toJson(writer, `value`.repeat)
        writer.name("startTime")
        offsetDateTimeAdapter.toJson(writer, `value`.startOffsetDateTime)
        writer.name("timeZoneId")
        stringAdapter.toJson(writer, `value`.timeZoneId)
        writer.name("visitTypeId")
        stringAdapter.toJson(writer, `value`.visitTypeId)
        writer.name("variantVisitIdsToReplace")
        listOfStringAdapter.toJson(writer, `value`.variantVisitIdsToReplace)
        writer.name("variantVisitIdsToKeep")
        listOfStringAdapter.toJson(writer, `value`.variantVisitIdsToKeep)
        writer.endObject()
    }
}
