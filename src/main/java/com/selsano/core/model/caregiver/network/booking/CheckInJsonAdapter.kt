/*
 * Converts CheckIn to and from JSON, mapping the coordinates property to the key coords. fromJson
 * records in a bit mask which defaulted properties the JSON supplied. If success was supplied, it
 * calls the constructor directly. If not, it calls Kotlin's synthetic defaults constructor through
 * reflection so that success gets its declared default, and that constructor is looked up once and
 * cached.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckInJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckIn>() {
  @Volatile
  private var constructorRef: Constructor<CheckIn>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("success", "t", "coords")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "success")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "t")

  private val nullableListOfDoubleAdapter: JsonAdapter<List<Double>?> =
      moshi.adapter<List<Double>?>(Types.newParameterizedType(MutableList::class.java,
      Double::class.javaObjectType), emptySet(), "coordinates")

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("CheckIn").append(')') }

  public override fun fromJson(reader: JsonReader): CheckIn {
    var success: Boolean? = null
    var t: String? = null
    var coordinates: List<Double>? = null

    // A set bit marks a defaulted parameter that was not supplied, and only bit 0, for success, is
    // ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          success = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> t = nullableStringAdapter.fromJson(reader)
        2 -> coordinates = nullableListOfDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"success":true} clears bit 0 and gives -2 (0xfffffffe), so the direct path runs.
    // {"t":"x"} leaves -1, and the reflective path fills success with false. An explicit
    // "success":null also clears the bit, so null is kept and not replaced by false.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CheckIn(
        success = success,
        t = t,
        coordinates = coordinates
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RedundantSuppression") 
      val localConstructor: Constructor<CheckIn> = this.constructorRef ?:
          CheckIn::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          String::class.java, MutableList::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the defaults constructor which parameters to default, and the trailing null
      // fills its marker parameter.
      localConstructor.newInstance(
        success,
        t,
        coordinates,
        mask0,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CheckIn?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    nullableBooleanAdapter.toJson(writer, value_.success)
    writer.name("t")
    nullableStringAdapter.toJson(writer, value_.t)
    writer.name("coords")
    nullableListOfDoubleAdapter.toJson(writer, value_.coordinates)
    writer.endObject()
  }
}
