/*
 * Has the same shape as the check-in adapter, but for MostRecentCaregiverCheckOut. The object
 * holds one coords key, kept as a List of untyped values and read and written through one list
 * adapter.
 */
package com.selsano.core.model.office.network.visit.billing

import com.selsano.core.model.office.network.visit.billing.Billing.BookingHours.MostRecentCaregiverCheckOut
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("DEPRECATION", "unused")
internal class Billing_BookingHours_MostRecentCaregiverCheckOutJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MostRecentCaregiverCheckOut>() {
  private val options: JsonReader.Options = JsonReader.Options.of("coords")

  /**
   * Obtained with a List type built at runtime; converting each element is left to Moshi's
   * handling of Any.
   */
  private val nullableListOfAnyAdapter: JsonAdapter<List<Any?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
      "coords")

  override fun toString(): String =
      "GeneratedJsonAdapter(Billing.BookingHours.MostRecentCaregiverCheckOut)"

  override fun fromJson(reader: JsonReader): MostRecentCaregiverCheckOut {
    var coords: List<Any?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent coords key leaves the field null. An empty array is different and yields an
        // empty list.
        0 -> coords = nullableListOfAnyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MostRecentCaregiverCheckOut(
        coords = coords,
    )
  }

  override fun toJson(writer: JsonWriter, value_: MostRecentCaregiverCheckOut?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coords")
    // The list goes back out through the same adapter, so values that were read as Double are
    // written as JSON numbers again.
    nullableListOfAnyAdapter.toJson(writer, value_.coords)
    writer.endObject()
  }
}
