/*
 * Reads and writes AvailabilityPercentagesLocalData as a JSON object through one shared Double
 * adapter. fromJson collects the four fields by option index into nullable locals and skips
 * unknown names. Only after endObject does it require all four, so the order of keys in the input
 * does not matter. toJson always writes all four names in declaration order.
 */
package com.selsano.core.model.office.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AvailabilityPercentagesLocalDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AvailabilityPercentagesLocalData>() {
  /**
   * Indices 0 to 3 map to the when branches in fromJson. Reordering one without the other would
   * put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("availablePercentage", "notAvailablePercentage",
      "possiblyAvailablePercentage", "fullyAvailablePercentage")

  /**
   * A single non-null Double adapter is shared by all four fields.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "availablePercentage")

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("AvailabilityPercentagesLocalData").append(')') }

  override fun fromJson(reader: JsonReader): AvailabilityPercentagesLocalData {
    var availablePercentage: Double? = null
    var notAvailablePercentage: Double? = null
    var possiblyAvailablePercentage: Double? = null
    var fullyAvailablePercentage: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any name outside the four yields -1, and both its name and value are skipped, so extra
      // keys are tolerated.
      when (reader.selectName(options)) {
        // A JSON null here throws unexpectedNull at once instead of leaving the field unset.
        0 -> availablePercentage = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availablePercentage",
            "availablePercentage", reader)
        1 -> notAvailablePercentage = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notAvailablePercentage",
            "notAvailablePercentage", reader)
        2 -> possiblyAvailablePercentage = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "possiblyAvailablePercentage", "possiblyAvailablePercentage", reader)
        3 -> fullyAvailablePercentage = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "fullyAvailablePercentage", "fullyAvailablePercentage", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are caught only here, checked in argument order. For example, input
    // {"availablePercentage":1.0} throws missingProperty naming notAvailablePercentage, the first
    // absent one.
    return AvailabilityPercentagesLocalData(
        availablePercentage = availablePercentage ?:
            throw Util.missingProperty("availablePercentage", "availablePercentage", reader),
        notAvailablePercentage = notAvailablePercentage ?:
            throw Util.missingProperty("notAvailablePercentage", "notAvailablePercentage", reader),
        possiblyAvailablePercentage = possiblyAvailablePercentage ?:
            throw Util.missingProperty("possiblyAvailablePercentage", "possiblyAvailablePercentage", reader),
        fullyAvailablePercentage = fullyAvailablePercentage ?:
            throw Util.missingProperty("fullyAvailablePercentage", "fullyAvailablePercentage", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AvailabilityPercentagesLocalData?) {
    // toJson refuses null. Wrap the adapter with nullSafe() to write null values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availablePercentage")
    doubleAdapter.toJson(writer, value_.availablePercentage)
    writer.name("notAvailablePercentage")
    doubleAdapter.toJson(writer, value_.notAvailablePercentage)
    writer.name("possiblyAvailablePercentage")
    doubleAdapter.toJson(writer, value_.possiblyAvailablePercentage)
    writer.name("fullyAvailablePercentage")
    doubleAdapter.toJson(writer, value_.fullyAvailablePercentage)
    writer.endObject()
  }
}
