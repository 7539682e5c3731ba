/*
 * Converts LocationValidation to and from a JSON object with status, code, inFence and time.
 * fromJson reads the fields into locals and uses mask0 only for time, the one parameter with a
 * default. When time is absent, it calls the defaults constructor by reflection, cached in
 * constructorRef, so the object gets its own current-time default. toJson writes all four names in
 * order.
 */
package com.selsano.client.model.network.requests.booking

import com.selsano.core.model.caregiver.consts.booking.CheckInOutErrorCode
import com.selsano.core.model.caregiver.consts.booking.CheckInOutValidationStatus
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class LocationValidationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocationValidation>() {
  /**
   * Indices 0 to 3 from selectName map to status, code, inFence and time in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "code", "inFence",
      "time")

  private val checkInOutValidationStatusAdapter: JsonAdapter<CheckInOutValidationStatus> =
      moshi.adapter(CheckInOutValidationStatus::class.java, emptySet(), "status")

  private val nullableCheckInOutErrorCodeAdapter: JsonAdapter<CheckInOutErrorCode?> =
      moshi.adapter(CheckInOutErrorCode::class.java, emptySet(), "code")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "inFence")

  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "time")

  @Volatile
  private var constructorRef: Constructor<LocationValidation>? = null

  /**
   * 40 is the exact length: a 21-character prefix, the 18-character class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LocationValidation").append(')') }

  override fun fromJson(reader: JsonReader): LocationValidation {
    var status: CheckInOutValidationStatus? = null
    var code: CheckInOutErrorCode? = null
    var inFence: Boolean? = null
    var time: Date? = null
    // Only bit 3, for time, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> status = checkInOutValidationStatusAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("status", "status", reader)
        // code and inFence have no defaults, so they touch no mask bit. Both an absent field and a
        // JSON null leave them null.
        1 -> code = nullableCheckInOutErrorCodeAdapter.fromJson(reader)
        2 -> inFence = nullableBooleanAdapter.fromJson(reader)
        3 -> {
          // Unlike code, a JSON null time throws instead of falling back to the default.
          time = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // mask0 equals 0xfffffff7 exactly when time was read, which makes time!! non-null. Otherwise
    // it stays -1 and the reflective branch runs.
    return if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      LocationValidation(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        code = code,
        inFence = inFence,
        time = time!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<LocationValidation> = this.constructorRef ?:
          LocationValidation::class.java.getDeclaredConstructor(CheckInOutValidationStatus::class.java,
          CheckInOutErrorCode::class.java, Boolean::class.javaObjectType, Date::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Passing mask0 with bit 3 set makes the defaults constructor ignore the null time and
      // compute its default instead.
      localConstructor.newInstance(
          status ?: throw Util.missingProperty("status", "status", reader),
          code,
          inFence,
          time,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: LocationValidation?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    checkInOutValidationStatusAdapter.toJson(writer, value.status)
    writer.name("code")
    nullableCheckInOutErrorCodeAdapter.toJson(writer, value.code)
    writer.name("inFence")
    nullableBooleanAdapter.toJson(writer, value.inFence)
    writer.name("time")
    // dateAdapter does not accept null, and a constructed object always has a non-null time.
    dateAdapter.toJson(writer, value.time)
    writer.endObject()
  }
}
