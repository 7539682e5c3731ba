/*
 * Converts CaregiverProfile objects to and from JSON objects using Moshi, mapping each of 25 JSON
 * keys to one constructor argument. The adapter fields are obtained once from the Moshi instance
 * and shared by both directions. fromJson fills one local per key while scanning the object in
 * whatever order keys arrive, then checks required values and builds the profile. toJson writes
 * the same 25 keys in the fixed order of the options list, each through the adapter that fromJson
 * uses for that key.
 */
package com.selsano.core.model.office.network.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDate
import java.time.OffsetDateTime

/**
 * The Moshi instance must already be able to supply adapters for LocalDate, OffsetDateTime and
 * ProfileAssignee, since all adapter fields are resolved here at construction time rather than on
 * first use.
 */
class CaregiverProfileJsonAdapter(moshi: Moshi) : JsonAdapter<CaregiverProfile>() {
    /**
     * The position of each name here is the number selectName returns, so the branches in fromJson
     * depend on this order; inserting or reordering a name means renumbering every branch after
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "userId", "gid", "firstName", "lastName", "birthday", "gender", "status", "number", "phoneNumber", "avatarUrl", "address", "designation", "geoName", "timezone", "hiredState", "hiredStateReason", "importantNote", "covid19Status", "hiredDate", "lastVisitDate", "nextVisitDate", "availabilityNotes", "assignees", "tags")

    /**
     * One adapter serves the keys id, userId, status, number and timezone; the "id" argument only
     * names the field in Moshi's lookup error messages, not the keys it is used for.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

    /**
     * Shared by every optional text key; the "gid" label is only the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "gid")

    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java,
      emptySet(), "birthday")

    /**
     * Shared by hiredDate, lastVisitDate and nextVisitDate.
     */
    private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
        moshi.adapter(OffsetDateTime::class.java, emptySet(), "hiredDate")

