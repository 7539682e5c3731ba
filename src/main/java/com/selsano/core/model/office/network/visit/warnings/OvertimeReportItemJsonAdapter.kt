/*
 * Reads and writes OvertimeReportItem as a JSON object for Moshi. fromJson gathers each key into a
 * nullable local in any order, then builds the item. It throws if a required number is null or
 * absent. toJson writes all five keys in a fixed order. The option names and the typed adapters
 * are built once per adapter and shared by both directions.
 */
package com.selsano.core.model.office.network.visit.warnings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OvertimeReportItemJsonAdapter(moshi: Moshi) : JsonAdapter<OvertimeReportItem>() {
  /**
   * selectName returns each name's index in this list, and the when branches in fromJson are keyed
   * on those indexes, so reordering this list would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cgfn", "cgln",
      "totalOvertimeHoursIncrease", "totalOvertimePayableAmountIncrease", "numWeeksInOvertime")

  /**
   * One String adapter serves both cgfn and cgln.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cgfn")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "totalOvertimeHoursIncrease")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "numWeeksInOvertime")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("OvertimeReportItem").append(')') }

  /**
   * Locals start null so an absent key can be told apart afterwards; if a key repeats, the last
   * value wins, so {"cgfn":"A","cgfn":"B"} yields "B".
   */
  public override fun fromJson(reader: JsonReader): OvertimeReportItem {
    var cgfn: String? = null
    var cgln: String? = null
    var totalOvertimeHoursIncrease: Double? = null
    var totalOvertimePayableAmountIncrease: Double? = null
    var numWeeksInOvertime: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cgfn = nullableStringAdapter.fromJson(reader)
        1 -> cgln = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for any numeric field throws at once, while cgfn and cgln accept
        // null.
        2 -> totalOvertimeHoursIncrease = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("totalOvertimeHoursIncrease",
            "totalOvertimeHoursIncrease", reader)

        3 -> totalOvertimePayableAmountIncrease = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("totalOvertimePayableAmountIncrease",
            "totalOvertimePayableAmountIncrease", reader)

        4 -> numWeeksInOvertime = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("numWeeksInOvertime", "numWeeksInOvertime", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // On -1 selectName has not consumed the name, so both the name and its value must be
          // skipped to reach the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required numeric key never seen throws here; for example {"cgfn":"A"} fails on
    // totalOvertimeHoursIncrease, while absent cgfn or cgln just stay null.
    return OvertimeReportItem(
        cgfn = cgfn,
        cgln = cgln,
        totalOvertimeHoursIncrease = totalOvertimeHoursIncrease ?:
            throw Util.missingProperty("totalOvertimeHoursIncrease",
            "totalOvertimeHoursIncrease", reader),
        totalOvertimePayableAmountIncrease = totalOvertimePayableAmountIncrease ?:
            throw Util.missingProperty("totalOvertimePayableAmountIncrease",
            "totalOvertimePayableAmountIncrease", reader),
        numWeeksInOvertime = numWeeksInOvertime ?:
            throw Util.missingProperty("numWeeksInOvertime", "numWeeksInOvertime", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OvertimeReportItem?) {
    // This adapter rejects a null item; callers that need null support wrap it with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // A null cgfn or cgln goes through the string adapter as a JSON null, which the writer drops
    // with its name unless serializeNulls is on.
    writer.name("cgfn")
    nullableStringAdapter.toJson(writer, value_.cgfn)
    writer.name("cgln")
    nullableStringAdapter.toJson(writer, value_.cgln)
    writer.name("totalOvertimeHoursIncrease")
    doubleAdapter.toJson(writer, value_.totalOvertimeHoursIncrease)
    writer.name("totalOvertimePayableAmountIncrease")
    doubleAdapter.toJson(writer, value_.totalOvertimePayableAmountIncrease)
    writer.name("numWeeksInOvertime")
    intAdapter.toJson(writer, value_.numWeeksInOvertime)
    writer.endObject()
  }
}
