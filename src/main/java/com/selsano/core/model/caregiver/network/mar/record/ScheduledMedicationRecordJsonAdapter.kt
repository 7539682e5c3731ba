/*
 * Converts ScheduledMedicationRecord to and from a JSON object with the keys administrationType,
 * medication and administrations, using one child adapter per field type taken from the given
 * Moshi instance. fromJson accepts the keys in any order and holds them in nullable locals, then
 * checks that all three arrived before building the record. toJson writes the same three keys in a
 * fixed order.
 */
package com.selsano.core.model.caregiver.network.mar.record

import com.selsano.core.model.caregiver.network.mar.MedicationInfo
import com.selsano.core.model.caregiver.network.mar.administration.ScheduledAdministration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class ScheduledMedicationRecordJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ScheduledMedicationRecord>() {

    /**
     * The position of each name is the index selectName returns in fromJson, so reordering or
     * inserting a name here means renumbering the when branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("administrationType", "medication", "administrations")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "administrationType")

    private val medicationInfoAdapter: JsonAdapter<MedicationInfo> =
        moshi.adapter(MedicationInfo::class.java, emptySet(), "medication")

    /**
     * newParameterizedType keeps the element type of List<ScheduledAdministration>, which a plain
     * List class literal would lose, so Moshi can choose an adapter for the items.
     */
    private val listOfScheduledAdministrationAdapter: JsonAdapter<List<ScheduledAdministration>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ScheduledAdministration::class.java),
            emptySet(),
            "administrations"
        )

    override fun toString(): String {
        // The capacity of 47 equals the length of the appended text, so the builder never has to
        // grow.
        val sb = StringBuilder(47)
        sb.append("GeneratedJsonAdapter(ScheduledMedicationRecord)")
        return sb.toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ScheduledMedicationRecord {
        reader.beginObject()
        var administrationType: String? = null
        var medication: MedicationInfo? = null
        var administrations: List<ScheduledAdministration>? = null

        while (reader.hasNext()) {
            // A known key gives 0, 1 or 2, and any other key gives -1, which skips the key and its
            // whole value, nested content included. A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    administrationType = stringAdapter.fromJson(reader)
                    // A key that is present with a JSON null value fails here with unexpectedNull,
                    // which is a different error from an absent key, caught after the loop.
                    if (administrationType == null) {
                        throw Util.unexpectedNull(
                            "administrationType",
                            "administrationType",
                            reader
                        )
                    }
                }
                1 -> {
                    medication = medicationInfoAdapter.fromJson(reader)
                    if (medication == null) {
                        throw Util.unexpectedNull("medication", "medication", reader)
                    }
                }
                2 -> {
                    administrations = listOfScheduledAdministrationAdapter.fromJson(reader)
                    if (administrations == null) {
                        throw Util.unexpectedNull("administrations", "administrations", reader)
                    }
                }
            }
        }

        reader.endObject()

        // These checks run in constructor order, so {"medication":{...}} reports
        // administrationType as the missing field first.
        if (administrationType == null) {
            throw Util.missingProperty("administrationType", "administrationType", reader)
        }
        if (medication == null) {
            throw Util.missingProperty("medication", "medication", reader)
        }
        if (administrations == null) {
            throw Util.missingProperty("administrations", "administrations", reader)
        }

        return ScheduledMedicationRecord(administrationType, medication, administrations)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ScheduledMedicationRecord?) {
        // A null record is rejected rather than written as JSON null, so callers that need null
        // output must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("administrationType")
        stringAdapter.toJson(writer, value_.administrationType)
        writer.name("medication")
        medicationInfoAdapter.toJson(writer, value_.medication)
        writer.name("administrations")
        listOfScheduledAdministrationAdapter.toJson(writer, value_.administrations)
        writer.endObject()
    }
}
