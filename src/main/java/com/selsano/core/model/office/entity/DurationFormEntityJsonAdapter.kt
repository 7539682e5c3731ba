/*
 * Converts DurationFormEntity to and from a nine-key JSON object using Moshi. The constructor gets
 * one delegate adapter per value type from the given Moshi, and fromJson and toJson pass each key
 * through the matching delegate. Reading stores values in local nullables while it walks the
 * object and builds the entity only after endObject, so keys may come in any order. Writing emits
 * the same nine names in a fixed order every time.
 */
package com.selsano.core.model.office.entity

import com.selsano.core.model.office.network.visit.billing.Billing
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DurationFormEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DurationFormEntity>() {
    /**
     * The position in this list is the index selectName returns, so the when branches in fromJson
     * must keep the same order. A new key needs both a name here and a branch there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "caregiverId",
        "clientId", "visitTypeId", "startTime", "endTime", "timeZoneId", "billing",
        "wasCaregiverChangedWithoutManualRateChange")

    /**
     * One instance serves id, caregiverId, clientId and visitTypeId, although it is looked up
     * under the name id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "startTime")

    private val nullableBillingAdapter: JsonAdapter<Billing?> = moshi.adapter(Billing::class.java,
        emptySet(), "billing")

    /**
     * Boolean::class.java is the primitive boolean type here, which matches the non-null
     * wasCaregiverChangedWithoutManualRateChange property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "wasCaregiverChangedWithoutManualRateChange")

    /**
     * The capacity of 40 is the exact length of the result: 21 for the prefix, 18 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("DurationFormEntity").append(')')
        }

    override fun fromJson(reader: JsonReader): DurationFormEntity {
        var _id: String? = null
        var _caregiverId: String? = null
        var _clientId: String? = null
        var _visitTypeId: String? = null
        var _startTime: String? = null
        var _endTime: String? = null
        var _timeZoneId: String? = null
        var _billing: Billing? = null
        var _wasCaregiverChanged: Boolean? = null
        reader.beginObject()
        // A repeated key overwrites the earlier value. A missing nullable key leaves its local
        // null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _id = nullableStringAdapter.fromJson(reader)
                1 -> _caregiverId = nullableStringAdapter.fromJson(reader)
                2 -> _clientId = nullableStringAdapter.fromJson(reader)
                3 -> _visitTypeId = nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for a required key fails here through unexpectedNull. This
                // is a separate case from an absent key, which is caught after the loop.
                4 -> _startTime = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("startTime", "startTime", reader)
                5 -> _endTime = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("endTime", "endTime", reader)
                6 -> _timeZoneId = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("timeZoneId", "timeZoneId", reader)
                7 -> _billing = nullableBillingAdapter.fromJson(reader)
                8 -> _wasCaregiverChanged = booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("wasCaregiverChangedWithoutManualRateChange",
                        "wasCaregiverChangedWithoutManualRateChange", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both halves of the unrecognized pair are discarded, so the next hasNext sees
                    // the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that was never seen leaves its local null and fails with missingProperty,
        // checked in argument order. For example, {"startTime":"a","endTime":"b"} reaches this
        // point and throws for timeZoneId, the first absent required key.
        return DurationFormEntity(
            id = _id,
            caregiverId = _caregiverId,
            clientId = _clientId,
            visitTypeId = _visitTypeId,
            startTime = _startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
            endTime = _endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
            timeZoneId = _timeZoneId ?: throw Util.missingProperty("timeZoneId", "timeZoneId",
                reader),
            billing = _billing,
            wasCaregiverChangedWithoutManualRateChange = _wasCaregiverChanged ?:
            throw Util.missingProperty("wasCaregiverChangedWithoutManualRateChange",
                "wasCaregiverChangedWithoutManualRateChange", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DurationFormEntity?) {
        // This method does not accept a null value; callers wrap the adapter with nullSafe for
        // that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("caregiverId")
        nullableStringAdapter.toJson(writer, value_.caregiverId)
        writer.name("clientId")
        nullableStringAdapter.toJson(writer, value_.clientId)
        writer.name("visitTypeId")
        nullableStringAdapter.toJson(writer, value_.visitTypeId)
        writer.name("startTime")
        stringAdapter.toJson(writer, value_.startTime)
        writer.name("endTime")
        stringAdapter.toJson(writer, value_.endTime)
        writer.name("timeZoneId")
        stringAdapter.toJson(writer, value_.timeZoneId)
        // Null id, caregiverId, clientId, visitTypeId or billing values go out as JSON null. The
        // writer drops or keeps them according to its serializeNulls setting.
        writer.name("billing")
        nullableBillingAdapter.toJson(writer, value_.billing)
        writer.name("wasCaregiverChangedWithoutManualRateChange")
        booleanAdapter.toJson(writer, value_.wasCaregiverChangedWithoutManualRateChange)
        writer.endObject()
    }
}
