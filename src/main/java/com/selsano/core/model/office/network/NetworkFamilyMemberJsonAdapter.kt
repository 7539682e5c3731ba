/*
 * Converts NetworkFamilyMember to and from a JSON object keyed by its property names. fromJson
 * gathers each known key into a local, skips unknown ones and builds the object after the closing
 * brace. toJson writes all seven keys in a fixed order. Both directions share the options table
 * and the String adapters obtained from Moshi once, at construction.
 */
package com.selsano.core.model.office.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class NetworkFamilyMemberJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkFamilyMember>() {
    /**
     * selectName returns positions in this list, so the when branches in fromJson must be
     * renumbered if keys are added or moved.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("profileId", "userId", "firstName", "lastName", "status", "avatarUrl", "phoneNumber")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "profileId")
    /**
     * This is the same lookup as stringAdapter; the only difference is that callers accept a null
     * result here instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * Capacity 41 is the exact length: 21 characters of prefix, 19 of the class name and one
     * closing parenthesis.
     */
    override fun toString(): String =
            buildString(41) { append("GeneratedJsonAdapter(").append("NetworkFamilyMember").append(')') }

    override fun fromJson(reader: JsonReader): NetworkFamilyMember {
        var profileId: String? = null
        var userId: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var status: String? = null
        var avatarUrl: String? = null
        var phoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unrecognised key yields -1, and a key repeated in the input overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                0 -> profileId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("profileId", "profileId", reader)
                1 -> userId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("userId", "userId", reader)
                2 -> firstName = nullableStringAdapter.fromJson(reader)
                3 -> lastName = nullableStringAdapter.fromJson(reader)
                4 -> status = nullableStringAdapter.fromJson(reader)
                5 -> avatarUrl = nullableStringAdapter.fromJson(reader)
                6 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // The name and the value must both be consumed so the reader stays positioned
                    // at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only after the object closes, so an absent profileId is
        // reported as missing here, while an explicit null was already rejected at its key.
        return NetworkFamilyMember(
                profileId = profileId ?: throw missingProperty("profileId", "profileId", reader),
                userId = userId ?: throw missingProperty("userId", "userId", reader),
                firstName = firstName,
                lastName = lastName,
                status = status,
                avatarUrl = avatarUrl,
                phoneNumber = phoneNumber
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkFamilyMember?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("profileId")
        stringAdapter.toJson(writer, value.profileId)
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("firstName")
        // When the writer does not serialize nulls, a null optional field produces no key at all.
        nullableStringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value.lastName)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("avatarUrl")
        nullableStringAdapter.toJson(writer, value.avatarUrl)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.endObject()
    }
}
