/*
 * Converts Location to and from JSON objects with Moshi and has no required fields: any key that
 * is absent or null yields a null property. toJson always writes all three keys in order.
 */
package com.selsano.client.model.network.responses.visits

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Location>() {
  private val options: JsonReader.Options = JsonReader.Options.of("coords", "formattedAddress",
      "shortLocation")

  /**
   * Parameterised as a List of boxed Double, so both a null array and null entries inside it are
   * accepted.
   */
  private val nullableListOfNullableDoubleAdapter: JsonAdapter<List<Double?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
      emptySet(), "coords")

  /**
   * Shared by formattedAddress and shortLocation.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "formattedAddress")

  /**
   * Capacity 30 is the exact length: 21 for the prefix, 8 for Location and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Location").append(')') }

  override fun fromJson(reader: JsonReader): Location {
    var coords: List<Double?>? = null
    var formattedAddress: String? = null
    var shortLocation: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the order of options; a repeated key keeps its last value, and unmatched
      // keys are skipped along with their values.
      when (reader.selectName(options)) {
        0 -> coords = nullableListOfNullableDoubleAdapter.fromJson(reader)
        1 -> formattedAddress = nullableStringAdapter.fromJson(reader)
        2 -> shortLocation = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Location(
        coords = coords,
        formattedAddress = formattedAddress,
        shortLocation = shortLocation
    )
  }

  override fun toJson(writer: JsonWriter, value_: Location?) {
    // Null Location values must go through nullSafe() instead of reaching this method.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coords")
    nullableListOfNullableDoubleAdapter.toJson(writer, value_.coords)
    writer.name("formattedAddress")
    nullableStringAdapter.toJson(writer, value_.formattedAddress)
    writer.name("shortLocation")
    nullableStringAdapter.toJson(writer, value_.shortLocation)
    writer.endObject()
  }
}
