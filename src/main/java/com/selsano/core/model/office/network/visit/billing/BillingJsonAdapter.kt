/*
 * Converts Billing to and from a JSON object through Moshi, handing each field to an adapter for
 * its type that is fetched once from the Moshi instance. While reading, a bit mask records which
 * of the nine optional keys appeared. When any are missing, the object is built through Kotlin's
 * synthetic defaults constructor, found by reflection, so absent fields keep their declared
 * defaults. Only rate is required. Writing emits every field in a fixed key order.
 */
package com.selsano.core.model.office.network.visit.billing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BillingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Billing>() {
  /**
   * Each key's index here matches its branch in fromJson and its mask bit: for indices 0 to 8,
   * index n clears bit 1 shl n, while rate at index 9 has no bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("adjustedPayableMilliseconds",
      "billingMilliseconds", "bookingHours", "caregiverPremiumRate", "caregiverPremiumReasons",
      "caregiverRateDisabled", "clientRateDisabled", "payableMilliseconds",
      "payableOvertimeDurationInMilliseconds", "rate")

  /**
   * Shared by both Double fields; the field name argument only labels error messages.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "adjustedPayableMilliseconds")

  /**
   * Reused for all three Long fields.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "billingMilliseconds")

  private val nullableBookingHoursAdapter: JsonAdapter<Billing.BookingHours?> =
      moshi.adapter(Billing.BookingHours::class.java, emptySet(), "bookingHours")

  private val nullableListOfCaregiverPremiumReasonsAdapter:
      JsonAdapter<List<Billing.CaregiverPremiumReasons>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Billing.CaregiverPremiumReasons::class.java),
      emptySet(), "caregiverPremiumReasons")

  /**
   * Reused for both Boolean flags.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "caregiverRateDisabled")

  /**
   * The only adapter typed non-null; a null it returns is turned into an error in fromJson.
   */
  private val rateAdapter: JsonAdapter<Billing.Rate> = moshi.adapter(Billing.Rate::class.java,
      emptySet(), "rate")

  /**
   * Cached after the first reflective lookup so later partial objects skip the search. Volatile
   * makes the cached value visible across threads; concurrent first calls may each look it up, and
   * either result serves.
   */
  @Volatile
  private var constructorRef: Constructor<Billing>? = null

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Billing").append(')')
  }

  /**
   * Collects each value into a local until endObject and skips unknown keys. Only rate must be
   * present and non-null.
   */
  override fun fromJson(reader: JsonReader): Billing {
    var adjustedPayableMilliseconds: Double? = null
    var billingMilliseconds: Long? = null
    var bookingHours: Billing.BookingHours? = null
    var caregiverPremiumRate: Double? = null
    var caregiverPremiumReasons: List<Billing.CaregiverPremiumReasons>? = null
    var caregiverRateDisabled: Boolean? = null
    var clientRateDisabled: Boolean? = null
    var payableMilliseconds: Long? = null
    var payableOvertimeDurationInMilliseconds: Long? = null
    var rate: Billing.Rate? = null
    // All 32 bits start set. Each optional key clears its own bit when read, so the bits still set
    // at the end mark fields that should take their defaults.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          adjustedPayableMilliseconds = nullableDoubleAdapter.fromJson(reader)
          // A key counts as present even when its value is JSON null, so an explicit null replaces
          // the field's default rather than falling back to it.
          mask = mask and 0x1.inv()
        }
        1 -> {
          billingMilliseconds = nullableLongAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          bookingHours = nullableBookingHoursAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          caregiverPremiumRate = nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          caregiverPremiumReasons = nullableListOfCaregiverPremiumReasonsAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          caregiverRateDisabled = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          clientRateDisabled = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          payableMilliseconds = nullableLongAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }
        8 -> {
          payableOvertimeDurationInMilliseconds = nullableLongAdapter.fromJson(reader)
          mask = mask and 0x100.inv()
        }
        // With no mask bit, a null here fails at once, and a missing key fails when the object is
        // built.
        9 -> {
          rate = rateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rate", "rate",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if all nine optional keys appear, clearing the low nine bits of -1 gives 0xFFFFFE00
    // and the primary constructor runs. If only bookingHours is missing, bit 0x4 stays set, the
    // mask differs, and the reflective branch gives bookingHours its default.
    if (mask == 0xFFFFFE00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return Billing(
         adjustedPayableMilliseconds = adjustedPayableMilliseconds,
         billingMilliseconds = billingMilliseconds,
         bookingHours = bookingHours,
         caregiverPremiumRate = caregiverPremiumRate,
         caregiverPremiumReasons = caregiverPremiumReasons,
         caregiverRateDisabled = caregiverRateDisabled,
         clientRateDisabled = clientRateDisabled,
         payableMilliseconds = payableMilliseconds,
         payableOvertimeDurationInMilliseconds = payableOvertimeDurationInMilliseconds,
         rate = rate ?: throw Util.missingProperty("rate", "rate", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          Billing::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          Long::class.javaObjectType, Billing.BookingHours::class.java, Double::class.javaObjectType,
          List::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Long::class.javaObjectType, Long::class.javaObjectType, Billing.Rate::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The lookup lists the ten field types, then the Int mask, then Moshi's constructor
          // marker, matching the shape of Kotlin's defaults constructor.
          this.constructorRef = it
      }
      // Arguments follow the field order, then the mask, then null for the marker parameter.
      return localConstructor.newInstance(
          adjustedPayableMilliseconds,
          billingMilliseconds,
          bookingHours,
          caregiverPremiumRate,
          caregiverPremiumReasons,
          caregiverRateDisabled,
          clientRateDisabled,
          payableMilliseconds,
          payableOvertimeDurationInMilliseconds,
          rate ?: throw Util.missingProperty("rate", "rate", reader),
          mask,
          null
      )
    }
  }

  /**
   * Emits all ten keys in the same order as the options list. Whether null fields appear depends
   * on the writer's serializeNulls setting. A null Billing is rejected unless this adapter is
   * wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: Billing?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adjustedPayableMilliseconds")
    nullableDoubleAdapter.toJson(writer, value_.adjustedPayableMilliseconds)
    writer.name("billingMilliseconds")
    nullableLongAdapter.toJson(writer, value_.billingMilliseconds)
    writer.name("bookingHours")
    nullableBookingHoursAdapter.toJson(writer, value_.bookingHours)
    writer.name("caregiverPremiumRate")
    nullableDoubleAdapter.toJson(writer, value_.caregiverPremiumRate)
    writer.name("caregiverPremiumReasons")
    nullableListOfCaregiverPremiumReasonsAdapter.toJson(writer, value_.caregiverPremiumReasons)
    writer.name("caregiverRateDisabled")
    nullableBooleanAdapter.toJson(writer, value_.caregiverRateDisabled)
    writer.name("clientRateDisabled")
    nullableBooleanAdapter.toJson(writer, value_.clientRateDisabled)
    writer.name("payableMilliseconds")
    nullableLongAdapter.toJson(writer, value_.payableMilliseconds)
    writer.name("payableOvertimeDurationInMilliseconds")
    nullableLongAdapter.toJson(writer, value_.payableOvertimeDurationInMilliseconds)
    writer.name("rate")
    rateAdapter.toJson(writer, value_.rate)
    writer.endObject()
  }
}
