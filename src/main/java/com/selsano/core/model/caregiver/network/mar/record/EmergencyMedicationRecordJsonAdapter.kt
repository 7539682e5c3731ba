/*
 * Reads and writes EmergencyMedicationRecord as a JSON object using Moshi. It works like the
 * as-needed adapter, but the third key, "administration", holds a single EmergencyAdministration
 * object instead of an array. Delegate adapters are fetched once, when the adapter is built.
 * fromJson fills nullable locals, then rejects any key that was missing. toJson writes the three
 * keys in a fixed order.
 */
package com.selsano.core.model.caregiver.network.mar.record

import com.selsano.core.model.caregiver.network.mar.MedicationInfo
import com.selsano.core.model.caregiver.network.mar.administration.EmergencyAdministration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class EmergencyMedicationRecordJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EmergencyMedicationRecord>() {

    /**
     * The index of each name here is the number that selectName returns, and the when branches
     * below depend on the order 0, 1, 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "administrationType",
        "medication",
        "administration"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "administrationType"
    )
    private val medicationInfoAdapter: JsonAdapter<MedicationInfo> = moshi.adapter(
        MedicationInfo::class.java,
        emptySet(),
        "medication"
    )
    /**
     * The third argument names the JSON property this adapter serves, alongside the empty
     * qualifier set; this delegate handles one nested object per record.
     */
    private val emergencyAdministrationAdapter: JsonAdapter<EmergencyAdministration> = moshi.adapter(
        EmergencyAdministration::class.java,
        emptySet(),
        "administration"
    )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): EmergencyMedicationRecord? {
        var administrationType: String? = null
        var medication: MedicationInfo? = null
        // A null local after the loop means the key was absent; an explicit JSON null throws
        // earlier, so the two errors stay distinct.
        var administration: EmergencyAdministration? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> administrationType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "administrationType",
                    "administrationType",
                    reader
                )
                1 -> medication = medicationInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "medication",
                    "medication",
                    reader
                )
                // An explicit "administration": null stops parsing here with unexpectedNull,
                // rather than later with missingProperty.
                2 -> administration = emergencyAdministrationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "administration",
                    "administration",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its entire value keeps the reader aligned on the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (administrationType == null) throw Util.missingProperty("administrationType",
            "administrationType",
            reader
        )
        if (medication == null) throw Util.missingProperty("medication", "medication", reader)
        // The checks run in field order, so an object missing both medication and administration
        // reports medication first.
        if (administration == null) throw Util.missingProperty("administration",
            "administration",
            reader
        )
        return EmergencyMedicationRecord(administrationType, medication, administration)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: EmergencyMedicationRecord?) {
        // Writing a null record throws; nullSafe is the way to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("administrationType")
        stringAdapter.toJson(writer, value_.administrationType)
        writer.name("medication")
        medicationInfoAdapter.toJson(writer, value_.medication)
        writer.name("administration")
        emergencyAdministrationAdapter.toJson(writer, value_.administration)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 47 equals 21 characters for "GeneratedJsonAdapter(", 25 for the class
        // name and 1 for ')'.
        return buildString(47) {
            append("GeneratedJsonAdapter(")
            append("EmergencyMedicationRecord")
            append(')')
        }
    }
}
