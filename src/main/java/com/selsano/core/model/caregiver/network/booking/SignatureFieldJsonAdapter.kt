/*
 * Reads and writes SignatureField as a JSON object with one optional file key, and hands the value
 * to a Moshi adapter for AWSFile. Decoding accepts a missing or null file and leaves it null, and
 * it skips any other key. Encoding always writes the file key, even when the value is null.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SignatureFieldJsonAdapter(moshi: Moshi) : JsonAdapter<SignatureField>() {

  private val moshi = moshi

  private val options: JsonReader.Options = JsonReader.Options.of("file")

  override fun fromJson(reader: JsonReader): SignatureField {
    var file: AWSFile? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          // Index 0 is file, the only name in options.
          0 -> file = this.fileAdapter.fromJson(reader)
          -1 -> {
              // Other keys are skipped along with their values so that reading stays aligned.
              reader.skipName()
              reader.skipValue()
          }
      }
    }
    reader.endObject()

    return SignatureField(
        file = file,
    )
  }

  override fun toJson(writer: JsonWriter, value_: SignatureField?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("file")
    this.fileAdapter.toJson(writer, value_.file)
    writer.endObject()
  }

  private val fileAdapter: JsonAdapter<AWSFile?> =
      this.moshi.adapter<AWSFile?>(AWSFile::class.java, emptySet(), "file")

  /**
   * The capacity of 36 equals the label length: 21 + 14 + 1 characters.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SignatureField").append(')') }
}
