/*
 * Reads and writes VisitDurationReportRequestBody as a JSON object through Moshi. Keys are matched
 * against a fixed Options table whose indexes drive the when branches. Three child adapters handle
 * nullable strings, required strings and Billing. Reading gathers values into locals and checks
 * the required ones before building the body. Writing emits all eight keys in a fixed order.
 */
package com.selsano.core.model.office.network.request

import com.selsano.core.model.office.network.visit.billing.Billing
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VisitDurationReportRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VisitDurationReportRequestBody>() {
  /**
   * The position of each name is the index that selectName returns, so 0 is id and 7 is billing;
   * reordering this list without changing the when branches would route values into the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "caregiverId", "clientId",
      "visitTypeId", "startTime", "endTime", "timeZoneId", "billing")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * One adapter serves startTime, endTime and timeZoneId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "startTime")

  private val nullableBillingAdapter: JsonAdapter<Billing?> = moshi.adapter(Billing::class.java,
      emptySet(), "billing")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("VisitDurationReportRequestBody").append(')')
  }

  override fun fromJson(reader: JsonReader): VisitDurationReportRequestBody {
    var id: String? = null
    var caregiverId: String? = null
    var clientId: String? = null
    var visitTypeId: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var timeZoneId: String? = null
    var billing: Billing? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns -1 for a key not listed in options; a repeated key overwrites the earlier value in
      // its local.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> caregiverId = nullableStringAdapter.fromJson(reader)
        2 -> clientId = nullableStringAdapter.fromJson(reader)
        3 -> visitTypeId = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for a required field throws at once, naming the field and the
        // reader's path.
        4 -> startTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
            "startTime", reader)
        5 -> endTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime",
            "endTime", reader)
        6 -> timeZoneId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeZoneId",
            "timeZoneId", reader)
        7 -> billing = nullableBillingAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader on the next name, so an unknown key never
          // fails the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key missing from the object throws here, so an object holding only startTime,
    // endTime and timeZoneId gives a body whose other four fields are null.
    return VisitDurationReportRequestBody(
        id = id,
        caregiverId = caregiverId,
        clientId = clientId,
        visitTypeId = visitTypeId,
        startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
        endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
        timeZoneId = timeZoneId ?: throw Util.missingProperty("timeZoneId", "timeZoneId", reader),
        billing = billing
    )
  }

  override fun toJson(writer: JsonWriter, value_: VisitDurationReportRequestBody?) {
    // This adapter does not accept a null body itself; callers must wrap it with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("caregiverId")
    nullableStringAdapter.toJson(writer, value_.caregiverId)
    writer.name("clientId")
    nullableStringAdapter.toJson(writer, value_.clientId)
    writer.name("visitTypeId")
    nullableStringAdapter.toJson(writer, value_.visitTypeId)
    writer.name("startTime")
    stringAdapter.toJson(writer, value_.startTime)
    writer.name("endTime")
    stringAdapter.toJson(writer, value_.endTime)
    writer.name("timeZoneId")
    stringAdapter.toJson(writer, value_.timeZoneId)
    writer.name("billing")
    // A null billing or a null id field goes to the writer as a null value, and the writer's null
    // settings decide whether it appears.
    nullableBillingAdapter.toJson(writer, value_.billing)
    writer.endObject()
  }
}
