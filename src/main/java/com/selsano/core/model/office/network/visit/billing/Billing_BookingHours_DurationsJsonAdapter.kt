/*
 * Reads and writes the Durations object, whose only member is liveInPayableMilliseconds, held as a
 * nullable Double. Unknown keys are skipped when reading, and writing emits that single name.
 */
package com.selsano.core.model.office.network.visit.billing

import com.selsano.core.model.office.network.visit.billing.Billing.BookingHours.Durations
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "unused")
internal class Billing_BookingHours_DurationsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Durations>() {
  private val options: JsonReader.Options = JsonReader.Options.of("liveInPayableMilliseconds")

  /**
   * javaObjectType asks for the boxed java.lang.Double, which can carry null; the primitive double
   * type could not.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "liveInPayableMilliseconds")

  override fun toString(): String = "GeneratedJsonAdapter(Billing.BookingHours.Durations)"

  override fun fromJson(reader: JsonReader): Durations {
    var liveInPayableMilliseconds: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key is absent the Durations gets null; if it repeats, the last number wins. An
        // integral value such as 3600000 arrives as 3600000.0.
        0 -> liveInPayableMilliseconds = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Durations(
        liveInPayableMilliseconds = liveInPayableMilliseconds,
    )
  }

  /**
   * As in the sibling adapters, the caller must keep a null Durations from reaching this method.
   */
  override fun toJson(writer: JsonWriter, value_: Durations?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("liveInPayableMilliseconds")
    nullableDoubleAdapter.toJson(writer, value_.liveInPayableMilliseconds)
    writer.endObject()
  }
}
