/*
 * Converts `SuggestionsOvertimeReportWeek` to and from a JSON object with two string keys and
 * eight numeric keys, and every one of them is required. `fromJson` matches each key to its
 * position in `options` and stores the value in a nullable local. It skips keys it does not know.
 * Once the object is closed, it builds the result and throws if any key never appeared. `toJson`
 * writes all ten keys in the same order as `options`. One string adapter and one double adapter
 * are taken from the `Moshi` instance at construction and reused for every field.
 */
package com.selsano.core.model.office.network.visit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [SuggestionsOvertimeReportWeek]
 */
public class SuggestionsOvertimeReportWeekJsonAdapter(moshi: Moshi) :
    JsonAdapter<SuggestionsOvertimeReportWeek>() {
    /**
     * The position of each name here is the index `selectName` returns, so "start" is 0 and
     * "overtimePayableAmountIncrease" is 9. If this list is reordered, the branches in `fromJson`
     * must be renumbered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("start", "end",
      "newHours", "newOvertimeHours", "originalHours", "originalOvertimeHours",
      "originalPayableAmount", "newPayableAmount", "overtimeHoursIncrease",
      "overtimePayableAmountIncrease")

    /**
     * This single adapter serves both "start" and "end".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "start")

    /**
     * `javaPrimitiveType` requests the adapter for primitive double, and all eight numeric keys
     * share it.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "newHours")

    /**
     * The capacity is 21 + 29 + 1 = 51 characters, the exact length of the result, so the builder
     * never has to grow.
     */
    public override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("SuggestionsOvertimeReportWeek").append(')') }

    public override fun fromJson(reader: JsonReader): SuggestionsOvertimeReportWeek {
        // Keys may arrive in any order. If a key repeats, the later value overwrites the earlier
        // one.
        reader.beginObject()
        var start: String? = null
        var end: String? = null
        var newHours: Double? = null
        var newOvertimeHours: Double? = null
        var originalHours: Double? = null
        var originalOvertimeHours: Double? = null
        var originalPayableAmount: Double? = null
        var newPayableAmount: Double? = null
        var overtimeHoursIncrease: Double? = null
        var overtimePayableAmountIncrease: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here, at the key that caused it,
                // instead of later as a missing property.
                0 -> start = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start",
                        "start", reader)
                1 -> end = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end",
                        reader)
                2 -> newHours = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "newHours", "newHours", reader)
                3 -> newOvertimeHours = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("newOvertimeHours", "newOvertimeHours", reader)
                4 -> originalHours = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "originalHours", "originalHours", reader)
                5 -> originalOvertimeHours = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("originalOvertimeHours", "originalOvertimeHours",
                        reader)
                6 -> originalPayableAmount = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("originalPayableAmount", "originalPayableAmount",
                        reader)
                7 -> newPayableAmount = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("newPayableAmount", "newPayableAmount", reader)
                8 -> overtimeHoursIncrease = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("overtimeHoursIncrease", "overtimeHoursIncrease",
                        reader)
                9 -> overtimePayableAmountIncrease = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("overtimePayableAmountIncrease",
                        "overtimePayableAmountIncrease", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed: the first moves past the unknown name and the second
                    // past its value, whether that value is a scalar, an array or a nested object.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the result is built, which leaves the reader positioned
        // after it for any caller reading further.
        reader.endObject()
        // Any key that never appeared is still null here and raises `missingProperty`. For
        // example, a payload with nine keys but no "end" fails on `end` even though every other
        // value is valid.
        return SuggestionsOvertimeReportWeek(
            start = start ?: throw Util.missingProperty("start", "start", reader),
            end = end ?: throw Util.missingProperty("end", "end", reader),
            newHours = newHours ?: throw Util.missingProperty("newHours", "newHours", reader),
            newOvertimeHours = newOvertimeHours ?: throw
                    Util.missingProperty("newOvertimeHours", "newOvertimeHours", reader),
            originalHours = originalHours ?: throw Util.missingProperty("originalHours",
                    "originalHours", reader),
            originalOvertimeHours = originalOvertimeHours ?: throw
                    Util.missingProperty("originalOvertimeHours", "originalOvertimeHours", reader),
            originalPayableAmount = originalPayableAmount ?: throw
                    Util.missingProperty("originalPayableAmount", "originalPayableAmount", reader),
            newPayableAmount = newPayableAmount ?: throw
                    Util.missingProperty("newPayableAmount", "newPayableAmount", reader),
            overtimeHoursIncrease = overtimeHoursIncrease ?: throw
                    Util.missingProperty("overtimeHoursIncrease", "overtimeHoursIncrease", reader),
            overtimePayableAmountIncrease = overtimePayableAmountIncrease ?: throw
                    Util.missingProperty("overtimePayableAmountIncrease",
                    "overtimePayableAmountIncrease", reader)
        )
    }

    /**
     * Every field is written, in the same order as `options`, so output from this method reads
     * back through `fromJson` with no missing keys.
     */
    public override fun toJson(writer: JsonWriter, value_: SuggestionsOvertimeReportWeek?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        stringAdapter.toJson(writer, value_.start)
        writer.name("end")
        stringAdapter.toJson(writer, value_.end)
        writer.name("newHours")
        doubleAdapter.toJson(writer, value_.newHours)
        writer.name("newOvertimeHours")
        doubleAdapter.toJson(writer, value_.newOvertimeHours)
        writer.name("originalHours")
        doubleAdapter.toJson(writer, value_.originalHours)
        writer.name("originalOvertimeHours")
        doubleAdapter.toJson(writer, value_.originalOvertimeHours)
        writer.name("originalPayableAmount")
        doubleAdapter.toJson(writer, value_.originalPayableAmount)
        writer.name("newPayableAmount")
        doubleAdapter.toJson(writer, value_.newPayableAmount)
        writer.name("overtimeHoursIncrease")
        doubleAdapter.toJson(writer, value_.overtimeHoursIncrease)
        writer.name("overtimePayableAmountIncrease")
        doubleAdapter.toJson(writer, value_.overtimePayableAmountIncrease)
        writer.endObject()
    }
}
