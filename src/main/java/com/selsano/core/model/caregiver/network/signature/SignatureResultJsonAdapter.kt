/*
 * Converts between JSON objects and SignatureResult values with Moshi, handling one nullable
 * status string through a String adapter obtained from the Moshi instance given to the
 * constructor. fromJson walks the object once, matches each name against a prebuilt options list
 * and discards unrecognised names; toJson writes the status name followed by its value.
 */
package com.selsano.core.model.caregiver.network.signature

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SignatureResultJsonAdapter(moshi: Moshi) : JsonAdapter<SignatureResult>() {

  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "status")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SignatureResult").append(')')
  }

  override fun fromJson(reader: JsonReader): SignatureResult {
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null and an absent status key both leave status null, so the resulting
        // SignatureResult cannot tell the two apart.
        0 -> status = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SignatureResult(
        status = status,
    )
  }

  override fun toJson(writer: JsonWriter, value_: SignatureResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
