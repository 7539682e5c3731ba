/*
 * Converts PTOConfigResponse to and from a JSON object with a "locations" array and an
 * "availablePayrollBalances" array. Each list is handled by a Moshi list adapter built from a
 * parameterized List type, so each element goes through whatever adapter the Moshi instance
 * supplies for its element type. Reading distinguishes two failures: a key present with null
 * throws unexpectedNull at once, while a key absent from the object throws missingProperty after
 * the whole object is consumed. Unknown keys are skipped, and writing always emits both keys in a
 * fixed order.
 */
package com.lanvalio.core.network.model.caregiver.pto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class PTOConfigResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PTOConfigResponse>() {
  /**
   * Index 0 maps to "locations" and 1 to "availablePayrollBalances"; keys outside this table come
   * back as -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("locations",
      "availablePayrollBalances")

  /**
   * The trailing name is the property this adapter serves, passed along with the type when asking
   * Moshi for the adapter.
   */
  private val listOfPTOLocationResponseAdapter: JsonAdapter<List<PTOLocationResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PTOLocationResponse::class.java),
      emptySet(), "locations")

  private val listOfPTOAvailablePayrollBalanceAdapter: JsonAdapter<List<PTOAvailablePayrollBalance>>
      =
      moshi.adapter(Types.newParameterizedType(List::class.java, PTOAvailablePayrollBalance::class.java),
      emptySet(), "availablePayrollBalances")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PTOConfigResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): PTOConfigResponse {
    // Both locals start null and stay null only if their key never appears, which is how a missing
    // property is detected after the loop.
    var locations: List<PTOLocationResponse>? = null
    var availablePayrollBalances: List<PTOAvailablePayrollBalance>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty JSON array is accepted and yields an empty list; only JSON null is rejected.
        0 ->
            locations = listOfPTOLocationResponseAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("locations", "locations", reader)

        1 -> availablePayrollBalances =
            listOfPTOAvailablePayrollBalanceAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("availablePayrollBalances", "availablePayrollBalances",
                reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so when both keys are missing the error names "locations".
    return PTOConfigResponse(
        locations = locations ?: throw Util.missingProperty("locations", "locations", reader),
        availablePayrollBalances = availablePayrollBalances ?:
            throw Util.missingProperty("availablePayrollBalances", "availablePayrollBalances",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PTOConfigResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Key order in the output is fixed as locations then availablePayrollBalances, regardless of
    // the order read.
    writer.beginObject()
    writer.name("locations")
    listOfPTOLocationResponseAdapter.toJson(writer, value_.locations)
    writer.name("availablePayrollBalances")
    listOfPTOAvailablePayrollBalanceAdapter.toJson(writer, value_.availablePayrollBalances)
    writer.endObject()
  }
}
