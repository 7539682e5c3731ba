/*
 * Converts a BookingHours object to and from a JSON object with four optional nested members:
 * durations, the two caregiver check entries and the original scheduled time. Each member is
 * handed to an adapter for its own type. These adapters are taken from the Moshi instance once in
 * the constructor and reused on every call. Reading fills local variables in whatever order the
 * keys arrive and builds the object only after the closing brace. Writing emits the four names in
 * a fixed order.
 */
package com.selsano.core.model.office.network.visit.billing

import com.selsano.core.model.office.network.visit.billing.Billing.BookingHours
import com.selsano.core.model.office.network.visit.billing.Billing.BookingHours.Durations
import com.selsano.core.model.office.network.visit.billing.Billing.BookingHours.MostRecentCaregiverCheckIn
import com.selsano.core.model.office.network.visit.billing.Billing.BookingHours.MostRecentCaregiverCheckOut
import com.selsano.core.model.office.network.visit.billing.Billing.BookingHours.OriginalScheduledTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "unused")
internal class Billing_BookingHoursJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookingHours>() {
  /**
   * The order of these names fixes the indices that selectName returns, and the branches in
   * fromJson rely on it: durations is 0 and originalScheduledTime is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("durations",
      "mostRecentCaregiverCheckIn", "mostRecentCaregiverCheckOut", "originalScheduledTime")

  /**
   * Looked up once per adapter instance; the last argument is the property name Moshi uses in
   * error messages for this field.
   */
  private val nullableDurationsAdapter: JsonAdapter<Durations?> =
      moshi.adapter(Durations::class.java, emptySet(), "durations")

  private val nullableMostRecentCaregiverCheckInAdapter: JsonAdapter<MostRecentCaregiverCheckIn?> =
      moshi.adapter(MostRecentCaregiverCheckIn::class.java, emptySet(),
      "mostRecentCaregiverCheckIn")

  private val nullableMostRecentCaregiverCheckOutAdapter: JsonAdapter<MostRecentCaregiverCheckOut?>
      = moshi.adapter(MostRecentCaregiverCheckOut::class.java, emptySet(),
      "mostRecentCaregiverCheckOut")

  private val nullableOriginalScheduledTimeAdapter: JsonAdapter<OriginalScheduledTime?> =
      moshi.adapter(OriginalScheduledTime::class.java, emptySet(), "originalScheduledTime")

  override fun toString(): String = "GeneratedJsonAdapter(Billing.BookingHours)"

  override fun fromJson(reader: JsonReader): BookingHours {
    var durations: Durations? = null
    var mostRecentCaregiverCheckIn: MostRecentCaregiverCheckIn? = null
    var mostRecentCaregiverCheckOut: MostRecentCaregiverCheckOut? = null
    var originalScheduledTime: OriginalScheduledTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key missing from the input leaves its variable null. A key seen twice keeps the later
      // value, because each branch simply overwrites.
      when (reader.selectName(options)) {
        0 -> durations = nullableDurationsAdapter.fromJson(reader)
        1 -> mostRecentCaregiverCheckIn = nullableMostRecentCaregiverCheckInAdapter.fromJson(reader)
        2 -> mostRecentCaregiverCheckOut =
            nullableMostRecentCaregiverCheckOutAdapter.fromJson(reader)
        3 -> originalScheduledTime = nullableOriginalScheduledTimeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards a nested object or array whole, so the loop resumes at the next
          // key.
          reader.skipValue()
        }
      }
    }
    // Must follow the loop so that the reader is left past this object for whatever the caller
    // reads next.
    reader.endObject()
    return BookingHours(
        durations = durations,
        mostRecentCaregiverCheckIn = mostRecentCaregiverCheckIn,
        mostRecentCaregiverCheckOut = mostRecentCaregiverCheckOut,
        originalScheduledTime = originalScheduledTime,
    )
  }

  /**
   * A null top-level value is rejected instead of written; null members inside the object are
   * passed on to their nested adapters.
   */
  override fun toJson(writer: JsonWriter, value_: BookingHours?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every name is written on each call, in this order, whichever fields were present when the
    // object was read.
    writer.name("durations")
    nullableDurationsAdapter.toJson(writer, value_.durations)
    writer.name("mostRecentCaregiverCheckIn")
    nullableMostRecentCaregiverCheckInAdapter.toJson(writer, value_.mostRecentCaregiverCheckIn)
    writer.name("mostRecentCaregiverCheckOut")
    nullableMostRecentCaregiverCheckOutAdapter.toJson(writer, value_.mostRecentCaregiverCheckOut)
    writer.name("originalScheduledTime")
    nullableOriginalScheduledTimeAdapter.toJson(writer, value_.originalScheduledTime)
    writer.endObject()
  }
}
