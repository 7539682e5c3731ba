/*
 * Converts JSON objects with "billing" and "config" keys to and from DurationReportResponse. Each
 * key's value is read by the adapter Moshi supplies for that key's type. billing may be absent or
 * JSON null and then stays null. config must be present and non-null, and this is checked both
 * while reading and after endObject. Unknown keys are skipped. toJson always writes both keys and
 * rejects a null value.
 */
package com.lanvalio.core.network.model.office.visit.editing

import com.selsano.core.model.office.network.visit.billing.Billing
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DurationReportResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DurationReportResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("billing", "config")

  /**
   * The adapter type is nullable Billing, so fromJson may return null for this key without an
   * error.
   */
  private val billingAdapter: JsonAdapter<Billing?> = moshi.adapter(Billing::class.java, emptySet(),
      "billing")

  private val configAdapter: JsonAdapter<VisitConfigResponse> =
      moshi.adapter(VisitConfigResponse::class.java, emptySet(), "config")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DurationReportResponse").append(')') }

  public override fun fromJson(reader: JsonReader): DurationReportResponse {
    var billing: Billing? = null
    var config: VisitConfigResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // This branch has no null check, so an explicit JSON null and an absent key both leave
        // billing null.
        0 -> billing = billingAdapter.fromJson(reader)
        // An explicit null fails here and names the JSON path, which is separate from the
        // missing-key check below.
        1 -> config = configAdapter.fromJson(reader) ?: throw Util.unexpectedNull("config",
            "config", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DurationReportResponse(
        billing = billing,
        config = config ?: throw Util.missingProperty("config", "config", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DurationReportResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("billing")
    // The "billing" key is written even when the value is null; no branch omits it.
    billingAdapter.toJson(writer, value_.billing)
    writer.name("config")
    configAdapter.toJson(writer, value_.config)
    writer.endObject()
  }
}
