/*
 * Maps LeadProfile objects to and from JSON objects through Moshi. The constructor takes one
 * adapter per value type from the Moshi instance. fromJson reads the keys once, matches each
 * against the options table by index, and keeps decoded values in locals until the profile is
 * built. Five fields are required: id, timezone, dateReceived, sourceInfo and statusInfo. An
 * explicit null fails during the loop, and an absent key fails after the object closes. toJson
 * writes all seventeen names in one fixed order.
 */
package com.selsano.core.model.office.network.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

internal class LeadProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LeadProfile>() {
    /**
     * Positions in this table are the indices selectName returns, so this order must match the 0
     * to 16 branches in fromJson. Inserting a name in the middle would shift every later field,
     * and names not listed make selectName return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "gid",
            "clientId", "number", "firstName", "lastName", "email", "timezone", "phoneNumber",
            "avatarUrl", "relationship", "summary", "communicationType", "dateReceived",
            "sourceInfo", "statusInfo", "clientInfo")

    /**
     * Serves both required strings, id and timezone. The last argument only names the field, and
     * each use still checks the result for null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Uses the same String type for the eleven optional string fields, where a JSON null is stored
     * as it is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "gid")

    /**
     * If the Moshi instance has no OffsetDateTime adapter, this lookup throws, so the adapter
     * fails at construction and not on the first read.
     */
    private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "dateReceived")

    private val leadSourceInfoAdapter: JsonAdapter<LeadSourceInfo> =
        moshi.adapter(LeadSourceInfo::class.java, emptySet(), "sourceInfo")

    private val leadStatusInfoAdapter: JsonAdapter<LeadStatusInfo> =
        moshi.adapter(LeadStatusInfo::class.java, emptySet(), "statusInfo")

    private val nullableLeadClientInfoAdapter: JsonAdapter<LeadClientInfo?> =
        moshi.adapter(LeadClientInfo::class.java, emptySet(), "clientInfo")

    /**
     * Capacity 33 is the exact label length: 21 characters for the prefix, 11 for LeadProfile and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("LeadProfile").append(')')
    }

    /**
     * Every local starts as null, so a required field still null after the loop means its key
     * never appeared. A key seen twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): LeadProfile {
        var id: String? = null
        var gid: String? = null
        var clientId: String? = null
        var number: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var timezone: String? = null
        var phoneNumber: String? = null
        var avatarUrl: String? = null
        var relationship: String? = null
        var summary: String? = null
        var communicationType: String? = null
        var dateReceived: OffsetDateTime? = null
        var sourceInfo: LeadSourceInfo? = null
        var statusInfo: LeadStatusInfo? = null
        var clientInfo: LeadClientInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"id":"a1","timezone":"UTC","extra":1} gives 0, then 7, then -1 for
            // extra, which is skipped.
            when (reader.selectName(options)) {
                // An explicit "id": null throws here and names the field before the rest of the
                // object is read.
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> gid = nullableStringAdapter.fromJson(reader)
                2 -> clientId = nullableStringAdapter.fromJson(reader)
                3 -> number = nullableStringAdapter.fromJson(reader)
                4 -> firstName = nullableStringAdapter.fromJson(reader)
                5 -> lastName = nullableStringAdapter.fromJson(reader)
                6 -> email = nullableStringAdapter.fromJson(reader)
                7 -> timezone = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timezone", "timezone", reader)

                8 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                9 -> avatarUrl = nullableStringAdapter.fromJson(reader)
                10 -> relationship = nullableStringAdapter.fromJson(reader)
                11 -> summary = nullableStringAdapter.fromJson(reader)
                12 -> communicationType = nullableStringAdapter.fromJson(reader)
                13 -> dateReceived = offsetDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dateReceived", "dateReceived", reader)

                14 -> sourceInfo = leadSourceInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sourceInfo", "sourceInfo", reader)

                15 -> statusInfo = leadStatusInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("statusInfo", "statusInfo", reader)

                16 -> clientInfo = nullableLeadClientInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys that never appeared throw missingProperty for the first such field in
        // constructor order, so id is checked before timezone.
        return LeadProfile(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            gid = gid,
            clientId = clientId,
            number = number,
            firstName = firstName,
            lastName = lastName,
            email = email,
            timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
            phoneNumber = phoneNumber,
            avatarUrl = avatarUrl,
            relationship = relationship,
            summary = summary,
            communicationType = communicationType,
            dateReceived = dateReceived ?: throw Util.missingProperty("dateReceived",
                    "dateReceived", reader),
            sourceInfo = sourceInfo ?: throw Util.missingProperty("sourceInfo", "sourceInfo",
                    reader),
            statusInfo = statusInfo ?: throw Util.missingProperty("statusInfo", "statusInfo",
                    reader),
            clientInfo = clientInfo
        )
    }

    /**
     * A null value is rejected; callers that must write null profiles wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: LeadProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("gid")
        nullableStringAdapter.toJson(writer, value_.gid)
        writer.name("clientId")
        nullableStringAdapter.toJson(writer, value_.clientId)
        writer.name("number")
        nullableStringAdapter.toJson(writer, value_.number)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("timezone")
        stringAdapter.toJson(writer, value_.timezone)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("avatarUrl")
        nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("relationship")
        nullableStringAdapter.toJson(writer, value_.relationship)
        writer.name("summary")
        nullableStringAdapter.toJson(writer, value_.summary)
        writer.name("communicationType")
        nullableStringAdapter.toJson(writer, value_.communicationType)
        writer.name("dateReceived")
        offsetDateTimeAdapter.toJson(writer, value_.dateReceived)
        writer.name("sourceInfo")
        leadSourceInfoAdapter.toJson(writer, value_.sourceInfo)
        writer.name("statusInfo")
        leadStatusInfoAdapter.toJson(writer, value_.statusInfo)
        writer.name("clientInfo")
        nullableLeadClientInfoAdapter.toJson(writer, value_.clientInfo)
        writer.endObject()
    }
}