    /**
     * Types.newParameterizedType builds the runtime type List<ProfileAssignee>, because a plain
     * List class would lose the element type needed to pick the element adapter.
     */
    private val listOfProfileAssigneeAdapter: JsonAdapter<List<ProfileAssignee>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProfileAssignee::class.java),
      emptySet(), "assignees")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "tags")

    /**
     * The capacity 38 is the exact length of the result: 21 characters of prefix, 16 of the class
     * name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CaregiverProfile").append(')')
    }

    /**
     * Any key may appear at most usefully once: if a key repeats, the later value overwrites the
     * earlier one in its local variable.
     */
    override fun fromJson(reader: JsonReader): CaregiverProfile {
        reader.beginObject()
        var id: String? = null
        var userId: String? = null
        var gid: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var birthday: LocalDate? = null
        var gender: String? = null
        var status: String? = null
        var number: String? = null
        var phoneNumber: String? = null
        var avatarUrl: String? = null
        var address: String? = null
        var designation: String? = null
        var geoName: String? = null
        var timezone: String? = null
        var hiredState: String? = null
        var hiredStateReason: String? = null
        var importantNote: String? = null
        var covid19Status: String? = null
        var hiredDate: OffsetDateTime? = null
        var lastVisitDate: OffsetDateTime? = null
        var nextVisitDate: OffsetDateTime? = null
        var availabilityNotes: String? = null
        var assignees: List<ProfileAssignee>? = null
        var tags: List<String>? = null
        // Locals start as null so that, after the loop, null means the key never appeared for
        // required fields, while optional fields simply stay null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key that is present but holds JSON null fails here with
                // unexpectedNull, which is a different error from the missingProperty raised later
                // when the key is absent altogether.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                    "userId", reader)
                // Optional keys accept both JSON null and absence, and both end as a null
                // constructor argument.
                2 -> gid = nullableStringAdapter.fromJson(reader)
                3 -> firstName = nullableStringAdapter.fromJson(reader)
                4 -> lastName = nullableStringAdapter.fromJson(reader)
                5 -> birthday = nullableLocalDateAdapter.fromJson(reader)
                6 -> gender = nullableStringAdapter.fromJson(reader)
                7 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
                8 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
                    "number", reader)
                9 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                10 -> avatarUrl = nullableStringAdapter.fromJson(reader)
                11 -> address = nullableStringAdapter.fromJson(reader)
                12 -> designation = nullableStringAdapter.fromJson(reader)
                13 -> geoName = nullableStringAdapter.fromJson(reader)
                14 -> timezone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone",
                    "timezone", reader)
                15 -> hiredState = nullableStringAdapter.fromJson(reader)
                16 -> hiredStateReason = nullableStringAdapter.fromJson(reader)
                17 -> importantNote = nullableStringAdapter.fromJson(reader)
                18 -> covid19Status = nullableStringAdapter.fromJson(reader)
                19 -> hiredDate = nullableOffsetDateTimeAdapter.fromJson(reader)
                20 -> lastVisitDate = nullableOffsetDateTimeAdapter.fromJson(reader)
                21 -> nextVisitDate = nullableOffsetDateTimeAdapter.fromJson(reader)
                22 -> availabilityNotes = nullableStringAdapter.fromJson(reader)
                // An empty array is accepted and yields an empty list; only null is rejected.
                23 -> assignees = listOfProfileAssigneeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("assignees", "assignees", reader)
                24 -> tags = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags",
                    "tags", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unmatched key and skipValue then consumes its whole
                    // value, including nested objects or arrays, so the next loop pass starts at
                    // the following key.
                    reader.skipValue()
                }
            }
        }
        // endObject must come after the loop has consumed every key, otherwise the reader is left
        // inside the object.
        reader.endObject()
        // Seven arguments are required here: id, userId, status, number, timezone, assignees and
        // tags. For example, a body holding only id and userId passes the loop but fails at status
        // with missingProperty.
        return CaregiverProfile(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            gid = gid,
            firstName = firstName,
            lastName = lastName,
            birthday = birthday,
            gender = gender,
            status = status ?: throw Util.missingProperty("status", "status", reader),
            number = number ?: throw Util.missingProperty("number", "number", reader),
            phoneNumber = phoneNumber,
            avatarUrl = avatarUrl,
            address = address,
            designation = designation,
            geoName = geoName,
            timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
            hiredState = hiredState,
            hiredStateReason = hiredStateReason,
            importantNote = importantNote,
            covid19Status = covid19Status,
            hiredDate = hiredDate,
            lastVisitDate = lastVisitDate,
            nextVisitDate = nextVisitDate,
            availabilityNotes = availabilityNotes,
            assignees = assignees ?: throw Util.missingProperty("assignees", "assignees", reader),
            tags = tags ?: throw Util.missingProperty("tags", "tags", reader)
        )
    }

    /**
     * Unlike fromJson, writing does not check anything: every key is written even when its value
     * is null, using the same adapter per key as reading.
     */
    override fun toJson(writer: JsonWriter, value_: CaregiverProfile?) {
        // This adapter handles only a present profile; a null profile must be handled by a
        // nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("gid")
        nullableStringAdapter.toJson(writer, value_.gid)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("birthday")
        nullableLocalDateAdapter.toJson(writer, value_.birthday)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("number")
        stringAdapter.toJson(writer, value_.number)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("avatarUrl")
        nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("designation")
        nullableStringAdapter.toJson(writer, value_.designation)
        writer.name("geoName")
        nullableStringAdapter.toJson(writer, value_.geoName)
        writer.name("timezone")
        stringAdapter.toJson(writer, value_.timezone)
        writer.name("hiredState")
        nullableStringAdapter.toJson(writer, value_.hiredState)
        writer.name("hiredStateReason")
        nullableStringAdapter.toJson(writer, value_.hiredStateReason)
        writer.name("importantNote")
        nullableStringAdapter.toJson(writer, value_.importantNote)
        writer.name("covid19Status")
        nullableStringAdapter.toJson(writer, value_.covid19Status)
        writer.name("hiredDate")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.hiredDate)
        writer.name("lastVisitDate")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.lastVisitDate)
        writer.name("nextVisitDate")
        nullableOffsetDateTimeAdapter.toJson(writer, value_.nextVisitDate)
        writer.name("availabilityNotes")
        nullableStringAdapter.toJson(writer, value_.availabilityNotes)
        writer.name("assignees")
        listOfProfileAssigneeAdapter.toJson(writer, value_.assignees)
        writer.name("tags")
        listOfStringAdapter.toJson(writer, value_.tags)
        // Closing the object here matches beginObject above; the writer is left ready for whatever
        // value follows in the enclosing document.
        writer.endObject()
    }
}
