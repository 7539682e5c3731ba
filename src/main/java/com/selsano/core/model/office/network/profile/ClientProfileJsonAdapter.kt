/*
 * Converts ClientProfile objects to and from JSON with Moshi, matching each key through an index
 * table and a branch per key. fromJson collects values into local variables while it scans the
 * object in any order, then builds the profile once the object closes, so required keys are
 * checked only at the end. toJson writes every property back under the same keys, including the
 * two keys whose JSON names differ from the property names ("allergy" and "unit"). The delegate
 * adapters are fetched once from the Moshi instance at construction and reused in both directions.
 */
package com.selsano.core.model.office.network.profile

import com.selsano.core.model.office.network.visit.Address
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDate

class ClientProfileJsonAdapter(moshi: Moshi) : JsonAdapter<ClientProfile>() {
    /**
     * The position of each name is the index selectName returns, so branch 0 is "id", 19 is
     * "allergy" and 23 is "unit"; a new key must be appended here and given a branch with the same
     * index in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "gid", "firstName",
            "lastName", "age", "birthday", "gender", "status", "number", "phoneNumber", "avatarUrl",
            "address", "caseType", "geoName", "timezone", "payor", "textNotes", "importantNote",
            "covid19Status", "allergy", "assignees", "tags", "addresses", "unit", "entryCode",
            "entryInstruction")

    /**
     * One non-null string adapter serves every required string (id, status, number, timezone); the
     * trailing name passed to moshi.adapter is only a label for Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "gid")

    /**
     * javaObjectType asks for the boxed Integer type, so age can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "age")

    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
            moshi.adapter(LocalDate::class.java, emptySet(), "birthday")

    private val clientProfileAllergyInfoAdapter: JsonAdapter<ClientProfileAllergyInfo> =
            moshi.adapter(ClientProfileAllergyInfo::class.java, emptySet(), "allergies")

    /**
     * The parameterized type built with Types lets Moshi pick a list adapter for ProfileAssignee
     * elements; assignees, tags and addresses each need their own adapter because their element
     * types differ.
     */
    private val listOfProfileAssigneeAdapter: JsonAdapter<List<ProfileAssignee>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ProfileAssignee::class.java),
            emptySet(), "assignees")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "tags")

    private val listOfAddressAdapter: JsonAdapter<List<Address>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Address::class.java),
            emptySet(), "addresses")

    /**
     * A capacity of 35 equals the length of "GeneratedJsonAdapter(ClientProfile)" (20 + 1 + 13 +
     * 1), so the builder never has to grow.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter").append('(').append("ClientProfile").append(')') }

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value, so the last
     * occurrence wins; every local starts as null so that an absent key can be told apart after
     * the loop.
     */
    override fun fromJson(reader: JsonReader): ClientProfile {
        reader.beginObject()
        var id: String? = null
        var gid: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var age: Int? = null
        var birthday: LocalDate? = null
        var gender: String? = null
        var status: String? = null
        var number: String? = null
        var phoneNumber: String? = null
        var avatarUrl: String? = null
        var address: String? = null
        var caseType: String? = null
        var geoName: String? = null
        var timezone: String? = null
        var payor: String? = null
        var textNotes: String? = null
        var importantNote: String? = null
        var covid19Status: String? = null
        var allergies: ClientProfileAllergyInfo? = null
        var assignees: List<ProfileAssignee>? = null
        var tags: List<String>? = null
        var addresses: List<Address>? = null
        var unitNumber: String? = null
        var entryCode: String? = null
        var entryInstruction: String? = null
        while (reader.hasNext()) {
            // selectName matches the next name against options and returns its index, or -1 when
            // the name is not listed.
            when (reader.selectName(options)) {
                -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // Both calls are needed: skipping only the name would leave its value as the next
              // token, and the next selectName would then face a value instead of a name.
              reader.skipValue()
                }
                0 -> {
              // A key that is present with a JSON null fails here at once through unexpectedNull,
              // while an absent key is caught only after the loop through missingProperty; both
              // take the reader so the error can report where it happened.
              id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                // Nullable fields accept both an explicit null and a missing key, and both end up
                // as null in the profile.
                1 -> gid = nullableStringAdapter.fromJson(reader)
                2 -> firstName = nullableStringAdapter.fromJson(reader)
                3 -> lastName = nullableStringAdapter.fromJson(reader)
                4 -> age = nullableIntAdapter.fromJson(reader)
                5 -> birthday = nullableLocalDateAdapter.fromJson(reader)
                6 -> gender = nullableStringAdapter.fromJson(reader)
                7 -> {
              status = stringAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("status", "status", reader)
                }
                8 -> {
              number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
                      "number", reader)
                }
                9 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                10 -> avatarUrl = nullableStringAdapter.fromJson(reader)
                11 -> address = nullableStringAdapter.fromJson(reader)
                12 -> caseType = nullableStringAdapter.fromJson(reader)
                13 -> geoName = nullableStringAdapter.fromJson(reader)
                // timezone is required like id, even though most of the fields around it are
                // optional.
                14 -> timezone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone",
                  "timezone", reader)
                15 -> payor = nullableStringAdapter.fromJson(reader)
                16 -> textNotes = nullableStringAdapter.fromJson(reader)
                17 -> importantNote = nullableStringAdapter.fromJson(reader)
                18 -> covid19Status = nullableStringAdapter.fromJson(reader)
                19 -> {
              // The JSON key is "allergy" but the property is "allergies", which is why the error
              // names the property first and the JSON key second.
              allergies = clientProfileAllergyInfoAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("allergies", "allergy", reader)
                }
                20 -> {
              assignees = listOfProfileAssigneeAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("assignees", "assignees", reader)
                }
                21 -> {
              tags = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags",
                  "tags", reader)
                }
                22 -> {
              addresses = listOfAddressAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("addresses", "addresses", reader)
                }
                // Index 23 is the JSON key "unit", whose value is stored in unitNumber.
                23 -> unitNumber = nullableStringAdapter.fromJson(reader)
                24 -> entryCode = nullableStringAdapter.fromJson(reader)
                25 -> entryInstruction = nullableStringAdapter.fromJson(reader)
            }
        }
        // endObject runs before the required checks, so a missing key is reported only after the
        // whole object has been consumed.
        reader.endObject()
        // Eight properties are required here (id, status, number, timezone, allergies, assignees,
        // tags, addresses); for example, an object that has every key except tags reaches this
        // call and throws missingProperty for tags.
        return ClientProfile(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            gid = gid,
            firstName = firstName,
            lastName = lastName,
            age = age,
            birthday = birthday,
            gender = gender,
            status = status ?: throw Util.missingProperty("status", "status", reader),
            number = number ?: throw Util.missingProperty("number", "number", reader),
            phoneNumber = phoneNumber,
            avatarUrl = avatarUrl,
            address = address,
            caseType = caseType,
            geoName = geoName,
            timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
            payor = payor,
            textNotes = textNotes,
            importantNote = importantNote,
            covid19Status = covid19Status,
            allergies = allergies ?: throw Util.missingProperty("allergies", "allergy",
              reader),
            assignees = assignees ?: throw Util.missingProperty("assignees", "assignees",
                reader),
            tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
            addresses = addresses ?: throw Util.missingProperty("addresses", "addresses",
                reader),
            unitNumber = unitNumber,
            entryCode = entryCode,
            entryInstruction = entryInstruction
        )
    }

    /**
     * A null profile is rejected outright; callers that need to write null must use the nullSafe
     * wrapper that the message names.
     */
    override fun toJson(writer: JsonWriter, value_: ClientProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written under a fixed name in the same order as options, mirroring
        // fromJson; whether null values appear in the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("gid")
        nullableStringAdapter.toJson(writer, value_.gid)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("age")
        nullableIntAdapter.toJson(writer, value_.age)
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
        writer.name("caseType")
        nullableStringAdapter.toJson(writer, value_.caseType)
        writer.name("geoName")
        nullableStringAdapter.toJson(writer, value_.geoName)
        writer.name("timezone")
        stringAdapter.toJson(writer, value_.timezone)
        writer.name("payor")
        nullableStringAdapter.toJson(writer, value_.payor)
        writer.name("textNotes")
        nullableStringAdapter.toJson(writer, value_.textNotes)
        writer.name("importantNote")
        nullableStringAdapter.toJson(writer, value_.importantNote)
        writer.name("covid19Status")
        nullableStringAdapter.toJson(writer, value_.covid19Status)
        // Written as "allergy" and, further down, "unit", so that output read back by fromJson
        // lands in the same properties.
        writer.name("allergy")
        clientProfileAllergyInfoAdapter.toJson(writer, value_.allergies)
        writer.name("assignees")
        listOfProfileAssigneeAdapter.toJson(writer, value_.assignees)
        writer.name("tags")
        listOfStringAdapter.toJson(writer, value_.tags)
        writer.name("addresses")
        listOfAddressAdapter.toJson(writer, value_.addresses)
        writer.name("unit")
        nullableStringAdapter.toJson(writer, value_.unitNumber)
        writer.name("entryCode")
        nullableStringAdapter.toJson(writer, value_.entryCode)
        writer.name("entryInstruction")
        nullableStringAdapter.toJson(writer, value_.entryInstruction)
        writer.endObject()
    }
}
