/*
 * Converts VisitData to and from JSON with Moshi's streaming reader and writer. The constructor
 * looks up one delegate adapter per value type from the given Moshi, and both directions reuse
 * those adapters. fromJson matches each key against a fixed name table, keeps every value in a
 * nullable local, and checks the required ones only after the whole object is read. toJson writes
 * the fifteen properties under their JSON keys in one fixed order.
 */
package com.lanvalio.core.network.model.office.centralschedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

/**
 * All delegate adapters are looked up here, so a Moshi that cannot supply one of these types fails
 * at construction rather than on first parse.
 */
class VisitDataJsonAdapter(moshi: Moshi) : JsonAdapter<VisitData>() {
    /**
     * selectName returns a key's position in this list, and fromJson's branches 0 to 14 depend on
     * that order; for example "city" must stay at index 3 or its value would be assigned to
     * another property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "status",
            "startingHour", "city", "timezoneId", "timezoneDisplayString", "scheduledStartTime",
            "scheduledEndTime", "approvedStartTime", "approvedEndTime", "checkInStatus",
            "checkOutStatus", "scheduledDuration", "approvedDuration", "appliedCount")

    /**
     * One adapter serves all four required string fields (id, status, city, timezoneId); the last
     * argument only labels lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Moshi has no built-in java.time support, so the given Moshi must have an OffsetDateTime
     * adapter registered; it is shared by startingHour and both scheduled times.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
            moshi.adapter(OffsetDateTime::class.java, emptySet(), "startingHour")

    /**
     * Same String type as stringAdapter, but typed nullable so timezoneDisplayString and the
     * check-in and check-out statuses can take JSON null without throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "timezoneDisplayString")

    private val nullableCentralScheduleDateTimeWithStatusResponseAdapter:
            JsonAdapter<CentralScheduleDateTimeWithStatusResponse?> =
            moshi.adapter(CentralScheduleDateTimeWithStatusResponse::class.java, emptySet(),
                    "utcApprovedStartTime")

    /**
     * javaPrimitiveType selects Moshi's primitive long adapter for the required scheduledDuration.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "scheduledDuration")

    private val nullableApprovedDurationAdapter: JsonAdapter<ApprovedDuration?> =
            moshi.adapter(ApprovedDuration::class.java, emptySet(), "approvedDuration")

    /**
     * javaObjectType selects the boxed Integer adapter, matching the nullable appliedCount.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "appliedCount")

    override fun toString(): String = "GeneratedJsonAdapter(${VisitData::class.java.simpleName})"

    /**
     * Keys may arrive in any order; if a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): VisitData {
        var id: String? = null
        var status: String? = null
        var startingHour: OffsetDateTime? = null
        var city: String? = null
        var timezoneId: String? = null
        var timezoneDisplayString: String? = null
        var utcScheduledStartTime: OffsetDateTime? = null
        var utcScheduledEndTime: OffsetDateTime? = null
        var utcApprovedStartTime: CentralScheduleDateTimeWithStatusResponse? = null
        var utcApprovedEndTime: CentralScheduleDateTimeWithStatusResponse? = null
        var checkInStatus: String? = null
        var checkOutStatus: String? = null
        var scheduledDuration: Long? = null
        var approvedDuration: ApprovedDuration? = null
        var appliedCount: Int? = null
        // Fails if the current token is not an object, for example a JSON array.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of a known key, or -1 for any key not in options.
            when (reader.selectName(options)) {
                // An explicit {"id": null} fails here with unexpectedNull, before the object ends;
                // a missing key is caught later by missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                2 -> startingHour = offsetDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startingHour", "startingHour", reader)
                3 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city",
                        "city", reader)
                4 -> timezoneId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timezoneId", "timezoneId", reader)
                // Optional field: an absent key and an explicit null both leave null.
                5 -> timezoneDisplayString = nullableStringAdapter.fromJson(reader)
                // The error names both the Kotlin property (utcScheduledStartTime) and the JSON
                // key (scheduledStartTime), because the two differ.
                6 -> utcScheduledStartTime = offsetDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("utcScheduledStartTime", "scheduledStartTime",
                        reader)
                7 -> utcScheduledEndTime = offsetDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("utcScheduledEndTime", "scheduledEndTime",
                        reader)
                8 -> utcApprovedStartTime =
                        nullableCentralScheduleDateTimeWithStatusResponseAdapter.fromJson(reader)
                9 -> utcApprovedEndTime =
                        nullableCentralScheduleDateTimeWithStatusResponseAdapter.fromJson(reader)
                10 -> checkInStatus = nullableStringAdapter.fromJson(reader)
                11 -> checkOutStatus = nullableStringAdapter.fromJson(reader)
                // Required like the strings above, but the value must be an integer number that
                // fits in a long.
                12 -> scheduledDuration = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("scheduledDuration", "scheduledDuration",
                                reader)
                13 -> approvedDuration = nullableApprovedDurationAdapter.fromJson(reader)
                14 -> appliedCount = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the reader is positioned at the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the caller's reader just after this object.
        reader.endObject()
        // Required values are checked only now, so {"id":"a"} with no "city" key throws
        // missingProperty for city; optional locals pass through, possibly null.
        return VisitData(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                startingHour = startingHour ?: throw Util.missingProperty("startingHour", "startingHour",
                        reader),
                city = city ?: throw Util.missingProperty("city", "city", reader),
                timezoneId = timezoneId ?: throw Util.missingProperty("timezoneId", "timezoneId", reader),
                timezoneDisplayString = timezoneDisplayString,
                utcScheduledStartTime = utcScheduledStartTime ?: throw Util.missingProperty("utcScheduledStartTime", "scheduledStartTime", reader),
                utcScheduledEndTime = utcScheduledEndTime ?: throw Util.missingProperty("utcScheduledEndTime", "scheduledEndTime", reader),
                utcApprovedStartTime = utcApprovedStartTime,
                utcApprovedEndTime = utcApprovedEndTime,
                checkInStatus = checkInStatus,
                checkOutStatus = checkOutStatus,
                scheduledDuration = scheduledDuration ?: throw Util.missingProperty("scheduledDuration",
                        "scheduledDuration", reader),
                approvedDuration = approvedDuration,
                appliedCount = appliedCount
        )
    }

    /**
     * Writes under the JSON keys, so output such as "scheduledStartTime" reads back into the same
     * properties through fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: VisitData?) {
        // A null VisitData is rejected here; callers that need to write null must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("startingHour")
        offsetDateTimeAdapter.toJson(writer, value_.startingHour)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("timezoneId")
        stringAdapter.toJson(writer, value_.timezoneId)
        writer.name("timezoneDisplayString")
        // For a null value, Moshi's JsonWriter drops this key from the output unless
        // serializeNulls is enabled on the writer.
        nullableStringAdapter.toJson(writer, value_.timezoneDisplayString)
        writer.name("scheduledStartTime")
        offsetDateTimeAdapter.toJson(writer, value_.utcScheduledStartTime)
        writer.name("scheduledEndTime")
        offsetDateTimeAdapter.toJson(writer, value_.utcScheduledEndTime)
        writer.name("approvedStartTime")
        nullableCentralScheduleDateTimeWithStatusResponseAdapter.toJson(writer,
                value_.utcApprovedStartTime)
        writer.name("approvedEndTime")
        nullableCentralScheduleDateTimeWithStatusResponseAdapter.toJson(writer,
                value_.utcApprovedEndTime)
        writer.name("checkInStatus")
        nullableStringAdapter.toJson(writer, value_.checkInStatus)
        writer.name("checkOutStatus")
        nullableStringAdapter.toJson(writer, value_.checkOutStatus)
        writer.name("scheduledDuration")
        // Always written, since scheduledDuration is a non-null Long.
        longAdapter.toJson(writer, value_.scheduledDuration)
        writer.name("approvedDuration")
        nullableApprovedDurationAdapter.toJson(writer, value_.approvedDuration)
        writer.name("appliedCount")
        nullableIntAdapter.toJson(writer, value_.appliedCount)
        writer.endObject()
    }
}
