/*
 * Converts ExpenseResponse values to and from JSON objects with Moshi. The constructor gets one
 * delegate adapter per distinct property type from the given Moshi instance, and both directions
 * reuse them. fromJson walks the object's keys once, matching each against the options table and
 * collecting values in local variables. It builds the response only after the closing brace, which
 * is when missing required keys are reported. Two JSON keys differ from the Kotlin names: "_id"
 * holds id and "gid" holds geoId.
 */
package com.selsano.client.model.network.responses.expenses

import com.selsano.client.model.consts.expenses.ExpenseIcon
import com.selsano.client.model.consts.expenses.ExpenseStatus
import com.selsano.core.model.caregiver.network.booking.BookingTimes
import com.selsano.core.model.dto.shared.LocalizableString
import com.selsano.core.model.shared.network.S3ImageMetadata
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class ExpenseResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExpenseResponse>() {
    /**
     * The position of each key here is the number matched by the when in fromJson, so inserting,
     * removing or reordering a key means renumbering every branch after it. A name that is not in
     * this list makes selectName return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "bid", "bookingTime",
        "bookingType", "deniedReason", "caregiverFirstName", "caregiverLastName", "category", "cgid",
        "clientFirstName", "clientLastName", "createdAt", "description", "icon", "_id", "rate",
        "rateType", "status", "updatedAt", "attachments", "gid")

    /**
     * Built from the primitive double type and used only for the required amount; rate uses the
     * boxed type below so that a JSON null can be read as a null value.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType,
        emptySet(), "amount")

    /**
     * Shared by every optional string property, not just bid: bid, bookingType, deniedReason, the
     * four name fields, cgid, description, rateType, updatedAt and gid.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "bid")

    private val nullableBookingTimesAdapter: JsonAdapter<BookingTimes?> =
        moshi.adapter<BookingTimes?>(BookingTimes::class.java, emptySet(), "bookingTime")

    private val localizableStringAdapter: JsonAdapter<LocalizableString> =
        moshi.adapter<LocalizableString>(LocalizableString::class.java, emptySet(), "category")

    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter<OffsetDateTime>(OffsetDateTime::class.java, emptySet(), "createdAt")

    private val nullableExpenseIconAdapter: JsonAdapter<ExpenseIcon?> =
        moshi.adapter<ExpenseIcon?>(ExpenseIcon::class.java, emptySet(), "icon")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(
        Double::class.javaObjectType, emptySet(), "rate")

    private val expenseStatusAdapter: JsonAdapter<ExpenseStatus> =
        moshi.adapter<ExpenseStatus>(ExpenseStatus::class.java, emptySet(), "status")

    /**
     * Built as a parameterized List<S3ImageMetadata> type so Moshi can resolve an adapter for the
     * elements; the list itself may be absent or null.
     */
    private val nullableListOfS3ImageMetadataAdapter: JsonAdapter<List<S3ImageMetadata>?> =
        moshi.adapter<List<S3ImageMetadata>?>(Types.newParameterizedType(List::class.java,
            S3ImageMetadata::class.java), emptySet(), "attachments")

    /**
     * The initial capacity of 37 is the exact length of the result: 21 characters for the prefix,
     * 15 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ExpenseResponse").append(')')
    }

    /**
     * Every local starts as null so the code can tell afterwards whether a key was seen; if a key
     * appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): ExpenseResponse {
        var amount: Double? = null
        var bid: String? = null
        var bookingTime: BookingTimes? = null
        var bookingType: String? = null
        var deniedReason: String? = null
        var caregiverFirstName: String? = null
        var caregiverLastName: String? = null
        var category: LocalizableString? = null
        var cgid: String? = null
        var clientFirstName: String? = null
        var clientLastName: String? = null
        var createdAt: OffsetDateTime? = null
        var description: String? = null
        var icon: ExpenseIcon? = null
        var id: String? = null
        var rate: Double? = null
        var rateType: String? = null
        var status: ExpenseStatus? = null
        var updatedAt: String? = null
        var attachments: List<S3ImageMetadata>? = null
        var gid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matched name and returns its index in options; for example,
            // the key "_id" yields 14 and is routed to id.
            when (reader.selectName(options)) {
                // A JSON null for a required property fails at once with unexpectedNull, which
                // names both the Kotlin property and the JSON key; optional properties simply
                // store the null.
                0 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                "amount", reader)
                1 -> bid = nullableStringAdapter.fromJson(reader)
                2 -> bookingTime = nullableBookingTimesAdapter.fromJson(reader)
                3 -> bookingType = nullableStringAdapter.fromJson(reader)
                4 -> deniedReason = nullableStringAdapter.fromJson(reader)
                5 -> caregiverFirstName = nullableStringAdapter.fromJson(reader)
                6 -> caregiverLastName = nullableStringAdapter.fromJson(reader)
                7 -> category = localizableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
                "category", reader)
                8 -> cgid = nullableStringAdapter.fromJson(reader)
                9 -> clientFirstName = nullableStringAdapter.fromJson(reader)
                10 -> clientLastName = nullableStringAdapter.fromJson(reader)
                11 -> createdAt = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                "createdAt", reader)
                12 -> description = nullableStringAdapter.fromJson(reader)
                13 -> icon = nullableExpenseIconAdapter.fromJson(reader)
                14 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
                reader)
                15 -> rate = nullableDoubleAdapter.fromJson(reader)
                16 -> rateType = nullableStringAdapter.fromJson(reader)
                17 -> status = expenseStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                "status", reader)
                18 -> updatedAt = nullableStringAdapter.fromJson(reader)
                19 -> attachments = nullableListOfS3ImageMetadataAdapter.fromJson(reader)
                20 -> gid = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name must be skipped
                    // before its value. Together these two calls ignore unknown keys with values
                    // of any shape, including nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required property whose key never appeared is reported here through missingProperty,
        // after the whole object has been read. Optional properties that never appeared stay null,
        // and the value read from the JSON key gid ends up in geoId.
        return ExpenseResponse(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            category = category ?: throw Util.missingProperty("category", "category", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
            id = id ?: throw Util.missingProperty("id", "_id", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            bid = bid,
            bookingTime = bookingTime,
            bookingType = bookingType,
            deniedReason = deniedReason,
            caregiverFirstName = caregiverFirstName,
            caregiverLastName = caregiverLastName,
            cgid = cgid,
            clientFirstName = clientFirstName,
            clientLastName = clientLastName,
            description = description,
            icon = icon,
            rate = rate,
            rateType = rateType,
            updatedAt = updatedAt,
            attachments = attachments,
            geoId = gid,
        )
    }

    /**
     * The value must not be null; callers that may pass null need the nullSafe wrapper that the
     * message names.
     */
    override fun toJson(writer: JsonWriter, value_: ExpenseResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is written before its value is delegated, including optional properties that
        // are null; whether such a pair shows up in the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("amount")
        doubleAdapter.toJson(writer, value_.amount)
        writer.name("bid")
        nullableStringAdapter.toJson(writer, value_.bid)
        writer.name("bookingTime")
        nullableBookingTimesAdapter.toJson(writer, value_.bookingTime)
        writer.name("bookingType")
        nullableStringAdapter.toJson(writer, value_.bookingType)
        writer.name("deniedReason")
        nullableStringAdapter.toJson(writer, value_.deniedReason)
        writer.name("caregiverFirstName")
        nullableStringAdapter.toJson(writer, value_.caregiverFirstName)
        writer.name("caregiverLastName")
        nullableStringAdapter.toJson(writer, value_.caregiverLastName)
        writer.name("category")
        localizableStringAdapter.toJson(writer, value_.category)
        writer.name("cgid")
        nullableStringAdapter.toJson(writer, value_.cgid)
        writer.name("clientFirstName")
        nullableStringAdapter.toJson(writer, value_.clientFirstName)
        writer.name("clientLastName")
        nullableStringAdapter.toJson(writer, value_.clientLastName)
        writer.name("createdAt")
        offsetDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("icon")
        nullableExpenseIconAdapter.toJson(writer, value_.icon)
        // The value is written back under _id, the same key that fromJson reads, so this adapter
        // can read its own output again.
        writer.name("_id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("rate")
        nullableDoubleAdapter.toJson(writer, value_.rate)
        writer.name("rateType")
        nullableStringAdapter.toJson(writer, value_.rateType)
        writer.name("status")
        expenseStatusAdapter.toJson(writer, value_.status)
        writer.name("updatedAt")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("attachments")
        nullableListOfS3ImageMetadataAdapter.toJson(writer, value_.attachments)
        // geoId is written as gid, mirroring the read side.
        writer.name("gid")
        nullableStringAdapter.toJson(writer, value_.geoId)
        writer.endObject()
    }
}
