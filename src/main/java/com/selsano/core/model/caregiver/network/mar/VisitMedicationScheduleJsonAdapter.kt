/*
 * Converts a VisitMedicationSchedule to and from a JSON object with three list fields:
 * "scheduled", "asNeeded" and "emergency". Each list is handed to its own Moshi adapter, built
 * once from the injected Moshi when the adapter is constructed. On reading, the names may come in
 * any order and unknown names are skipped. Each of the three must be present and non-null, or
 * reading throws. Writing always emits all three in a fixed order and rejects a null schedule.
 */
package com.selsano.core.model.caregiver.network.mar

import com.selsano.core.model.caregiver.network.mar.record.AsNeededMedicationRecord
import com.selsano.core.model.caregiver.network.mar.record.EmergencyMedicationRecord
import com.selsano.core.model.caregiver.network.mar.record.ScheduledMedicationRecord
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VisitMedicationScheduleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VisitMedicationSchedule>() {
    /**
     * The position of each name here is the index that selectName returns, so "scheduled" maps to
     * 0, "asNeeded" to 1 and "emergency" to 2 in fromJson; reordering this list means reordering
     * those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("scheduled", "asNeeded",
            "emergency")

    /**
     * One adapter for each list type is resolved up front, so parsing never looks up adapters
     * again; element parsing is left to whatever adapter Moshi has for each record class.
     */
    private val listOfScheduledMedicationRecordAdapter:
            JsonAdapter<List<ScheduledMedicationRecord>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ScheduledMedicationRecord::class.java), emptySet(), "scheduled")

    private val listOfAsNeededMedicationRecordAdapter:
            JsonAdapter<List<AsNeededMedicationRecord>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            AsNeededMedicationRecord::class.java), emptySet(), "asNeeded")

    private val listOfEmergencyMedicationRecordAdapter:
            JsonAdapter<List<EmergencyMedicationRecord>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            EmergencyMedicationRecord::class.java), emptySet(), "emergency")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("VisitMedicationSchedule").append(')')
    }

    /**
     * Each field starts as null so the code can tell "never seen" from "seen". An explicit JSON
     * null throws unexpectedNull at once, while a missing name is only caught after the object
     * ends.
     */
    override fun fromJson(reader: JsonReader): VisitMedicationSchedule {
        var scheduled: List<ScheduledMedicationRecord>? = null
        var asNeeded: List<AsNeededMedicationRecord>? = null
        var emergency: List<EmergencyMedicationRecord>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> scheduled = listOfScheduledMedicationRecordAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("scheduled", "scheduled", reader)
                1 -> asNeeded = listOfAsNeededMedicationRecordAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("asNeeded", "asNeeded", reader)
                2 -> emergency = listOfEmergencyMedicationRecordAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("emergency", "emergency", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value of an unknown name must be consumed as well, or the reader would
                    // be left positioned inside it.
                    reader.skipValue()
                }
            }
        }
        // If a name appears twice, the later value overwrites the earlier one before this point.
        reader.endObject()
        // If the input is {"scheduled":[],"asNeeded":[]}, the loop ends with emergency still null,
        // so missingProperty is thrown for "emergency".
        return VisitMedicationSchedule(
            scheduled = scheduled ?: throw Util.missingProperty("scheduled", "scheduled",
                    reader),
            asNeeded = asNeeded ?: throw Util.missingProperty("asNeeded", "asNeeded", reader),
            emergency = emergency ?: throw Util.missingProperty("emergency", "emergency",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VisitMedicationSchedule?) {
        if (value_ == null) {
            // Null is refused here rather than written as JSON null; callers needing that must use
            // the nullSafe wrapper named in the message.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("scheduled")
        listOfScheduledMedicationRecordAdapter.toJson(writer, value_.scheduled)
        writer.name("asNeeded")
        listOfAsNeededMedicationRecordAdapter.toJson(writer, value_.asNeeded)
        writer.name("emergency")
        listOfEmergencyMedicationRecordAdapter.toJson(writer, value_.emergency)
        writer.endObject()
    }
}
