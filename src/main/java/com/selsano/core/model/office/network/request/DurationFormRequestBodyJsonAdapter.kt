/*
 * Converts DurationFormRequestBody to and from JSON with adapters fetched once from the supplied
 * Moshi. Reading matches each key against a fixed options table and keeps values in nullable
 * locals. The object is built only after the closing brace, so required properties are checked
 * once every key has been seen. Writing emits all nine keys in declaration order and hands each
 * value to the adapter for its type.
 */
package com.selsano.core.model.office.network.request

import com.selsano.core.model.office.network.visit.billing.Billing
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DurationFormRequestBodyJsonAdapter(moshi: Moshi) :
        JsonAdapter<DurationFormRequestBody>() {

  /**
   * Positions must match the when branches in fromJson: selectName returns 0 for id through 8 for
   * the Boolean flag, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "caregiverId",
      "clientId", "visitTypeId", "startTime", "endTime", "timeZoneId", "billing",
      "wasCaregiverChangedWithoutManualRateChange")

  /**
   * Shared by all four nullable id properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Shared by the three required strings; the caller turns a null result into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "startTime")

  private val nullableBillingAdapter: JsonAdapter<Billing?> = moshi.adapter(Billing::class.java,
      emptySet(), "billing")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "wasCaregiverChangedWithoutManualRateChange")

  /**
   * Capacity 45 is the exact length of GeneratedJsonAdapter(DurationFormRequestBody), counted as
   * 21 + 23 + 1 characters.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("DurationFormRequestBody").append(')')
      }

  /**
   * Every local starts as null, so after the loop a null means the key never appeared; a repeated
   * key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): DurationFormRequestBody {
    var id: String? = null
    var caregiverId: String? = null
    var clientId: String? = null
    var visitTypeId: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var timeZoneId: String? = null
    var billing: Billing? = null
    var wasCaregiverChangedWithoutManualRateChange: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> caregiverId = nullableStringAdapter.fromJson(reader)
        2 -> clientId = nullableStringAdapter.fromJson(reader)
        3 -> visitTypeId = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for a required string fails here with unexpectedNull, while an
        // absent key fails later with missingProperty.
        4 -> startTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
            "startTime", reader)
        5 -> endTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime",
            "endTime", reader)
        6 -> timeZoneId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeZoneId",
            "timeZoneId", reader)
        7 -> billing = nullableBillingAdapter.fromJson(reader)
        8 -> wasCaregiverChangedWithoutManualRateChange = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("wasCaregiverChangedWithoutManualRateChange",
            "wasCaregiverChangedWithoutManualRateChange", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the key and skipValue drops the whole value, nested objects included,
          // so the next hasNext starts at the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing required key throws here. For example, an object holding only startTime, endTime,
    // timeZoneId and the flag yields null ids and null billing.
    return DurationFormRequestBody(
        id = id,
        caregiverId = caregiverId,
        clientId = clientId,
        visitTypeId = visitTypeId,
        startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
        endTime = endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
        timeZoneId = timeZoneId ?: throw Util.missingProperty("timeZoneId", "timeZoneId", reader),
        billing = billing,
        wasCaregiverChangedWithoutManualRateChange = wasCaregiverChangedWithoutManualRateChange ?:
            throw
            Util.missingProperty("wasCaregiverChangedWithoutManualRateChange",
            "wasCaregiverChangedWithoutManualRateChange", reader)
        )
      }

  /**
   * A null input is rejected rather than written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: DurationFormRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null ids and a null billing are still handed to the writer, whose null setting decides
    // whether that name and value appear.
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
    nullableBillingAdapter.toJson(writer, value_.billing)
    writer.name("wasCaregiverChangedWithoutManualRateChange")
    booleanAdapter.toJson(writer, value_.wasCaregiverChangedWithoutManualRateChange)
    writer.endObject()
  }
}
