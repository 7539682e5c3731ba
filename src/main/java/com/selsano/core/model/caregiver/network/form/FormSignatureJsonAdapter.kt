/*
 * Reads and writes a FormSignature as a JSON object with five keys, leaving out the transient
 * signatureFile. fromJson scans the object into locals, requires only signatureId to be non-null,
 * and records in a bit mask whether coords appeared, since coords has a constructor default. When
 * it did, the plain constructor is called; otherwise a reflective default-argument constructor,
 * cached in a volatile field, supplies the defaults. toJson writes all five keys in a fixed order.
 */
package com.selsano.core.model.caregiver.network.form

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.File
import java.lang.reflect.Constructor
import java.util.Date

class FormSignatureJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FormSignature>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "signatureId",
      "signerName",
      "signatureInstruction",
      "signedDate",
      "coords")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "signatureId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "signerName")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "signedDate")

  @Volatile
  private var constructorRef: Constructor<FormSignature>? = null

  override fun toString(): String {
    // 35 is the exact length: 21 prefix characters, 13 for FormSignature and the closing
    // parenthesis.
    return buildString(35) {
        append("GeneratedJsonAdapter(").append("FormSignature").append(')')
      }
  }

  override fun fromJson(reader: JsonReader): FormSignature {
    var signatureId: String? = null
    var signerName: String? = null
    var signatureInstruction: String? = null
    var signedDate: Date? = null
    var coords: String? = null
    // Bit 4 stands for coords and bit 5 for signatureFile; only bit 4 is ever cleared, so
    // signatureFile always takes its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          signatureId = stringAdapter.fromJson(reader)
          if (signatureId == null) {
            throw Util.unexpectedNull("signatureId", "signatureId", reader)
          }
        }
        1 -> signerName = nullableStringAdapter.fromJson(reader)
        2 -> signatureInstruction = nullableStringAdapter.fromJson(reader)
        3 -> signedDate = nullableDateAdapter.fromJson(reader)
        4 -> {
          // A present key clears the bit even when its value is null, so "coords": null yields
          // null, while a missing key yields the constructor default of an empty string.
          coords = nullableStringAdapter.fromJson(reader)
          // $mask is 0b11111111111101111
          mask = mask and 0xffffffef.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // $mask has the bit of coords cleared
    if (mask == -17) {
      @Suppress("UNCHECKED_CAST")
      return FormSignature(
          signatureId = signatureId ?: throw Util.missingProperty("signatureId", "signatureId",
              reader),
          signerName = signerName,
          signatureInstruction = signatureInstruction,
          signedDate = signedDate,
          coords = coords
      )
    }
    // Reached when coords is missing, with mask still -1; the synthetic constructor takes the six
    // values, the mask and a marker slot, and the null passed for signatureFile is replaced by its
    // default.
    val localConstructor: Constructor<FormSignature> = this.constructorRef ?:
        FormSignature::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Date::class.java, String::class.java, File::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        signatureId ?: throw Util.missingProperty("signatureId", "signatureId", reader),
        signerName,
        signatureInstruction,
        signedDate,
        coords,
        null,
        mask,
        /* DefaultConstructorMarker */ null)
  }

  override fun toJson(writer: JsonWriter, value: FormSignature?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("signatureId")
    stringAdapter.toJson(writer, value.signatureId)
    writer.name("signerName")
    nullableStringAdapter.toJson(writer, value.signerName)
    writer.name("signatureInstruction")
    nullableStringAdapter.toJson(writer, value.signatureInstruction)
    writer.name("signedDate")
    nullableDateAdapter.toJson(writer, value.signedDate)
    writer.name("coords")
    nullableStringAdapter.toJson(writer, value.coords)
    writer.endObject()
  }
}
