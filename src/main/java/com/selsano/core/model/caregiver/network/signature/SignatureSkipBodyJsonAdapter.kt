/*
 * Reads and writes SignatureSkipBody as a JSON object with one required signatureType string.
 * fromJson scans the object's names against a prebuilt options list and skips unknown ones. It
 * builds the value only after the object closes, so a missing field is detected at the end rather
 * than during the scan. toJson writes the single field and rejects a null body instead of emitting
 * JSON null.
 */
package com.selsano.core.model.caregiver.network.signature

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignatureSkipBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SignatureSkipBody>() {

  private val options: JsonReader.Options = JsonReader.Options.of("signatureType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "signatureType")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SignatureSkipBody").append(')')
  }

  override fun fromJson(reader: JsonReader): SignatureSkipBody {
    var signatureType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for signatureType throws here at once through Util.unexpectedNull,
        // while an absent key is reported only after endObject by Util.missingProperty.
        0 -> signatureType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("signatureType",
            "signatureType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SignatureSkipBody(
        signatureType = signatureType ?: throw Util.missingProperty("signatureType",
            "signatureType", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: SignatureSkipBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("signatureType")
    stringAdapter.toJson(writer, value_.signatureType)
    writer.endObject()
  }
}
