/*
 * Converts TempUnavailabilityListItem objects to and from JSON objects with Moshi. The constructor
 * takes one delegate adapter per field type from the given Moshi instance, and fromJson and toJson
 * share them. fromJson reads names in any order into local variables and records in a bit mask
 * which defaulted parameters were present. It then builds the item with the plain constructor, or,
 * when a defaulted field was absent, through a cached reflective constructor that applies the
 * defaults. toJson writes every property in a fixed order.
 */
package com.lanvalio.core.network.model.caregiver.pto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

@Suppress("unused", "FunctionName", "ClassName")
class TempUnavailabilityListItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TempUnavailabilityListItem>() {

    /**
     * The position of each name here is the index selectName returns. The when branches in
     * fromJson and the bit for each defaulted field (1 shl index) both depend on this order, so
     * reordering names means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "locationId", "locationName", "status",
        "requestReason", "reasonType",
        "createdAt", "adminNote", "requestTimes", "adminActionDate",
        "associatedPaidTimeRequest"
    )

    /**
     * Shared by the five required string fields. Its result is still checked for null at each call
     * site, and the last argument only labels the field in lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Used for the optional locationName and adminNote values.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "locationName")

    /**
     * Shared by createdAt and adminActionDate.
     */
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "createdAt")

    private val dateTimeAdapter: JsonAdapter<DateTime> =
        moshi.adapter(DateTime::class.java, emptySet(), "requestTimes")

    private val nullablePaidTimeListItemAdapter: JsonAdapter<PaidTimeListItem?> =
        moshi.adapter(PaidTimeListItem::class.java, emptySet(), "associatedPaidTimeRequest")

    @Volatile
    private var constructorRef: Constructor<TempUnavailabilityListItem>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("TempUnavailabilityListItem").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): TempUnavailabilityListItem? {
        var id: String? = null
        var locationId: String? = null
        var locationName: String? = null
        var status: String? = null
        var requestReason: String? = null
        var reasonType: String? = null
        var createdAt: OffsetDateTime? = null
        var adminNote: String? = null
        var requestTimes: DateTime? = null
        var adminActionDate: OffsetDateTime? = null
        var associatedPaidTimeRequest: PaidTimeListItem? = null
        // Every bit starts set. Each defaulted field that appears clears bit 1 shl its option
        // index, so the bits still set mark the parameters whose default the constructor must
        // apply.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are skipped along with their values, so unknown keys do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A required field given as JSON null fails here with unexpectedNull, while a
                    // required field that is absent fails later with missingProperty. A repeated
                    // name overwrites the earlier value.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id", reader
                    )
                }

                1 -> {
                    locationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "locationId", "locationId", reader
                    )
                }

                2 -> {
                    locationName = nullableStringAdapter.fromJson(reader)
                    // Clears bit 2 even when the value is an explicit null, because that null
                    // counts as present and must not be replaced by the default.
                    mask = mask and 0x00000004.inv()
                }

                3 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status", "status", reader
                    )
                }

                4 -> {
                    requestReason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "requestReason", "requestReason", reader
                    )
                }

                5 -> {
                    reasonType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "reasonType", "reasonType", reader
                    )
                }

                6 -> {
                    createdAt = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }

                7 -> {
                    adminNote = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000080.inv()
                }

                8 -> {
                    requestTimes = dateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "requestTimes", "requestTimes", reader
                    )
                }

                9 -> {
                    adminActionDate = nullableOffsetDateTimeAdapter.fromJson(reader)
                    mask = mask and 0x00000200.inv()
                }

                10 -> {
                    associatedPaidTimeRequest = nullablePaidTimeListItemAdapter.fromJson(reader)
                    mask = mask and 0x00000400.inv()
                }

                else -> {
                    // no-op
                }
            }
        }
        reader.endObject()
        // 0xFFFFF93B is -1 with bits 0x4, 0x40, 0x80, 0x200 and 0x400 cleared (together 0x6C4), so
        // this branch runs only when all five defaulted fields were in the JSON.
        if (mask == 0xFFFFF93B.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TempUnavailabilityListItem(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                locationId = locationId ?: throw Util.missingProperty(
                    "locationId", "locationId", reader
                ),
                locationName = locationName,
                status = status ?: throw Util.missingProperty("status", "status", reader),
                requestReason = requestReason ?: throw Util.missingProperty(
                    "requestReason", "requestReason", reader
                ),
                reasonType = reasonType ?: throw Util.missingProperty(
                    "reasonType", "reasonType", reader
                ),
                createdAt = createdAt,
                adminNote = adminNote,
                requestTimes = requestTimes ?: throw Util.missingProperty(
                    "requestTimes", "requestTimes", reader
                ),
                adminActionDate = adminActionDate,
                associatedPaidTimeRequest = associatedPaidTimeRequest
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("LocalVariableName") val localConstructor: Constructor<TempUnavailabilityListItem> =
                constructorRef ?: TempUnavailabilityListItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    OffsetDateTime::class.java,
                    String::class.java,
                    DateTime::class.java,
                    OffsetDateTime::class.java,
                    PaidTimeListItem::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The argument types looked up above must match the data class parameters in order,
            // followed by the int mask and the marker. For JSON without createdAt the mask is
            // 0xFFFFF97B, so bit 0x40 stays set and the constructor uses the default for
            // createdAt. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                locationId ?: throw Util.missingProperty("locationId", "locationId", reader),
                locationName,
                status ?: throw Util.missingProperty("status", "status", reader),
                requestReason ?: throw Util.missingProperty("requestReason", "requestReason", reader),
                reasonType ?: throw Util.missingProperty("reasonType", "reasonType", reader),
                createdAt,
                adminNote,
                requestTimes ?: throw Util.missingProperty("requestTimes", "requestTimes", reader),
                adminActionDate,
                associatedPaidTimeRequest,
                mask,
                /*DefaultConstructorMarker*/null
            )
        }
    }

    /**
     * Writes all eleven names in the options order. Nullable fields go through the nullable
     * adapters, so whether their nulls are emitted depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: TempUnavailabilityListItem?) {
        // Throws instead of writing a JSON null for the whole item.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("locationId")
        stringAdapter.toJson(writer, value_.locationId)
        writer.name("locationName")
        nullableStringAdapter.toJson(writer, value_.locationName)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("requestReason")
        stringAdapter.toJson(writer, value_.requestReason)
        writer.name("reasonType")
        stringAdapter.toJson(writer, value_.reasonType)
        writer.name("createdAt")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.createdAt)
        writer.name("adminNote")
        nullableStringAdapter.toJson(writer, value_.adminNote)
        writer.name("requestTimes")
        // requestTimes is non-null in the data class, so the non-nullable DateTime adapter is
        // used.
        dateTimeAdapter.toJson(writer, value_.requestTimes)
        writer.name("adminActionDate")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.adminActionDate)
        writer.name("associatedPaidTimeRequest")
        nullablePaidTimeListItemAdapter.toJson(writer, value_.associatedPaidTimeRequest)
        writer.endObject()
    }
}
