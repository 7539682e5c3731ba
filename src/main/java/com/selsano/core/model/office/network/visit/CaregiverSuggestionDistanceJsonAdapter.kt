/*
 * Reads and writes CaregiverSuggestionDistance as a JSON object through Moshi, using field
 * adapters fetched once from the Moshi instance at construction. fromJson collects keys in any
 * order into local variables, skips unknown keys and builds the object only after the whole object
 * is read, so required fields are checked at the end. toJson names all five fields in a fixed
 * order.
 */
package com.selsano.core.model.office.network.visit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CaregiverSuggestionDistanceJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CaregiverSuggestionDistance>() {
  /**
   * The position of each name here is the index selectName returns, so this order must match the
   * when branches in fromJson: 0 is address and 4 is formattedDistanceBand.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "coords",
      "distanceInUnits", "formattedDistance", "formattedDistanceBand")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address")

  private val nullableListOfDoubleAdapter: JsonAdapter<List<Double>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
      emptySet(), "coords")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "distanceInUnits")

  /**
   * One adapter serves both required text fields, formattedDistance and formattedDistanceBand.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "formattedDistance")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("CaregiverSuggestionDistance").append(')') }

  /**
   * Each field stays null until its key is seen, and a repeated key overwrites the earlier value,
   * so the last one wins.
   */
  override fun fromJson(reader: JsonReader): CaregiverSuggestionDistance {
    var address: String? = null
    var coords: List<Double>? = null
    var distanceInUnits: Double? = null
    var formattedDistance: String? = null
    var formattedDistanceBand: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> address = nullableStringAdapter.fromJson(reader)
        1 -> coords = nullableListOfDoubleAdapter.fromJson(reader)
        // An explicit JSON null for a required field throws unexpectedNull at once, while a key
        // that never appears is caught only after the loop.
        2 -> distanceInUnits =
            doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distanceInUnits",
            "distanceInUnits", reader)
        3 -> formattedDistance =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formattedDistance",
            "formattedDistance", reader)
        4 -> formattedDistanceBand =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formattedDistanceBand",
            "formattedDistanceBand", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only here, after endObject, so a missing key throws
    // missingProperty, while absent address and coords simply stay null.
    return CaregiverSuggestionDistance(
        address = address,
        coords = coords,
        distanceInUnits = distanceInUnits ?: throw Util.missingProperty("distanceInUnits",
            "distanceInUnits", reader),
        formattedDistance = formattedDistance ?: throw Util.missingProperty("formattedDistance",
            "formattedDistance", reader),
        formattedDistanceBand = formattedDistanceBand ?:
            throw Util.missingProperty("formattedDistanceBand", "formattedDistanceBand", reader)
    )
  }

  /**
   * Null input is refused instead of written as JSON null; wrapping this adapter with nullSafe is
   * the way to write nullable values.
   */
  override fun toJson(writer: JsonWriter, value_: CaregiverSuggestionDistance?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("coords")
    nullableListOfDoubleAdapter.toJson(writer, value_.coords)
    writer.name("distanceInUnits")
    doubleAdapter.toJson(writer, value_.distanceInUnits)
    writer.name("formattedDistance")
    stringAdapter.toJson(writer, value_.formattedDistance)
    writer.name("formattedDistanceBand")
    stringAdapter.toJson(writer, value_.formattedDistanceBand)
    writer.endObject()
  }
}
