/*
 * Parses and writes SignedSignatureMetadata JSON objects through Moshi, delegating each field to
 * an adapter for its type: String, the SignatureTypes enum and OffsetDateTime. fromJson gathers
 * fields into locals in any order and skips unknown names. After the object closes, it checks that
 * all six required fields arrived. Whether signatureImageFileName was seen decides between the
 * plain constructor and a reflective call to the Kotlin defaults constructor. toJson writes all
 * seven fields in a fixed order.
 */
package com.selsano.core.model.caregiver.network.signature

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class SignedSignatureMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<SignedSignatureMetadata>() {

  private val options: JsonReader.Options = JsonReader.Options.of("bookingId", "signatureType",
      "signatureTime", "signatureText", "signatureStartTime", "signatureEndTime",
      "signatureImageFileName")

  /**
   * This one String adapter serves both bookingId and signatureText; the name passed is just the
   * first field it serves.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bookingId")

  private val signatureTypesAdapter: JsonAdapter<SignatureTypes> =
      moshi.adapter(SignatureTypes::class.java, emptySet(), "signatureType")

  /**
   * Shared by all three timestamp fields; the Moshi instance must be able to supply an
   * OffsetDateTime adapter or this lookup fails when the adapter is constructed.
   */
  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "signatureTime")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "signatureImageFileName")

  @Volatile
  private var constructorRef: Constructor<SignedSignatureMetadata>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SignedSignatureMetadata").append(')')
  }

  override fun fromJson(reader: JsonReader): SignedSignatureMetadata {
    var bookingId: String? = null
    var signatureType: SignatureTypes? = null
    var signatureTime: OffsetDateTime? = null
    var signatureText: String? = null
    var signatureStartTime: OffsetDateTime? = null
    var signatureEndTime: OffsetDateTime? = null
    var signatureImageFileName: String? = null
    // Bit i set means parameter i was not supplied and should take its default; -1 starts with
    // every bit set. Only bit 6, for signatureImageFileName, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bookingId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingId",
            "bookingId", reader)
        1 -> signatureType = signatureTypesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signatureType", "signatureType", reader)
        2 -> signatureTime = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signatureTime", "signatureTime", reader)
        3 -> signatureText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signatureText", "signatureText", reader)
        4 -> signatureStartTime = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signatureStartTime", "signatureStartTime", reader)
        5 -> signatureEndTime = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signatureEndTime", "signatureEndTime", reader)
        6 -> {
          signatureImageFileName = nullableStringAdapter.fromJson(reader)
          // Clearing bit 6 records that the key appeared, even with a JSON null, so the value read
          // is passed instead of the constructor default.
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: when signatureImageFileName is present, mask0 becomes -1 and 0xffffffbf, which is
    // 0xffffffbf, so no default is needed and the ordinary constructor runs. When it is absent,
    // mask0 stays -1 and the reflective path below is taken.
    if (mask0 == 0xffffffbf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SignedSignatureMetadata(
          bookingId = bookingId ?: throw Util.missingProperty("bookingId", "bookingId", reader),
          signatureType = signatureType ?: throw Util.missingProperty("signatureType",
              "signatureType", reader),
          signatureTime = signatureTime ?: throw Util.missingProperty("signatureTime",
              "signatureTime", reader),
          signatureText = signatureText ?: throw Util.missingProperty("signatureText",
              "signatureText", reader),
          signatureStartTime = signatureStartTime ?: throw Util.missingProperty("signatureStartTime",
              "signatureStartTime", reader),
          signatureEndTime = signatureEndTime ?: throw Util.missingProperty("signatureEndTime",
              "signatureEndTime", reader),
          signatureImageFileName = signatureImageFileName,
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    val localConstructor: Constructor<SignedSignatureMetadata> = this.constructorRef ?:
        SignedSignatureMetadata::class.java.getDeclaredConstructor(String::class.java, SignatureTypes::class.java, OffsetDateTime::class.java, String::class.java, OffsetDateTime::class.java, OffsetDateTime::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments follow the synthetic constructor's order: the seven fields, then mask0 telling it
    // which parameters to default, then null for the DefaultConstructorMarker slot. Missing
    // required fields still throw before the call is made.
    return localConstructor.newInstance(
        bookingId ?: throw Util.missingProperty("bookingId", "bookingId", reader),
        signatureType ?: throw Util.missingProperty("signatureType", "signatureType", reader),
        signatureTime ?: throw Util.missingProperty("signatureTime", "signatureTime", reader),
        signatureText ?: throw Util.missingProperty("signatureText", "signatureText", reader),
        signatureStartTime ?: throw Util.missingProperty("signatureStartTime", "signatureStartTime", reader),
        signatureEndTime ?: throw Util.missingProperty("signatureEndTime", "signatureEndTime", reader),
        signatureImageFileName,
        mask0,
        null,
    )
  }

  /**
   * Fields are written in declaration order. A null signatureImageFileName goes through the
   * nullable adapter, so whether its name appears in the output depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: SignedSignatureMetadata?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bookingId")
    stringAdapter.toJson(writer, value_.bookingId)
    writer.name("signatureType")
    signatureTypesAdapter.toJson(writer, value_.signatureType)
    writer.name("signatureTime")
    offsetDateTimeAdapter.toJson(writer, value_.signatureTime)
    writer.name("signatureText")
    stringAdapter.toJson(writer, value_.signatureText)
    writer.name("signatureStartTime")
    offsetDateTimeAdapter.toJson(writer, value_.signatureStartTime)
    writer.name("signatureEndTime")
    offsetDateTimeAdapter.toJson(writer, value_.signatureEndTime)
    writer.name("signatureImageFileName")
    nullableStringAdapter.toJson(writer, value_.signatureImageFileName)
    writer.endObject()
  }
}
