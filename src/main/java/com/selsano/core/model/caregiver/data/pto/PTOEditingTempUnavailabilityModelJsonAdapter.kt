/*
 * Converts PTOEditingTempUnavailabilityModel to and from a JSON object with Moshi. fromJson walks
 * the object's keys and hands each value to the Moshi adapter for its type. It records in a bit
 * mask which of the seven keys it saw. It then builds the model through the primary constructor
 * when every key was present; otherwise it uses the Kotlin default-arguments constructor, which it
 * finds once by reflection and caches. toJson writes the same seven keys in a fixed order.
 */
package com.selsano.core.model.caregiver.data.pto

import com.selsano.core.model.office.consts.TempUnavailabilityType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDate
import java.time.LocalTime

class PTOEditingTempUnavailabilityModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PTOEditingTempUnavailabilityModel>() {
    /**
     * Key order fixes the indices that selectName returns, and so the branches below. The JSON key
     * tempUnavailabilityReason feeds the type property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "tempUnavailabilityReason", "startDate", "endDate", "startTime",
        "endTime", "timezoneId",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableTempUnavailabilityTypeAdapter:
            JsonAdapter<TempUnavailabilityType?> = moshi.adapter(TempUnavailabilityType::class.java,
        emptySet(), "type")

    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter(LocalDate::class.java, emptySet(), "startDate")

    private val nullableLocalTimeAdapter: JsonAdapter<LocalTime?> =
        moshi.adapter(LocalTime::class.java, emptySet(), "startTime")

    /**
     * Caches the default-arguments constructor. It is volatile so that a lookup made on one thread
     * is seen by others; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PTOEditingTempUnavailabilityModel>? = null

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("PTOEditingTempUnavailabilityModel").append(')')
    }

    override fun fromJson(reader: JsonReader): PTOEditingTempUnavailabilityModel {
        var id: String? = null
        var type: TempUnavailabilityType? = null
        var startDate: LocalDate? = null
        var endDate: LocalDate? = null
        var startTime: LocalTime? = null
        var endTime: LocalTime? = null
        var timezoneId: String? = null
        // Each cleared bit marks a property present in the JSON; set bits use the constructor defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice and the later value wins. An explicit JSON
            // null still clears its bit, so the property keeps null rather than its default.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    type = nullableTempUnavailabilityTypeAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    startDate = nullableLocalDateAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    endDate = nullableLocalDateAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    startTime = nullableLocalTimeAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    endTime = nullableLocalTimeAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    timezoneId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                -1 -> {
                    // Keys not in options are skipped together with their values, so extra fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all seven low bits leaves 0xffffff80, meaning every key was present. Example:
        // with only id and startDate, mask is -1 & ~0x1 & ~0x4 = 0xfffffffa. The else branch then
        // runs, and type, endDate, startTime, endTime and timezoneId take their defaults.
        if (mask == 0xffffff80.toInt()) {
            return PTOEditingTempUnavailabilityModel(
                id,
                type,
                startDate,
                endDate,
                startTime,
                endTime,
                timezoneId,
            )
        } else {
            // The default-arguments constructor takes the seven values plus an int mask and a
            // marker parameter, matched here by Integer.TYPE and Util.DEFAULT_CONSTRUCTOR_MARKER.
            val localConstructor: Constructor<PTOEditingTempUnavailabilityModel> =
                this.constructorRef ?: PTOEditingTempUnavailabilityModel::class.java.getDeclaredConstructor(String::class.java,
                    TempUnavailabilityType::class.java,
                    LocalDate::class.java,
                    LocalDate::class.java,
                    LocalTime::class.java,
                    LocalTime::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Set bits in mask tell the constructor which arguments to replace with defaults. The
            // marker argument is passed as null.
            return localConstructor.newInstance(
                id,
                type,
                startDate,
                endDate,
                startTime,
                endTime,
                timezoneId,
                mask,
                null,
            )
        }
    }

    /**
     * Emits all seven names in the same order as options and passes null values on to the nullable
     * adapters. A null model is rejected and must go through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PTOEditingTempUnavailabilityModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("tempUnavailabilityReason")
        nullableTempUnavailabilityTypeAdapter.toJson(writer, value_.type)
        writer.name("startDate")
        nullableLocalDateAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        nullableLocalDateAdapter.toJson(writer, value_.endDate)
        writer.name("startTime")
        nullableLocalTimeAdapter.toJson(writer, value_.startTime)
        writer.name("endTime")
        nullableLocalTimeAdapter.toJson(writer, value_.endTime)
        writer.name("timezoneId")
        nullableStringAdapter.toJson(writer, value_.timezoneId)
        writer.endObject()
    }
}
