/*
 * Converts NetworkLead to and from JSON, mapping geoId and geoName to the keys gid and gcity while
 * other keys use the property names. fromJson reads keys in any order into locals and skips
 * unknown ones. After the closing brace it builds the lead, requiring profileId, number and
 * timezone; the nine other fields may be absent or null. toJson writes all twelve keys in the
 * fixed order of the options table, using the same two String adapters.
 */
package com.selsano.core.model.office.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class NetworkLeadJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkLead>() {
    /**
     * Indices 0 to 11 here drive the when branches below; index 5 is gid and 6 is gcity, which
     * land in geoId and geoName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("profileId", "firstName", "lastName", "status", "number", "gid", "gcity", "timezone", "avatarUrl", "phoneNumber", "relationship", "source")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "profileId")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * Capacity 33 equals 21 prefix characters, 11 for the class name and one parenthesis.
     */
    override fun toString(): String =
            buildString(33) { append("GeneratedJsonAdapter(").append("NetworkLead").append(')') }

    override fun fromJson(reader: JsonReader): NetworkLead {
        var profileId: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var status: String? = null
        var number: String? = null
        var geoId: String? = null
        var geoName: String? = null
        var timezone: String? = null
        var avatarUrl: String? = null
        var phoneNumber: String? = null
        var relationship: String? = null
        var source: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, reading {"gid": "7", "extra": 1} stores "7" in geoId through branch 5,
            // while "extra" returns -1 and is skipped.
            when (reader.selectName(options)) {
                0 -> profileId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("profileId", "profileId", reader)
                1 -> firstName = nullableStringAdapter.fromJson(reader)
                2 -> lastName = nullableStringAdapter.fromJson(reader)
                3 -> status = nullableStringAdapter.fromJson(reader)
                // A number key that is present but null fails here immediately, before the rest of
                // the object is read.
                4 -> number = stringAdapter.fromJson(reader) ?: throw unexpectedNull("number", "number", reader)
                5 -> geoId = nullableStringAdapter.fromJson(reader)
                6 -> geoName = nullableStringAdapter.fromJson(reader)
                7 -> timezone = stringAdapter.fromJson(reader) ?: throw unexpectedNull("timezone", "timezone", reader)
                8 -> avatarUrl = nullableStringAdapter.fromJson(reader)
                9 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                10 -> relationship = nullableStringAdapter.fromJson(reader)
                11 -> source = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A lead missing number or timezone entirely fails here through missingProperty; absent
        // optional fields such as relationship and source stay null.
        return NetworkLead(
                profileId = profileId ?: throw missingProperty("profileId", "profileId", reader),
                firstName = firstName,
                lastName = lastName,
                status = status,
                number = number ?: throw missingProperty("number", "number", reader),
                geoId = geoId,
                geoName = geoName,
                timezone = timezone ?: throw missingProperty("timezone", "timezone", reader),
                avatarUrl = avatarUrl,
                phoneNumber = phoneNumber,
                relationship = relationship,
                source = source
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkLead?) {
        if (value == null) {
            // Writing a null lead is refused; callers that need to write one must wrap the adapter
            // with nullSafe, as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profileId")
        stringAdapter.toJson(writer, value.profileId)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("number")
        stringAdapter.toJson(writer, value.number)
        // The wire name differs from the property, so renaming geoId does not change the JSON; the
        // options entry read by fromJson must stay in step with this key.
        writer.name("gid")
        nullableStringAdapter.toJson(writer, value.geoId)
        writer.name("gcity")
        nullableStringAdapter.toJson(writer, value.geoName)
        writer.name("timezone")
        stringAdapter.toJson(writer, value.timezone)
        writer.name("avatarUrl")
        nullableStringAdapter.toJson(writer, value.avatarUrl)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("relationship")
        nullableStringAdapter.toJson(writer, value.relationship)
        writer.name("source")
        nullableStringAdapter.toJson(writer, value.source)
        writer.endObject()
    }
}
