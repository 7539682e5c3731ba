/*
 * Converts DistanceCoordinatesLocalData to and from a JSON object with the keys lat and long,
 * sending both numbers through one nullable Double adapter taken from the supplied Moshi instance.
 */
package com.selsano.core.model.office.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DistanceCoordinatesLocalDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<DistanceCoordinatesLocalData>() {
  /**
   * The order of these names sets the selectName results: 0 means lat and 1 means long.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "long")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "lat")

  public override fun toString(): String = "GeneratedJsonAdapter(DistanceCoordinatesLocalData)"

  public override fun fromJson(reader: JsonReader): DistanceCoordinatesLocalData {
    var lat: Double? = null
    var long: Double? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A missing key leaves its field null, a repeated key keeps its last value, and any other
      // key is skipped along with its value.
      when (reader.selectName(options)) {
        0 -> lat = nullableDoubleAdapter.fromJson(reader)
        1 -> long = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DistanceCoordinatesLocalData(
        lat = lat,
        long = long,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DistanceCoordinatesLocalData?): Unit {
    if (value_ == null) {
      // A null top-level value is rejected here; wrapping the adapter with nullSafe() writes it as
      // JSON null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("lat")
    nullableDoubleAdapter.toJson(writer, value_.lat)
    writer.name("long")
    nullableDoubleAdapter.toJson(writer, value_.long)
    writer.endObject()
  }
}
