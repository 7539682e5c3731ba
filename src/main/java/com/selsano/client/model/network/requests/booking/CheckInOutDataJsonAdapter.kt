/*
 * Converts CheckInOutData to and from a JSON object with nine fixed names, using Moshi adapters
 * that are looked up once in the constructor. fromJson collects each field into a local and
 * records in mask0 which defaulted parameters were read. If all of them were read, it calls the
 * constructor directly. Otherwise it calls the Kotlin defaults constructor, found by reflection
 * and cached in constructorRef, so missing fields take the class defaults. toJson writes every
 * field in the same order as options.
 */
package com.selsano.client.model.network.requests.booking

import com.selsano.core.model.caregiver.consts.booking.CheckInOutType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class CheckInOutDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckInOutData>() {
  /**
   * selectName returns the position of the name in this list, so this order must match the when
   * branches in fromJson: bookingId is 0 and locationValidation is 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bookingId", "type", "time",
      "coords", "earlyLateReason", "outOfFenceReason", "timeValidation", "taskValidation",
      "locationValidation")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bookingId")

  private val checkInOutTypeAdapter: JsonAdapter<CheckInOutType> =
      moshi.adapter(CheckInOutType::class.java, emptySet(), "type")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "time")

  /**
   * Double::class.javaObjectType gives the boxed type that List<Double> elements actually have.
   */
  private val nullableListOfDoubleAdapter: JsonAdapter<List<Double>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
      emptySet(), "coords")

  /**
   * earlyLateReason and outOfFenceReason both use this one adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "earlyLateReason")

  private val nullableTimeValidationAdapter: JsonAdapter<TimeValidation?> =
      moshi.adapter(TimeValidation::class.java, emptySet(), "timeValidation")

  private val nullableTaskValidationAdapter: JsonAdapter<TaskValidation?> =
      moshi.adapter(TaskValidation::class.java, emptySet(), "taskValidation")

  private val nullableLocationValidationAdapter: JsonAdapter<LocationValidation?> =
      moshi.adapter(LocationValidation::class.java, emptySet(), "locationValidation")

  @Volatile
  private var constructorRef: Constructor<CheckInOutData>? = null

  /**
   * 36 is the exact length: a 21-character prefix, the 14-character class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CheckInOutData").append(')') }

  override fun fromJson(reader: JsonReader): CheckInOutData {
    var bookingId: String? = null
    var type: CheckInOutType? = null
    var time: OffsetDateTime? = null
    var coords: List<Double>? = null
    var earlyLateReason: String? = null
    var outOfFenceReason: String? = null
    var timeValidation: TimeValidation? = null
    var taskValidation: TaskValidation? = null
    var locationValidation: LocationValidation? = null
    // Bit n stays 1 until defaulted parameter n is read, so -1 starts every parameter as not
    // supplied.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null here throws unexpectedNull, while an absent bookingId is caught after the
        // loop by missingProperty.
        0 -> bookingId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingId",
            "bookingId", reader)
        1 -> type = checkInOutTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        2 -> {
          time = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
              reader)
          // Clearing bit 2 records that time arrived. bookingId and type clear no bit because they
          // have no defaults.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // An explicit JSON null still clears the bit, so null is stored instead of the
          // constructor default.
          coords = nullableListOfDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          earlyLateReason = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          outOfFenceReason = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          timeValidation = nullableTimeValidationAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          taskValidation = nullableTaskValidationAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          locationValidation = nullableLocationValidationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffe03 has bits 2 through 8 cleared, so this branch runs only when all seven defaulted
    // fields arrived, which also makes time!! non-null. For JSON with only bookingId, type and
    // time, mask0 is 0xfffffffb and the reflective branch runs with bits 3 to 8 set.
    return if (mask0 == 0xfffffe03.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CheckInOutData(
        bookingId = bookingId ?: throw Util.missingProperty("bookingId", "bookingId", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        time = time!!,
        coords = coords,
        earlyLateReason = earlyLateReason,
        outOfFenceReason = outOfFenceReason,
        timeValidation = timeValidation,
        taskValidation = taskValidation,
        locationValidation = locationValidation
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CheckInOutData> = this.constructorRef ?:
          CheckInOutData::class.java.getDeclaredConstructor(String::class.java,
          CheckInOutType::class.java, OffsetDateTime::class.java, List::class.java,
          String::class.java, String::class.java, TimeValidation::class.java,
          TaskValidation::class.java, LocationValidation::class.java, Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Arguments follow the looked-up signature: the nine fields, null for the Boolean parameter,
      // mask0, then the null marker. Bit 9 is never cleared, so the Boolean is always treated as
      // not supplied. time is null here only when its bit is still set.
      localConstructor.newInstance(
          bookingId ?: throw Util.missingProperty("bookingId", "bookingId", reader),
          type ?: throw Util.missingProperty("type", "type", reader),
          time,
          coords,
          earlyLateReason,
          outOfFenceReason,
          timeValidation,
          taskValidation,
          locationValidation,
          null,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CheckInOutData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bookingId")
    stringAdapter.toJson(writer, value.bookingId)
    writer.name("type")
    checkInOutTypeAdapter.toJson(writer, value.type)
    writer.name("time")
    offsetDateTimeAdapter.toJson(writer, value.time)
    // Null fields go through nullValue, so whether their names appear depends on the writer's
    // serializeNulls setting.
    writer.name("coords")
    nullableListOfDoubleAdapter.toJson(writer, value.coords)
    writer.name("earlyLateReason")
    nullableStringAdapter.toJson(writer, value.earlyLateReason)
    writer.name("outOfFenceReason")
    nullableStringAdapter.toJson(writer, value.outOfFenceReason)
    writer.name("timeValidation")
    nullableTimeValidationAdapter.toJson(writer, value.timeValidation)
    writer.name("taskValidation")
    nullableTaskValidationAdapter.toJson(writer, value.taskValidation)
    writer.name("locationValidation")
    nullableLocationValidationAdapter.toJson(writer, value.locationValidation)
    writer.endObject()
  }
}
