/*
 * Converts SelfScheduleBookingCreationDto to and from a JSON object with five nullable keys,
 * delegating each value to an adapter obtained from the Moshi instance at construction. Reading
 * collects each key's value into a local and records which keys appeared in a bitmask. If all five
 * keys appeared, it builds the object through the primary constructor. Otherwise it uses the
 * Kotlin default-arguments constructor, found by reflection and cached. Writing emits all five
 * keys in a fixed order, handing null values to the delegate adapters.
 */
package com.selsano.client.model.dto

import com.selsano.client.model.network.responses.landing.ClientConfiguration
import com.selsano.client.model.network.responses.landing.SelfScheduleBookingType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDate
import java.time.LocalTime

class SelfScheduleBookingCreationDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelfScheduleBookingCreationDto>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so this order
     * must match the when branches and their mask bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clientConfiguration",
        "shiftType", "date", "startTime", "endTime")

    private val nullableClientConfigurationAdapter:
            JsonAdapter<ClientConfiguration?> =
        moshi.adapter(ClientConfiguration::class.java, emptySet(),
            "clientConfiguration")

    private val nullableSelfScheduleBookingTypeAdapter:
            JsonAdapter<SelfScheduleBookingType?> =
        moshi.adapter(SelfScheduleBookingType::class.java, emptySet(), "shiftType")

    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter(LocalDate::class.java, emptySet(), "date")

    /**
     * Reused for both startTime and endTime.
     */
    private val nullableLocalTimeAdapter: JsonAdapter<LocalTime?> =
        moshi.adapter(LocalTime::class.java, emptySet(), "startTime")

    /**
     * Lazily cached synthetic constructor that takes a default mask; concurrent first calls may
     * each look it up, and either result is the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SelfScheduleBookingCreationDto>? = null

    override fun toString(): String {
        return buildString(52) {
            append("GeneratedJsonAdapter(").append("SelfScheduleBookingCreationDto")
                .append(')')
        }
    }

    override fun fromJson(reader: JsonReader):
            SelfScheduleBookingCreationDto? {
        var clientConfiguration: ClientConfiguration? = null
        var shiftType: SelfScheduleBookingType? = null
        var date: LocalDate? = null
        var startTime: LocalTime? = null
        var endTime: LocalTime? = null
        // Starts with every bit set. Each key found clears its bit, from clientConfiguration 0x1
        // through endTime 0x10, so a bit still set marks a parameter that must take its default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    clientConfiguration =
                            nullableClientConfigurationAdapter.fromJson(reader)
                    // An explicit JSON null also clears the bit, so the field counts as given
                    // rather than defaulted.
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    shiftType = nullableSelfScheduleBookingTypeAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    date = nullableLocalDateAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    startTime = nullableLocalTimeAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    endTime = nullableLocalTimeAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                -1 -> {
                    // Unknown keys are consumed together with their values and ignored, so extra
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five low bits cleared means every key appeared. For example, -1 with 0x1F removed is
        // 0xFFFFFFE0, so the plain constructor is enough.
        if (mask == 0xffffffe0.toInt()) {
            return SelfScheduleBookingCreationDto(
                clientConfiguration = clientConfiguration,
                shiftType = shiftType,
                date = date,
                startTime = startTime,
                endTime = endTime
            )
        } else {
            // At least one key was missing. For example, a body with only date leaves the mask at
            // 0xFFFFFFFB, and the synthetic constructor fills each parameter whose bit is still
            // set with its default.
            val localConstructor: Constructor<SelfScheduleBookingCreationDto> =
                constructorRef ?:
                SelfScheduleBookingCreationDto::class.java.getDeclaredConstructor(
                    ClientConfiguration::class.java, SelfScheduleBookingType::class.java,
                    LocalDate::class.java, LocalTime::class.java, LocalTime::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            // The trailing mask and null marker complete the synthetic signature looked up above,
            // after the five field values.
            return localConstructor.newInstance(
                clientConfiguration,
                shiftType,
                date,
                startTime,
                endTime,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter,
                        value_: SelfScheduleBookingCreationDto?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes all five keys in the same order as options, even when a field is null.
        writer.beginObject()
        writer.name("clientConfiguration")
        nullableClientConfigurationAdapter.toJson(writer, value_.clientConfiguration)
        writer.name("shiftType")
        nullableSelfScheduleBookingTypeAdapter.toJson(writer, value_.shiftType)
        writer.name("date")
        nullableLocalDateAdapter.toJson(writer, value_.date)
        writer.name("startTime")
        nullableLocalTimeAdapter.toJson(writer, value_.startTime)
        writer.name("endTime")
        nullableLocalTimeAdapter.toJson(writer, value_.endTime)
        writer.endObject()
    }
}
