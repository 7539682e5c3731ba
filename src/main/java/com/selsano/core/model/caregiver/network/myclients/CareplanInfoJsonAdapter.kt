/*
 * Converts CareplanInfo to and from JSON with Moshi's streaming reader and writer. The constructor
 * fetches one delegate adapter per property from the given Moshi instance, and fromJson and toJson
 * route each field through them. Reading matches keys against a fixed name table, keeps each value
 * in a local until the object ends, and then builds the data class. Writing emits the six keys in
 * a fixed order. Only the medical field tolerates a null or a missing key.
 */
package com.selsano.core.model.caregiver.network.myclients

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CareplanInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CareplanInfo>() {
    /**
     * selectName returns the index of the matched name here, so this order must match the when
     * branches in fromJson; for example, the key "medical" selects 5. These are JSON keys, not
     * Kotlin property names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "hasNew",
        "newCount",
        "allergy",
        "emergencyContacts",
        "environmentalConditions",
        "medical",
    )

    /**
     * The third argument is the property name that Moshi uses in its error messages; it is not a
     * JSON key.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "hasNew",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "newCount",
    )

    /**
     * This adapter is labelled with the Kotlin name allergyInfo, although the JSON key is
     * "allergy".
     */
    private val allergyInfoAdapter: JsonAdapter<AllergyInfo> = moshi.adapter(
        AllergyInfo::class.java,
        emptySet(),
        "allergyInfo",
    )

    /**
     * Built from a parameterized List<EmergencyContactInfo> type, so Moshi supplies a collection
     * adapter that reads each element as EmergencyContactInfo.
     */
    private val listOfEmergencyContactInfoAdapter: JsonAdapter<List<EmergencyContactInfo>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EmergencyContactInfo::class.java,
            ),
            emptySet(),
            "emergencyContacts",
        )

    private val environmentalConditionsInfoAdapter: JsonAdapter<EnvironmentalConditionsInfo> =
        moshi.adapter(
            EnvironmentalConditionsInfo::class.java,
            emptySet(),
            "environmentalConditions",
        )

    /**
     * Typed as nullable, so a null result for medical is kept rather than treated as an error.
     */
    private val nullableMedicalInfoAdapter: JsonAdapter<MedicalInfo?> = moshi.adapter(
        MedicalInfo::class.java,
        emptySet(),
        "medicalInfo",
    )

    /**
     * A capacity of 34 is the exact length of the result: 21 characters for the prefix, 12 for
     * CareplanInfo and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CareplanInfo").append(')')
    }

    /**
     * Values are collected into nullable locals because keys may arrive in any order. An explicit
     * JSON null for a required field throws unexpectedNull at once, while a required field that is
     * never seen throws missingProperty after the object ends.
     */
    override fun fromJson(reader: JsonReader): CareplanInfo {
        var hasNew: Boolean? = null
        var newCount: Int? = null
        var allergyInfo: AllergyInfo? = null
        var emergencyContacts: List<EmergencyContactInfo>? = null
        var environmentalConditionsInfo: EnvironmentalConditionsInfo? = null
        var medicalInfo: MedicalInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each branch assigns again when a key repeats, so the last occurrence of a key wins.
            when (reader.selectName(options)) {
                0 -> hasNew = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hasNew",
                    "hasNew",
                    reader,
                )

                1 -> newCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "newCount",
                    "newCount",
                    reader,
                )

                2 -> allergyInfo = allergyInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "allergyInfo",
                    "allergy",
                    reader,
                )

                3 -> emergencyContacts = listOfEmergencyContactInfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "emergencyContacts",
                        "emergencyContacts",
                        reader,
                    )

                4 -> environmentalConditionsInfo =
                    environmentalConditionsInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "environmentalConditions",
                        "environmentalConditions",
                        reader,
                    )

                // There is no null check here: a JSON null or an absent key both leave medicalInfo
                // null, and the constructor accepts that.
                5 -> medicalInfo = nullableMedicalInfoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before validation, so a missing field is reported only
        // after the whole object has been read.
        reader.endObject()
        return CareplanInfo(
            hasNew = hasNew ?: throw Util.missingProperty("hasNew", "hasNew", reader),
            newCount = newCount ?: throw Util.missingProperty("newCount", "newCount", reader),
            allergyInfo = allergyInfo
                ?: throw Util.missingProperty("allergyInfo", "allergy", reader),
            emergencyContacts = emergencyContacts ?: throw Util.missingProperty(
                "emergencyContacts",
                "emergencyContacts",
                reader,
            ),
            environmentalConditions = environmentalConditionsInfo
                ?: throw Util.missingProperty(
                    "environmentalConditions",
                    "environmentalConditions",
                    reader,
                ),
            medicalInfo = medicalInfo,
        )
    }

    /**
     * Writes the keys in the same order as the options table, each through its own delegate
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: CareplanInfo?) {
        if (value_ == null) {
            // Only a null top-level value is rejected; a null medical field inside a non-null
            // value is passed on to its nullable delegate.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasNew")
        booleanAdapter.toJson(writer, value_.hasNew)
        writer.name("newCount")
        intAdapter.toJson(writer, value_.newCount)
        writer.name("allergy")
        allergyInfoAdapter.toJson(writer, value_.allergyInfo)
        writer.name("emergencyContacts")
        listOfEmergencyContactInfoAdapter.toJson(writer, value_.emergencyContacts)
        writer.name("environmentalConditions")
        environmentalConditionsInfoAdapter.toJson(writer, value_.environmentalConditions)
        writer.name("medical")
        nullableMedicalInfoAdapter.toJson(writer, value_.medicalInfo)
        writer.endObject()
    }
}
