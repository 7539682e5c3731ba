/*
 * Converts TempUnavailabilityCreateRequestBody to and from JSON, passing the nested payRequest
 * object to the adapter Moshi resolves for PayRequestCreateBody. A single string adapter serves
 * all five string keys, and each of those keys must be present and non-null, while payRequest may
 * be absent. fromJson accepts keys in any order, checks for nulls as each value arrives, and
 * checks for missing keys after the object closes. toJson writes all six keys in a fixed order.
 */
package com.lanvalio.core.network.model.caregiver.pto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TempUnavailabilityCreateRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TempUnavailabilityCreateRequestBody>() {
  /**
   * The index order here must match the when branches, running from 0 for locationId to 5 for
   * payRequest.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("locationId", "reasonType",
      "requestReason", "startDate", "endDate", "payRequest")

  /**
   * The name given here is locationId, yet this same adapter instance decodes and encodes all five
   * string fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "locationId")

  /**
   * This adapter is declared with a nullable type argument because payRequest is optional, and no
   * null check follows its read.
   */
  private val nullablePayRequestCreateBodyAdapter: JsonAdapter<PayRequestCreateBody?> =
      moshi.adapter(PayRequestCreateBody::class.java, emptySet(), "payRequest")

  /**
   * The capacity 57 is the exact length of the result: 21 prefix characters, the 35-character
   * class name and the closing parenthesis.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("TempUnavailabilityCreateRequestBody").append(')') }

  override fun fromJson(reader: JsonReader): TempUnavailabilityCreateRequestBody {
    var locationId: String? = null
    var reasonType: String? = null
    var requestReason: String? = null
    var startDate: String? = null
    var endDate: String? = null
    var payRequest: PayRequestCreateBody? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Every string key follows this pattern: a JSON null throws immediately and names that
        // key, and a repeated key keeps the last value read.
        0 -> {
            locationId = stringAdapter.fromJson(reader)
            if (locationId == null) {
                throw Util.unexpectedNull("locationId", "locationId", reader)
            }
        }
        1 -> {
            reasonType = stringAdapter.fromJson(reader)
            if (reasonType == null) {
                throw Util.unexpectedNull("reasonType", "reasonType", reader)
            }
        }
        2 -> {
            requestReason = stringAdapter.fromJson(reader)
            if (requestReason == null) {
                throw Util.unexpectedNull("requestReason", "requestReason", reader)
            }
        }
        3 -> {
            startDate = stringAdapter.fromJson(reader)
            if (startDate == null) {
                throw Util.unexpectedNull("startDate", "startDate", reader)
            }
        }
        4 -> {
            endDate = stringAdapter.fromJson(reader)
            if (endDate == null) {
                throw Util.unexpectedNull("endDate", "endDate", reader)
            }
        }
        // There is no check here, so an absent payRequest key leaves the field null and the body
        // still builds.
        5 -> payRequest = nullablePayRequestCreateBodyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that were never seen are still null from their declarations, so these checks report
    // them as missing. They run in declaration order, so only the first missing key is reported.
    if (locationId == null) {
      throw Util.missingProperty("locationId", "locationId", reader)
    }
    if (reasonType == null) {
      throw Util.missingProperty("reasonType", "reasonType", reader)
    }
    if (requestReason == null) {
      throw Util.missingProperty("requestReason", "requestReason", reader)
    }
    if (startDate == null) {
      throw Util.missingProperty("startDate", "startDate", reader)
    }
    if (endDate == null) {
      throw Util.missingProperty("endDate", "endDate", reader)
    }
    return TempUnavailabilityCreateRequestBody(
        locationId = locationId,
        reasonType = reasonType,
        requestReason = requestReason,
        startDate = startDate,
        endDate = endDate,
        payRequest = payRequest
    )
  }

  override fun toJson(writer: JsonWriter, value_: TempUnavailabilityCreateRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("locationId")
    stringAdapter.toJson(writer, value_.locationId)
    writer.name("reasonType")
    stringAdapter.toJson(writer, value_.reasonType)
    writer.name("requestReason")
    stringAdapter.toJson(writer, value_.requestReason)
    writer.name("startDate")
    stringAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    stringAdapter.toJson(writer, value_.endDate)
    writer.name("payRequest")
    nullablePayRequestCreateBodyAdapter.toJson(writer, value_.payRequest)
    writer.endObject()
  }
}
