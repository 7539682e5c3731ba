/*
 * Converts RepeatBehavior to and from a JSON object with eight keys. fromJson accepts the keys in
 * any order and stores them in local variables. It rejects an explicit null for interval,
 * startDate or repeatType, and it clears one bit of a mask for each key it sees. When every key
 * appeared, it calls the constructor directly; otherwise it passes the mask to the
 * defaults-filling constructor, which is found by reflection once and then cached. toJson writes
 * all eight keys in declaration order.
 */
package com.selsano.core.model.office.network.visit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDate

/**
 * [JsonAdapter] for [RepeatBehavior].
 */
internal class RepeatBehaviorJsonAdapter(moshi: Moshi) : JsonAdapter<RepeatBehavior>() {
    /**
     * The order of these keys fixes the index that selectName returns, and both the when branches
     * and the mask bits depend on it: index n clears bit 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bsid",
        "days", "endDate", "interval", "startDate", "repeatType", "dateOfMonth", "dayOfWeek")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "bsid")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "days")

    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java,
        emptySet(), "endDate")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "interval")

    private val localDateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java,
        emptySet(), "startDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "repeatType")

    private val nullableVisitRepeatMonthlyByDateRulesAdapter: JsonAdapter<VisitRepeatMonthlyByDateRules?> =
        moshi.adapter(VisitRepeatMonthlyByDateRules::class.java, emptySet(), "dateOfMonth")

    private val nullableVisitRepeatMonthlyByWeekByDayRulesAdapter: JsonAdapter<VisitRepeatMonthlyByWeekByDayRules?> =
        moshi.adapter(VisitRepeatMonthlyByWeekByDayRules::class.java, emptySet(), "dayOfWeek")

    @Volatile
    private var constructorRef: Constructor<RepeatBehavior>? = null

    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RepeatBehavior").append(')') }

    public override fun fromJson(reader: JsonReader) : RepeatBehavior {
        var bsid: String? = null
        var days: List<String>? = null
        var endDate: LocalDate? = null
        // Starts at 0 rather than null so that, when the key is absent, the reflective call still
        // passes a value into the primitive int slot; the set mask bit makes the constructor use
        // its own default instead.
        var interval: Int? = 0
        var startDate: LocalDate? = null
        var repeatType: String? = null
        var dateOfMonth: VisitRepeatMonthlyByDateRules? = null
        var dayOfWeek: VisitRepeatMonthlyByWeekByDayRules? = null

        reader.beginObject()
        // All bits start set, which means every parameter counts as missing; each key that is read
        // clears its own bit, so reading bsid (index 0) clears 0x1 and reading dayOfWeek (index 7)
        // clears 0x80.
        var mask0 = -1
        while (reader.hasNext()) {
        when (reader.selectName(options)) {
            0 -> {
                bsid = nullableStringAdapter.fromJson(reader)
                mask0 = mask0 and (0x1u.inv().toInt())
            }
            1 -> {
                days = nullableListOfStringAdapter.fromJson(reader)
                mask0 = mask0 and (0x2u.inv().toInt())
            }
            2 -> {
                endDate = nullableLocalDateAdapter.fromJson(reader)
                mask0 = mask0 and (0x4u.inv().toInt())
            }
            3 -> {
                interval = intAdapter.fromJson(reader)
                // An explicit JSON null is an error for the three non-nullable properties, whereas
                // a missing key is left to the constructor default.
                if (interval == null) {
                    throw Util.unexpectedNull("interval", "interval", reader)
                }
                mask0 = mask0 and (0x8u.inv().toInt())
            }
            4 -> {
                startDate = localDateAdapter.fromJson(reader)
                if (startDate == null) {
                    throw Util.unexpectedNull("startDate", "startDate", reader)
                }
                mask0 = mask0 and (0x10u.inv().toInt())
            }
            5 -> {
                repeatType = stringAdapter.fromJson(reader)
                if (repeatType == null) {
                    throw Util.unexpectedNull("repeatType", "repeatType", reader)
                }
                mask0 = mask0 and (0x20u.inv().toInt())
            }
            6 -> {
                dateOfMonth = nullableVisitRepeatMonthlyByDateRulesAdapter.fromJson(reader)
                mask0 = mask0 and (0x40u.inv().toInt())
            }
            7 -> {
                dayOfWeek = nullableVisitRepeatMonthlyByWeekByDayRulesAdapter.fromJson(reader)
                mask0 = mask0 and (0x80u.inv().toInt())
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // Skipping the value as well as the name leaves the reader on the next key, so
                // unknown fields are ignored and the mask is not touched.
                reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the low eight bits map to parameters, so 0xffffff00 means every key was read. The
        // !! casts below hold because each non-nullable key was read and null-checked.
        if (mask0 == 0xffffff00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
        return RepeatBehavior(
        bsid = bsid,
        days = days,
        endDate = endDate,
        interval = interval!!,
        startDate = startDate!!,
        repeatType = repeatType!!,
        dateOfMonth = dateOfMonth,
        dayOfWeek = dayOfWeek)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RepeatBehavior> =
        this.constructorRef ?:
        RepeatBehavior::class.java.getDeclaredConstructor(String::class.java,
        List::class.java, LocalDate::class.java, Int::class.javaPrimitiveType,
        LocalDate::class.java, String::class.java,
        VisitRepeatMonthlyByDateRules::class.java,
        VisitRepeatMonthlyByWeekByDayRules::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
            // For example, JSON that lacks interval and repeatType leaves bits 0x8 and 0x20 set,
            // so mask0 is 0xffffff28. The constructor then uses 0 and the empty string for those
            // two fields and takes the parsed values for the rest. The trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
        bsid,
        days,
        endDate,
        interval,
        startDate,
        repeatType,
        dateOfMonth,
        dayOfWeek,
        mask0,
        null,
        )}}

    public override fun toJson(writer: JsonWriter, value: RepeatBehavior?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null, and each nullable property goes
        // through its nullable adapter.
        writer.beginObject()
        writer.name("bsid")
        nullableStringAdapter.toJson(writer, value.bsid)
        writer.name("days")
        nullableListOfStringAdapter.toJson(writer, value.days)
        writer.name("endDate")
        nullableLocalDateAdapter.toJson(writer, value.endDate)
        writer.name("interval")
        intAdapter.toJson(writer, value.interval)
        writer.name("startDate")
        localDateAdapter.toJson(writer, value.startDate)
        writer.name("repeatType")
        stringAdapter.toJson(writer, value.repeatType)
        writer.name("dateOfMonth")
        nullableVisitRepeatMonthlyByDateRulesAdapter.toJson(writer, value.dateOfMonth)
        writer.name("dayOfWeek")
        nullableVisitRepeatMonthlyByWeekByDayRulesAdapter.toJson(writer, value.dayOfWeek)
        writer.endObject()
    }
}
