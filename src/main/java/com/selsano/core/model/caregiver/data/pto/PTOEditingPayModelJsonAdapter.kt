/*
 * Converts PTOEditingPayModel to and from JSON, passing each value to an adapter taken from the
 * Moshi instance at construction. fromJson matches keys against a fixed options table and keeps
 * each value in a local. It also clears one bit of a mask for each key it sees. After the object
 * ends, the mask picks either the plain constructor or the Kotlin defaults constructor, which is
 * found by reflection and cached. toJson writes all five names in a fixed order.
 */
package com.selsano.core.model.caregiver.data.pto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor
import java.time.LocalDate

class PTOEditingPayModelJsonAdapter(moshi: Moshi) :
  JsonAdapter<PTOEditingPayModel>() {

  /**
   * The order here fixes the selectName results 0 to 4 used by the when branches in fromJson, so
   * both must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payByDate",
      "availablePayrollBalance", "amountToUseHours", "amountToUseMinutes",
      "usePayForUnavailability")

  private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
      moshi.adapter(LocalDate::class.java, emptySet(), "payByDate")

  private val nullableAvailablePayrollBalanceModelAdapter:
      JsonAdapter<AvailablePayrollBalanceModel?> =
      moshi.adapter(AvailablePayrollBalanceModel::class.java, emptySet(), "availablePayrollBalance")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "amountToUseHours")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "usePayForUnavailability")

  /**
   * Set by the first fromJson call that lacks a key; it is volatile so other threads see the
   * cached lookup, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PTOEditingPayModel>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PTOEditingPayModel").append(')')
  }

  override fun fromJson(reader: JsonReader): PTOEditingPayModel {
      var payByDate: LocalDate? = null
      var availablePayrollBalance: AvailablePayrollBalanceModel? = null
      var amountToUseHours: Int? = null
      var amountToUseMinutes: Int? = null
      // Starts at the model's default, so the reflective path gets a valid primitive even when the
      // key is absent.
      var usePayForUnavailability: Boolean? = false
      // All bits start set; any of bits 0 to 4 still set at the end marks a field missing from the
      // JSON, which then gets its default.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
          // An unknown key gives -1 and is skipped along with its value; a repeated key overwrites
          // the earlier value.
          when (reader.selectName(options)) {
              -1 -> {
                  reader.skipName()
                  reader.skipValue()
              }
              0 -> {
                  payByDate = nullableLocalDateAdapter.fromJson(reader)
                  // A JSON null still clears the bit, so an explicit null and a missing key both
                  // end up as null.
                  mask0 = mask0 and 0x1.inv()
              }
              1 -> {
                  availablePayrollBalance = nullableAvailablePayrollBalanceModelAdapter.fromJson(reader)
                  mask0 = mask0 and 0x2.inv()
              }
              2 -> {
                  amountToUseHours = nullableIntAdapter.fromJson(reader)
                  mask0 = mask0 and 0x4.inv()
              }
              3 -> {
                  amountToUseMinutes = nullableIntAdapter.fromJson(reader)
                  mask0 = mask0 and 0x8.inv()
              }
              4 -> {
                  // Unlike the other fields, a null here is rejected with an unexpected-null error
                  // naming the field.
                  usePayForUnavailability = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usePayForUnavailability",
                      "usePayForUnavailability", reader)
                  mask0 = mask0 and 0x10.inv()
              }
          }
      }
      reader.endObject()
      // 0xffffffe0 is -1 with the low five bits cleared, meaning all five keys were read. Example:
      // only payByDate and amountToUseHours gives -1 and not 0x1 and not 0x4 = 0xfffffffa, so the
      // reflective branch runs.
      if (mask0 == 0xffffffe0.toInt()) {
          // All parameters with defaults are set, invoke the constructor directly
          return PTOEditingPayModel(
              payByDate = payByDate,
              availablePayrollBalance = availablePayrollBalance,
              amountToUseHours = amountToUseHours,
              amountToUseMinutes = amountToUseMinutes,
              usePayForUnavailability = usePayForUnavailability!!
          )
      } else {
          // Reflectively invoke the synthetic defaults constructor (lazily looked up)
          @Suppress("UNCHECKED_CAST")
          val localConstructor: Constructor<PTOEditingPayModel> = this.constructorRef ?:
              PTOEditingPayModel::class.java.getDeclaredConstructor(LocalDate::class.java,
              AvailablePayrollBalanceModel::class.java, Int::class.javaObjectType,
              Int::class.javaObjectType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
          // mask0 tells the constructor which arguments to replace with defaults; the trailing
          // null fills the marker parameter.
          return localConstructor.newInstance(
              payByDate,
              availablePayrollBalance,
              amountToUseHours,
              amountToUseMinutes,
              usePayForUnavailability,
              mask0,
              null
          )
      }
  }

  /**
   * Names every field even when it is null; the writer's serializeNulls setting decides whether
   * null entries appear.
   */
  override fun toJson(writer: JsonWriter, value_: PTOEditingPayModel?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("payByDate")
      nullableLocalDateAdapter.toJson(writer, value_.payByDate)
      writer.name("availablePayrollBalance")
      nullableAvailablePayrollBalanceModelAdapter.toJson(writer, value_.availablePayrollBalance)
      writer.name("amountToUseHours")
      nullableIntAdapter.toJson(writer, value_.amountToUseHours)
      writer.name("amountToUseMinutes")
      nullableIntAdapter.toJson(writer, value_.amountToUseMinutes)
      writer.name("usePayForUnavailability")
      booleanAdapter.toJson(writer, value_.usePayForUnavailability)
      writer.endObject()
  }
}
