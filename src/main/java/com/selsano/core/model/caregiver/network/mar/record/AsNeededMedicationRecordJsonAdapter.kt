/*
 * Converts between JSON objects and AsNeededMedicationRecord using Moshi. The constructor looks up
 * one delegate adapter per field type from the given Moshi. fromJson matches each key against
 * options by index and hands the value to the matching delegate. It then checks that all three
 * fields arrived non-null before building the record. toJson does the reverse, writing the same
 * three keys in a fixed order through the same delegates.
 */
package com.selsano.core.model.caregiver.network.mar.record

import com.selsano.core.model.caregiver.network.mar.MedicationInfo
import com.selsano.core.model.caregiver.network.mar.administration.AsNeededAdministration
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class AsNeededMedicationRecordJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AsNeededMedicationRecord>() {

    /**
     * selectName returns the position of a key in this list, so the order here must match the when
     * branches 0, 1 and 2; reordering it would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "administrationType",
        "medication",
        "administrations"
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
     * The parameterized type asks Moshi for a List<AsNeededAdministration> adapter, which reads a
     * JSON array and converts each element with the AsNeededAdministration adapter.
     */
    private val listOfAsNeededAdministrationAdapter: JsonAdapter<List<AsNeededAdministration>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AsNeededAdministration::class.java
            ),
            emptySet(),
            "administrations"
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AsNeededMedicationRecord? {
        // These start null so that, after the loop, null means the key never appeared; a key
        // present with a JSON null value has already failed in its branch through unexpectedNull.
        var administrationType: String? = null
        var medication: MedicationInfo? = null
        var administrations: List<AsNeededAdministration>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, its later value overwrites the earlier one, because each branch
            // just reassigns its local.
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
                2 -> administrations = listOfAsNeededAdministrationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "administrations",
                    "administrations",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop resumes at the next name; unknown keys are dropped rather than
                    // rejected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after the whole object is consumed; for example
        // {"medication":{...},"administrations":[]} fails here for administrationType, while an
        // empty administrations array is accepted.
        if (administrationType == null) throw Util.missingProperty("administrationType",
            "administrationType",
            reader
        )
        if (medication == null) throw Util.missingProperty("medication", "medication", reader)
        if (administrations == null) throw Util.missingProperty("administrations",
            "administrations",
            reader
        )
        return AsNeededMedicationRecord(administrationType, medication, administrations)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: AsNeededMedicationRecord?) {
        // A null record cannot be written; callers that need JSON null must use the nullSafe
        // wrapper of this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in this order, whatever order the input had, and keys skipped on
        // read are not written back.
        writer.beginObject()
        writer.name("administrationType")
        stringAdapter.toJson(writer, value_.administrationType)
        writer.name("medication")
        medicationInfoAdapter.toJson(writer, value_.medication)
        writer.name("administrations")
        listOfAsNeededAdministrationAdapter.toJson(writer, value_.administrations)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 46 matches the result: 21 characters for "GeneratedJsonAdapter(", 24 for
        // the class name and 1 for ')'.
        return buildString(46) {
            append("GeneratedJsonAdapter(")
            append("AsNeededMedicationRecord")
            append(')')
        }
    }
}
