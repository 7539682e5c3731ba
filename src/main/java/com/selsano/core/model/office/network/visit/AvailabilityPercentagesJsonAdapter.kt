/*
 * Converts between JSON objects and AvailabilityPercentages values for Moshi. fromJson reads the
 * four percentage names in any order through one Double adapter and skips unknown names. It
 * constructs the value only after the object closes and all four are known. toJson writes them
 * back in declaration order. No check ties the four numbers together, so values that do not sum to
 * 100 pass through unchanged.
 */
package com.selsano.core.model.office.network.visit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [AvailabilityPercentages] with Moshi.
 */
public class AvailabilityPercentagesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AvailabilityPercentages>() {
  /**
   * Positions 0 to 3 in this list are the branch numbers selectName yields in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("availablePercentage",
      "fullyAvailablePercentage", "notAvailablePercentage", "possiblyAvailablePercentage")

  /**
   * A single Double adapter serves all four properties.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "availablePercentage")

  public override fun fromJson(reader: JsonReader): AvailabilityPercentages {
    var availablePercentage: Double? = null
    var fullyAvailablePercentage: Double? = null
    var notAvailablePercentage: Double? = null
    var possiblyAvailablePercentage: Double? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any percentage throws unexpectedNull immediately; a repeated name keeps
        // its last value.
        0 -> availablePercentage = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("availablePercentage", "availablePercentage", reader)
        1 -> fullyAvailablePercentage = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("fullyAvailablePercentage", "fullyAvailablePercentage", reader)
        2 -> notAvailablePercentage = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("notAvailablePercentage", "notAvailablePercentage", reader)
        3 -> possiblyAvailablePercentage = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("possiblyAvailablePercentage", "possiblyAvailablePercentage",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value whole keeps the reader aligned on the next name, even when an
          // unknown property holds an array or object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with only availablePercentage 40, fullyAvailablePercentage 20 and
    // notAvailablePercentage 30 reaches this point with possiblyAvailablePercentage still null,
    // and throws missingProperty for it.
    return AvailabilityPercentages(
        availablePercentage = availablePercentage ?: throw
            Util.missingProperty("availablePercentage", "availablePercentage", reader),
        fullyAvailablePercentage = fullyAvailablePercentage ?: throw
            Util.missingProperty("fullyAvailablePercentage", "fullyAvailablePercentage", reader),
        notAvailablePercentage = notAvailablePercentage ?: throw
            Util.missingProperty("notAvailablePercentage", "notAvailablePercentage", reader),
        possiblyAvailablePercentage = possiblyAvailablePercentage ?: throw
            Util.missingProperty("possiblyAvailablePercentage", "possiblyAvailablePercentage",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AvailabilityPercentages?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availablePercentage")
    doubleAdapter.toJson(writer, value_.availablePercentage)
    writer.name("fullyAvailablePercentage")
    doubleAdapter.toJson(writer, value_.fullyAvailablePercentage)
    writer.name("notAvailablePercentage")
    doubleAdapter.toJson(writer, value_.notAvailablePercentage)
    writer.name("possiblyAvailablePercentage")
    doubleAdapter.toJson(writer, value_.possiblyAvailablePercentage)
    writer.endObject()
  }

  /**
   * 45 = 21 prefix characters + 23 for AvailabilityPercentages + 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AvailabilityPercentages").append(')') }
}
