/*
 * Converts JSON objects with an optional "billing" key to and from DurationReportV1Response. Its
 * only property is nullable and has no required check, so reading never fails for a missing key.
 * Any other key is skipped. An empty object {} therefore gives a response whose billing is null.
 * toJson writes the single key and rejects a null response.
 */
package com.lanvalio.core.network.model.office.visit.editing

import com.selsano.core.model.office.network.visit.billing.Billing
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DurationReportV1ResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DurationReportV1Response>() {
  private val options: JsonReader.Options = JsonReader.Options.of("billing")

  private val billingAdapter: JsonAdapter<Billing?> = moshi.adapter(Billing::class.java, emptySet(),
      "billing")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("DurationReportV1Response").append(')') }

  public override fun fromJson(reader: JsonReader): DurationReportV1Response {
    var billing: Billing? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The result of the billing adapter is stored as is, so a JSON null simply gives a null
        // billing.
        0 -> billing = billingAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // There is no missing-property check here because billing defaults to null when the key never
    // appears.
    return DurationReportV1Response(
        billing = billing
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DurationReportV1Response?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("billing")
    billingAdapter.toJson(writer, value_.billing)
    writer.endObject()
  }
}
