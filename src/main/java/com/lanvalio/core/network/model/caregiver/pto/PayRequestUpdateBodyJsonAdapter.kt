/*
 * Converts PayRequestUpdateBody to and from a JSON object with two optional keys, amountRequested
 * and desiredPayDate. Unlike the create body, nothing here is required: a missing key or a JSON
 * null leaves the field null, unknown keys are skipped, and fromJson never throws because data is
 * absent. toJson always writes both names in a fixed order.
 */
package com.lanvalio.core.network.model.caregiver.pto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PayRequestUpdateBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PayRequestUpdateBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amountRequested",
      "desiredPayDate")

  /**
   * javaObjectType asks for the boxed Float adapter, which lets a JSON null decode to null instead
   * of failing the way a primitive float read would.
   */
  private val nullableFloatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "amountRequested")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "desiredPayDate")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PayRequestUpdateBody").append(')') }

  override fun fromJson(reader: JsonReader): PayRequestUpdateBody {
    var amountRequested: Float? = null
    var desiredPayDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, and a later null clears it.
        0 -> amountRequested = nullableFloatAdapter.fromJson(reader)
        1 -> desiredPayDate = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PayRequestUpdateBody(
        amountRequested = amountRequested,
        desiredPayDate = desiredPayDate
    )
  }

  override fun toJson(writer: JsonWriter, value_: PayRequestUpdateBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amountRequested")
    nullableFloatAdapter.toJson(writer, value_.amountRequested)
    writer.name("desiredPayDate")
    nullableStringAdapter.toJson(writer, value_.desiredPayDate)
    writer.endObject()
  }
}
