/*
 * Converts `VisitCaregiver` to and from a JSON object in which only the "id" key is required. That
 * key is stored as `profileId`. The other seven string keys may be absent or null and then simply
 * stay null. Reading matches keys by their index in `options`, skips unknown keys and checks
 * `profileId` once the object is closed. Writing emits the eight keys in a fixed order, using "id"
 * for `profileId` so the output can be read back.
 */
package com.selsano.core.model.office.network.visit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [VisitCaregiver]
 */
public class VisitCaregiverJsonAdapter(moshi: Moshi) : JsonAdapter<VisitCaregiver>() {
    /**
     * Index 5, "id", is the JSON name for `profileId`. The other seven keys use the same names as
     * their properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
      "designation", "gender", "geoName", "id", "phoneNumber", "avatarUrl")

    /**
     * This adapter accepts null, so a JSON null for any of the seven optional keys is stored as
     * null without an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "firstName")

    /**
     * This adapter is separate from the nullable one so that `profileId` can be rejected when it
     * is null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "profileId")

    /**
     * The capacity is 21 + 14 + 1 = 36 characters, the exact length of the result.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("VisitCaregiver").append(')') }

    public override fun fromJson(reader: JsonReader): VisitCaregiver {
        reader.beginObject()
        var firstName: String? = null
        var lastName: String? = null
        var designation: String? = null
        var gender: String? = null
        var geoName: String? = null
        var profileId: String? = null
        var phoneNumber: String? = null
        var avatarUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> firstName = nullableStringAdapter.fromJson(reader)
                1 -> lastName = nullableStringAdapter.fromJson(reader)
                2 -> designation = nullableStringAdapter.fromJson(reader)
                3 -> gender = nullableStringAdapter.fromJson(reader)
                4 -> geoName = nullableStringAdapter.fromJson(reader)
                // The error reports both the property name `profileId` and the JSON key "id", so a
                // bad payload can be traced to the key it actually contains.
                5 -> profileId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("profileId", "id", reader)
                6 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                7 -> avatarUrl = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only `profileId` is checked here. The optional fields pass through as read, including
        // null when their key never appeared.
        return VisitCaregiver(
            firstName = firstName,
            lastName = lastName,
            designation = designation,
            gender = gender,
            geoName = geoName,
            profileId = profileId ?: throw Util.missingProperty("profileId", "id", reader),
            phoneNumber = phoneNumber,
            avatarUrl = avatarUrl
        )
    }

    /**
     * Each optional field goes through the nullable adapter, so a null property is handed to the
     * writer as null instead of causing an error.
     */
    public override fun toJson(writer: JsonWriter, value_: VisitCaregiver?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("designation")
        nullableStringAdapter.toJson(writer, value_.designation)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("geoName")
        nullableStringAdapter.toJson(writer, value_.geoName)
        writer.name("id")
        stringAdapter.toJson(writer, value_.profileId)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("avatarUrl")
        nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.endObject()
    }
}
