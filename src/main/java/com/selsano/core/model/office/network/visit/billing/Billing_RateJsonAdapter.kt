/*
 * Converts a Rate, with caregiverRate, clientRate and rateType, to and from JSON. The Kotlin
 * default value is kept for any constructor parameter whose key is absent. fromJson tracks the
 * keys it saw in a bit mask. When all three appeared it calls the normal constructor; otherwise it
 * calls the constructor that takes the mask and fills in the defaults. That constructor is found
 * by reflection the first time it is needed and cached in a volatile field for later calls.
 */
package com.selsano.core.model.office.network.visit.billing

import com.selsano.core.model.office.network.visit.billing.Billing.Rate
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused")
internal class Billing_RateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Rate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("caregiverRate", "clientRate",
      "rateType")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "caregiverRate")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "rateType")

  /**
   * Volatile so that a constructor cached by one thread is visible to other threads; two threads
   * racing here may both look it up, which only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Rate>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Billing.Rate)"

  override fun fromJson(reader: JsonReader): Rate {
    var caregiverRate: Double? = null
    var clientRate: Double? = null
    var rateType: String? = null
    // Starts with every bit set, and each key seen clears its own bit: bit 0 for caregiverRate,
    // bit 1 for clientRate and bit 2 for rateType. A bit is cleared even when the value is JSON
    // null, so an explicit null is passed through rather than replaced by the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          caregiverRate = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          clientRate = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          rateType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all three low bits gives 0xfffffff8. For example, input with only clientRate clears
    // bit 1 and leaves 0xfffffffd. That takes the reflective path, where bits 0 and 2 make the
    // constructor use the defaults for caregiverRate and rateType.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are present.
      Rate(
          caregiverRate = caregiverRate,
          clientRate = clientRate,
          rateType = rateType
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<Rate> = this.constructorRef ?:
          Rate::class.java.getDeclaredConstructor(Double::class.javaObjectType,
          Double::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter; the mask tells the constructor which
      // arguments to ignore in favour of their defaults.
      localConstructor.newInstance(
          caregiverRate,
          clientRate,
          rateType,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Rate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("caregiverRate")
    nullableDoubleAdapter.toJson(writer, value_.caregiverRate)
    writer.name("clientRate")
    nullableDoubleAdapter.toJson(writer, value_.clientRate)
    writer.name("rateType")
    nullableStringAdapter.toJson(writer, value_.rateType)
    writer.endObject()
  }
}
