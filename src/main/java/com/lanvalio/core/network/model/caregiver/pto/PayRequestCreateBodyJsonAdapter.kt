/*
 * Converts PayRequestCreateBody to and from a JSON object with three required keys:
 * payrollBalanceType, amountRequested and desiredPayDate. Each value is read and written by a
 * per-type adapter that is obtained from the Moshi instance when the object is built. fromJson
 * matches incoming keys against the options table, whose positions are the indices of the when
 * branches. A JSON null for a key fails as soon as it is read, and a key still unset when the
 * object closes fails afterwards, so fromJson returns only fully populated bodies.
 */
package com.lanvalio.core.network.model.caregiver.pto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PayRequestCreateBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PayRequestCreateBody>() {
  /**
   * Positions in this list are the indices that selectName returns, so reordering these names
   * without reordering the when branches would send values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payrollBalanceType",
      "amountRequested", "desiredPayDate")

  private val pTOPayrollBalanceTypeAdapter: JsonAdapter<PTOPayrollBalanceType> =
      moshi.adapter(PTOPayrollBalanceType::class.java, emptySet(), "payrollBalanceType")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java,
      emptySet(), "amountRequested")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "desiredPayDate")

  /**
   * The capacity 42 is the exact length of the result: 21 characters of prefix, 20 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PayRequestCreateBody").append(')') }

  override fun fromJson(reader: JsonReader): PayRequestCreateBody {
    var payrollBalanceType: PTOPayrollBalanceType? = null
    var amountRequested: Float? = null
    var desiredPayDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            payrollBalanceType = pTOPayrollBalanceTypeAdapter.fromJson(reader)
            // A JSON null for a required key is rejected here, before the object is finished. If a
            // key repeats, the later value overwrites the earlier one.
            if (payrollBalanceType == null) {
                throw Util.unexpectedNull("payrollBalanceType", "payrollBalanceType", reader)
            }
        }
        1 -> {
            amountRequested = floatAdapter.fromJson(reader)
            if (amountRequested == null) {
                throw Util.unexpectedNull("amountRequested", "amountRequested", reader)
            }
        }
        2 -> {
            desiredPayDate = stringAdapter.fromJson(reader)
            if (desiredPayDate == null) {
                throw Util.unexpectedNull("desiredPayDate", "desiredPayDate", reader)
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after the whole object has been consumed. They catch keys that never
    // appeared, which the in-loop null checks cannot see.
    if (payrollBalanceType == null) {
      throw Util.missingProperty("payrollBalanceType", "payrollBalanceType", reader)
    }
    if (amountRequested == null) {
      throw Util.missingProperty("amountRequested", "amountRequested", reader)
    }
    if (desiredPayDate == null) {
      throw Util.missingProperty("desiredPayDate", "desiredPayDate", reader)
    }
    return PayRequestCreateBody(
        payrollBalanceType = payrollBalanceType,
        amountRequested = amountRequested,
        desiredPayDate = desiredPayDate
    )
  }

  override fun toJson(writer: JsonWriter, value_: PayRequestCreateBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("payrollBalanceType")
    pTOPayrollBalanceTypeAdapter.toJson(writer, value_.payrollBalanceType)
    writer.name("amountRequested")
    floatAdapter.toJson(writer, value_.amountRequested)
    writer.name("desiredPayDate")
    stringAdapter.toJson(writer, value_.desiredPayDate)
    writer.endObject()
  }
}
