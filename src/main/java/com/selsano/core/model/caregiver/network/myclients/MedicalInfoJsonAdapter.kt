/*
 * Converts MedicalInfo to and from a JSON object through Moshi: fromJson routes each known key to
 * a nullable field adapter and builds MedicalInfo from the results, and toJson writes both fields
 * in a fixed order.
 */
package com.selsano.core.model.caregiver.network.myclients

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MedicalInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MedicalInfo>() {
  /**
   * selectName returns a key's index in this list, so 0 is dnr and 1 is fullCode, which matches
   * the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dnr", "fullCode")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "dnr")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "fullCode")

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MedicalInfo").append(')') }

  public override fun fromJson(reader: JsonReader): MedicalInfo {
    var dnr: Boolean? = null
    var fullCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A missing key leaves its field null, and a repeated key keeps its last value. An unknown
      // key returns -1 and must be passed with skipName before skipValue.
      when (reader.selectName(options)) {
        0 -> dnr = nullableBooleanAdapter.fromJson(reader)
        1 -> fullCode = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MedicalInfo(
        dnr = dnr,
        fullCode = fullCode,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MedicalInfo?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dnr")
    nullableBooleanAdapter.toJson(writer, value_.dnr)
    writer.name("fullCode")
    nullableStringAdapter.toJson(writer, value_.fullCode)
    writer.endObject()
  }
}
