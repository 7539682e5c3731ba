/*
 * Converts CheckOut objects to and from JSON objects with the keys success, t, signature,
 * caregiverSignature and coords, and hands each value to an adapter obtained from the supplied
 * Moshi. While reading, a bit mask records whether success appeared. If it did, the primary
 * constructor is called. Otherwise a reflected constructor that also takes the mask and a marker
 * argument is used, and it is cached in a volatile field after its first lookup.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckOutJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckOut>() {
  /**
   * Index order must match the when branches in fromJson: 0 success, 1 t, 2 signature, 3
   * caregiverSignature, 4 coords.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("success", "t", "signature", "caregiverSignature", "coords")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "success")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "t")

  private val nullableSignatureFieldAdapter: JsonAdapter<SignatureField?> =
      moshi.adapter(SignatureField::class.java, emptySet(), "signature")

  /**
   * The last argument only names the field in Moshi's messages; the key actually read and written
   * is coords.
   */
  private val nullableListOfDoubleAdapter: JsonAdapter<List<Double>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
          emptySet(), "coordinates")

  /**
   * Caches the reflected constructor after its first lookup; volatile so a value stored by one
   * thread is seen by others, though concurrent first calls may each look it up.
   */
  @Volatile
  private var constructorRef: Constructor<CheckOut>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("CheckOut").append(')') }

  override fun fromJson(reader: JsonReader): CheckOut {
    var success: Boolean? = null
    var timestamp: String? = null
    var signature: SignatureField? = null
    var caregiverSignature: SignatureField? = null
    var coordinates: List<Double>? = null
    // Every bit starts set; reading success clears bit 0, turning -1 into 0xfffffffe (-2), and no
    // other key changes the mask.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          success = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> timestamp = nullableStringAdapter.fromJson(reader)
        2 -> signature = nullableSignatureFieldAdapter.fromJson(reader)
        3 -> caregiverSignature = nullableSignatureFieldAdapter.fromJson(reader)
        4 -> coordinates = nullableListOfDoubleAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Without "success" in the input, the synthetic constructor applies the default value
    if (mask0 == 0xfffffffe.toInt()) {
      return CheckOut(
        success = success,
        t = timestamp,
        signature = signature,
        caregiverSignature = caregiverSignature,
        coordinates = coordinates
      )
    } else {
      val localConstructor: Constructor<CheckOut> = this.constructorRef ?:
          CheckOut::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          String::class.java, SignatureField::class.java, SignatureField::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The trailing null fills the marker parameter named in the lookup above.
      return localConstructor.newInstance(success, timestamp, signature, caregiverSignature,
          coordinates, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: CheckOut?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five keys are written in fixed order; null values are emitted or dropped according to
    // the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("success")
    nullableBooleanAdapter.toJson(writer, value.success)
    writer.name("t")
    nullableStringAdapter.toJson(writer, value.t)
    writer.name("signature")
    nullableSignatureFieldAdapter.toJson(writer, value.signature)
    writer.name("caregiverSignature")
    nullableSignatureFieldAdapter.toJson(writer, value.caregiverSignature)
    writer.name("coords")
    nullableListOfDoubleAdapter.toJson(writer, value.coordinates)
    writer.endObject()
  }
}
