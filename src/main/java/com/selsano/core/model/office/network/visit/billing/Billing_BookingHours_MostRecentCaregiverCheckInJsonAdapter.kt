/*
 * Maps the caregiver check-in object, which carries just a coords list, to and from JSON. The list
 * is declared as a List of Any, so Moshi's general handling for untyped values reads its elements
 * rather than a typed adapter. Any other key in the object is skipped.
 */
package com.selsano.core.model.office.network.visit.billing

import com.selsano.core.model.office.network.visit.billing.Billing.BookingHours.MostRecentCaregiverCheckIn
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("DEPRECATION", "unused")
internal class Billing_BookingHours_MostRecentCaregiverCheckInJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MostRecentCaregiverCheckIn>() {
  private val options: JsonReader.Options = JsonReader.Options.of("coords")

  /**
   * Types.newParameterizedType builds the List<Any> type at runtime, because a plain class literal
   * cannot express a generic type.
   */
  private val nullableListOfAnyAdapter: JsonAdapter<List<Any?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
      "coords")

  override fun toString(): String =
      "GeneratedJsonAdapter(Billing.BookingHours.MostRecentCaregiverCheckIn)"

  override fun fromJson(reader: JsonReader): MostRecentCaregiverCheckIn {
    var coords: List<Any?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // With elements typed as Any, numbers come back as Double and nested objects as maps, so
        // an array like [12.5, 40] reads as 12.5 and 40.0.
        0 -> coords = nullableListOfAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MostRecentCaregiverCheckIn(
        coords = coords,
    )
  }

  /**
   * Throws rather than writing JSON null when handed a null check-in.
   */
  override fun toJson(writer: JsonWriter, value_: MostRecentCaregiverCheckIn?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coords")
    nullableListOfAnyAdapter.toJson(writer, value_.coords)
    writer.endObject()
  }
}
