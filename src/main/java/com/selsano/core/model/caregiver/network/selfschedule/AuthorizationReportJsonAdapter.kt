/*
 * Converts AuthorizationReport to and from a JSON object through Moshi. fromJson reads constraints
 * through a list adapter that handles each element as an AuthHoursConstraint, reads phoneNumber as
 * a nullable string, and builds the report from both. toJson writes the same two keys in that
 * order.
 */
package com.selsano.core.model.caregiver.network.selfschedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class AuthorizationReportJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthorizationReport>() {
  /**
   * Index 0 is constraints and 1 is phoneNumber, and the when in fromJson must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("constraints", "phoneNumber")

  /**
   * Types.newParameterizedType builds the List<AuthHoursConstraint> type so Moshi can resolve a
   * list adapter for it. The last argument only names the field in error messages.
   */
  private val nullableListOfAuthHoursConstraintAdapter: JsonAdapter<List<AuthHoursConstraint>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AuthHoursConstraint::class.java),
      emptySet(), "constraints")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "phoneNumber")

  /**
   * The capacity of 41 is the 21 + 19 + 1 characters of the label.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AuthorizationReport").append(')') }

  public override fun fromJson(reader: JsonReader): AuthorizationReport {
    var constraints: List<AuthHoursConstraint>? = null
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> constraints = nullableListOfAuthHoursConstraintAdapter.fromJson(reader)
        1 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AuthorizationReport(
        constraints = constraints,
        phoneNumber = phoneNumber,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AuthorizationReport?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("constraints")
    nullableListOfAuthHoursConstraintAdapter.toJson(writer, value_.constraints)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }
}
