/*
 * Converts SuggestionsOvertimeReportWeekLocalData to and from a JSON object with Moshi. fromJson
 * accepts keys in any order by matching each against the options table, keeps every value in a
 * nullable local, and builds the data class only after the object closes, so it can name the first
 * required field that never appeared. toJson writes all ten fields in declaration order. The two
 * delegate adapters are looked up once from the Moshi instance at construction and reused on every
 * call.
 */
package com.selsano.core.model.office.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SuggestionsOvertimeReportWeekLocalDataJsonAdapter(moshi: Moshi) :
  JsonAdapter<SuggestionsOvertimeReportWeekLocalData>() {
  /**
   * The position of each name here is the index selectName returns, so it must match the when
   * branches in fromJson; for example "newHours" yields 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("start", "end", "newHours",
      "newOvertimeHours", "originalHours", "originalOvertimeHours", "originalPayableAmount",
      "newPayableAmount", "overtimeHoursIncrease", "overtimePayableAmountIncrease")

  /**
   * One String adapter serves both start and end; the "start" argument only names a field for the
   * lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "start")

  /**
   * One Double adapter serves all eight numeric fields.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "newHours")

  /**
   * Returns a fixed label; 60 is only the builder's starting capacity.
   */
  override fun toString(): String =
      buildString(60) {
          append("GeneratedJsonAdapter(").append("SuggestionsOvertimeReportWeekLocalData").append(')')
      }

  override fun fromJson(reader: JsonReader): SuggestionsOvertimeReportWeekLocalData {
    // Every local starts null, so a key absent from the JSON is still null after the loop and gets
    // reported there.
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
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null under a known key throws unexpectedNull at once, which differs from
      // a missing key; a repeated key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> start = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("start", "start", reader)
        1 -> end = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("end", "end", reader)
        2 -> newHours = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("newHours", "newHours", reader)
        3 -> newOvertimeHours = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("newOvertimeHours", "newOvertimeHours", reader)
        4 -> originalHours = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("originalHours", "originalHours", reader)
        5 -> originalOvertimeHours = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("originalOvertimeHours", "originalOvertimeHours", reader)
        6 -> originalPayableAmount = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("originalPayableAmount", "originalPayableAmount", reader)
        7 -> newPayableAmount = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("newPayableAmount", "newPayableAmount", reader)
        8 -> overtimeHoursIncrease = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("overtimeHoursIncrease", "overtimeHoursIncrease", reader)
        9 -> overtimePayableAmountIncrease = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("overtimePayableAmountIncrease", "overtimePayableAmountIncrease",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped so the reader sits at the next name; any
          // value shape, nested or not, is ignored.
          reader.skipValue()
        }
      }
    }
    // The object is closed before construction, so trailing unknown keys have already been
    // consumed.
    reader.endObject()
    // Checks run in declaration order, so the error names the first absent field; for example, an
    // object holding only start and end fails on newHours.
    return SuggestionsOvertimeReportWeekLocalData(
        start = start ?: throw Util.missingProperty("start", "start", reader),
        end = end ?: throw Util.missingProperty("end", "end", reader),
        newHours = newHours ?: throw Util.missingProperty("newHours", "newHours", reader),
        newOvertimeHours = newOvertimeHours ?: throw Util.missingProperty("newOvertimeHours",
            "newOvertimeHours", reader),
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
            Util.missingProperty("overtimePayableAmountIncrease", "overtimePayableAmountIncrease",
                reader)
    )
  }

  /**
   * A null value is rejected here instead of writing JSON null; the message points to nullSafe for
   * nullable use.
   */
  override fun toJson(writer: JsonWriter, value_: SuggestionsOvertimeReportWeekLocalData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output always has all ten keys in this fixed order, independent of the order they were read
    // in.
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
