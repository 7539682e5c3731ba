/*
 * Reads and writes AdminPermissionsResponse as a JSON object with three optional boolean keys, all
 * through one shared nullable Boolean adapter. fromJson starts each flag at null, sets it only
 * when its key matches and skips unknown keys, so a missing key and an explicit null give the same
 * result. toJson writes all three keys every time, putting null for unset flags.
 */
package com.selsano.core.model.office.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AdminPermissionsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AdminPermissionsResponse>() {
  /**
   * Position in this list is the index selectName returns, so this order must match the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bookings-editCaregiverRatePremium",
      "bookings-caregiverRates",
      "ai-copilot")

  /**
   * The boxed Boolean type is requested so that a JSON null reads as Kotlin null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "bookingsEditCaregiverRatePremium")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("AdminPermissionsResponse").append(')') }

  public override fun fromJson(reader: JsonReader): AdminPermissionsResponse {
    var bookingsEditCaregiverRatePremium: Boolean? = null
    var showCaregiverRate: Boolean? = null
    var showAICopilot: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          bookingsEditCaregiverRatePremium = nullableBooleanAdapter.fromJson(reader)
        }
        1 -> {
          showCaregiverRate = nullableBooleanAdapter.fromJson(reader)
        }
        2 -> {
          showAICopilot = nullableBooleanAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects included, so the next hasNext check
          // lands on the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdminPermissionsResponse(
        bookingsEditCaregiverRatePremium = bookingsEditCaregiverRatePremium,
        showCaregiverRate = showCaregiverRate,
        showAICopilot = showAICopilot
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AdminPermissionsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bookings-editCaregiverRatePremium")
    nullableBooleanAdapter.toJson(writer, value_.bookingsEditCaregiverRatePremium)
    writer.name("bookings-caregiverRates")
    nullableBooleanAdapter.toJson(writer, value_.showCaregiverRate)
    writer.name("ai-copilot")
    nullableBooleanAdapter.toJson(writer, value_.showAICopilot)
    writer.endObject()
  }
}
