/*
 * Converts CaregiverAvailability to and from a JSON object. fromJson reads keys in any order and
 * hands each value to a per-type adapter. It clears a mask bit for each key it sees. It then
 * builds the object directly when all keys arrived, or through the Kotlin defaults constructor
 * otherwise. toJson writes all three keys in a fixed order.
 */
package com.selsano.core.model.caregiver.network.availability

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Auto generated Moshi adapter for [CaregiverAvailability].
 */
public class CaregiverAvailabilityJsonAdapter(moshi: Moshi) : JsonAdapter<CaregiverAvailability>() {
  /**
   * selectName returns these indices (0 availability, 1 hoursPerWeek, 2 notes), and the when
   * branches in fromJson must match that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("availability", "hoursPerWeek",
      "notes",)

  private val listOfDailyAvailabilityAdapter: JsonAdapter<List<DailyAvailability>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DailyAvailability::class.java),
      emptySet(), "availability")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "hoursPerWeek")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "notes")

  /**
   * Caches the defaults constructor on first use; concurrent first calls may each look it up and
   * store it.
   */
  @Volatile
  private var constructorRef: Constructor<CaregiverAvailability>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CaregiverAvailability)"

  override fun fromJson(reader: JsonReader): CaregiverAvailability {
    var availability: List<DailyAvailability>? = null
    var hoursPerWeek: Double? = null
    var notes: String? = null
    // Every bit starts set, meaning use the default. Reading a key clears its bit: bit 0 for
    // availability, bit 1 for hoursPerWeek, bit 2 for notes.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null for availability throws rather than falling back to the empty
            // list; only an absent key gets the default.
            availability = listOfDailyAvailabilityAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("availability", "availability", reader)
            mask0 = mask0 and 0xfffffffe.toInt()
          }
        1 -> {
            hoursPerWeek = nullableDoubleAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffffd.toInt()
          }
        2 -> {
            notes = nullableStringAdapter.fromJson(reader)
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
    // -8 means all three low bits are cleared. For example, a body with only availability leaves
    // mask0 at -2, with bits 1 and 2 still set, so the reflective path fills hoursPerWeek and
    // notes with null.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CaregiverAvailability(
          availability = availability!!,
          hoursPerWeek = hoursPerWeek,
          notes = notes
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, which fills in the missing values
      val localConstructor: Constructor<CaregiverAvailability> = this.constructorRef ?:
          CaregiverAvailability::class.java.getDeclaredConstructor(List::class.java,
          Double::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          availability,
          hoursPerWeek,
          notes,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CaregiverAvailability?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availability")
    listOfDailyAvailabilityAdapter.toJson(writer, value_.availability)
    writer.name("hoursPerWeek")
    nullableDoubleAdapter.toJson(writer, value_.hoursPerWeek)
    writer.name("notes")
    nullableStringAdapter.toJson(writer, value_.notes)
    writer.endObject()
  }
}
