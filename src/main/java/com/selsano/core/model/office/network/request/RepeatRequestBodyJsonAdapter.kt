/*
 * Converts RepeatRequestBody to and from a JSON object with Moshi, using per-field adapters that
 * are resolved once in the constructor. fromJson matches each key against a fixed name table and
 * stores the value in a nullable local. It then builds the data class, failing if a required field
 * was explicitly null or absent. toJson writes all eleven keys in one fixed order. The only state
 * is the resolved adapters, all held in vals, so one instance can serve repeated reads and writes.
 */
package com.selsano.core.model.office.network.request

import com.selsano.core.model.office.network.visit.VisitRepeatMonthlyByDateRules
import com.selsano.core.model.office.network.visit.VisitRepeatMonthlyByWeekByDayRules
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.LocalDate

class RepeatRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RepeatRequestBody>() {
    /**
     * A name's position in this list is its case number in fromJson's when: "interval" is index 4,
     * "dayOfWeek" is 10. Reordering or inserting names shifts those indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bsid", "days", "endDate",
        "endTime", "interval", "modStartDate", "startDate", "startTime", "repeatType", "dateOfMonth",
        "dayOfWeek")

    /**
     * Shared by bsid and endDate in both directions, since both are optional strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "bsid")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "days")

    /**
     * Serves endTime, startTime and repeatType. A JSON null still comes back as null here, which
     * the elvis checks in fromJson turn into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "endTime")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "interval")

    /**
     * The Moshi instance must be able to supply a LocalDate adapter, otherwise this lookup fails
     * and the adapter cannot be constructed.
     */
    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
        moshi.adapter(LocalDate::class.java, emptySet(), "modStartDate")

    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
        emptySet(), "startDate")

    private val nullableVisitRepeatMonthlyByDateRulesAdapter:
            JsonAdapter<VisitRepeatMonthlyByDateRules?> =
        moshi.adapter(
            VisitRepeatMonthlyByDateRules::class.java, emptySet(), "dateOfMonth")

    private val nullableVisitRepeatMonthlyByWeekByDayRulesAdapter:
            JsonAdapter<VisitRepeatMonthlyByWeekByDayRules?> =
        moshi.adapter(
            VisitRepeatMonthlyByWeekByDayRules::class.java, emptySet(), "dayOfWeek")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RepeatRequestBody").append(')')
    }

    /**
     * Required fields are nullable locals so that absence can be detected after the loop. An
     * explicit null fails at once with unexpectedNull, while a key that never appears fails later
     * with missingProperty. For example, {"interval":null} fails inside the loop, whereas {} gets
     * through the loop and fails on endTime.
     */
    override fun fromJson(reader: JsonReader): RepeatRequestBody {
        var bsid: String? = null
        var days: List<String>? = null
        var endDate: String? = null
        var endTime: String? = null
        var interval: Int? = null
        var modStartDate: LocalDate? = null
        var startDate: LocalDate? = null
        var startTime: String? = null
        var repeatType: String? = null
        var dateOfMonth: VisitRepeatMonthlyByDateRules? = null
        var dayOfWeek: VisitRepeatMonthlyByWeekByDayRules? = null
        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bsid = nullableStringAdapter.fromJson(reader)
                1 -> days = nullableListOfStringAdapter.fromJson(reader)
                2 -> endDate = nullableStringAdapter.fromJson(reader)
                3 -> endTime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("endTime", "endTime", reader)
                4 -> interval = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("interval", "interval", reader)
                5 -> modStartDate = nullableLocalDateAdapter.fromJson(reader)
                6 -> startDate = localDateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("startDate", "startDate", reader)
                7 -> startTime = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("startTime", "startTime", reader)
                8 -> repeatType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("repeatType", "repeatType", reader)
                9 -> dateOfMonth = nullableVisitRepeatMonthlyByDateRulesAdapter.fromJson(reader)
                10 -> dayOfWeek = nullableVisitRepeatMonthlyByWeekByDayRulesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required fields are checked in argument order: endTime, interval, startDate,
        // startTime, repeatType. Only the first missing one is reported. Optional fields that were
        // never seen stay null.
        return RepeatRequestBody(
            bsid = bsid,
            days = days,
            endDate = endDate,
            endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
            interval = interval ?: throw Util.missingProperty("interval", "interval", reader),
            modStartDate = modStartDate,
            startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
            startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
            repeatType = repeatType ?: throw Util.missingProperty("repeatType", "repeatType",
                reader),
            dateOfMonth = dateOfMonth,
            dayOfWeek = dayOfWeek
        )
    }

    /**
     * A null body is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: RepeatRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including null ones. Whether null pairs actually appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("bsid")
        nullableStringAdapter.toJson(writer, value_.bsid)
        writer.name("days")
        nullableListOfStringAdapter.toJson(writer, value_.days)
        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("endTime")
        stringAdapter.toJson(writer, value_.endTime)
        writer.name("interval")
        intAdapter.toJson(writer, value_.interval)
        writer.name("modStartDate")
        nullableLocalDateAdapter.toJson(writer, value_.modStartDate)
        writer.name("startDate")
        localDateAdapter.toJson(writer, value_.startDate)
        writer.name("startTime")
        stringAdapter.toJson(writer, value_.startTime)
        writer.name("repeatType")
        stringAdapter.toJson(writer, value_.repeatType)
        writer.name("dateOfMonth")
        nullableVisitRepeatMonthlyByDateRulesAdapter.toJson(writer, value_.dateOfMonth)
        writer.name("dayOfWeek")
        nullableVisitRepeatMonthlyByWeekByDayRulesAdapter.toJson(writer, value_.dayOfWeek)
        writer.endObject()
    }
}
