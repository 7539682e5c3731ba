/*
 * Converts PTOCancelRequestBody to and from a JSON object with one "status" string, using a String
 * adapter obtained from the Moshi instance passed in. Reading ignores unknown keys and falls back
 * to the data class default when "status" is absent. Writing always emits "status", so a
 * serialized default body carries "cancelled".
 */
package com.lanvalio.core.network.model.caregiver.pto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PTOCancelRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PTOCancelRequestBody>() {
  /**
   * selectName returns the position of a matched name in this table, so 0 means "status" and any
   * other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * The capacity 42 is exactly the length of the resulting text.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PTOCancelRequestBody").append(')')
    }

  public override fun fromJson(reader: JsonReader): PTOCancelRequestBody {
    // Stays null only when the key never appears, which selects the default body at the end.
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated "status" key overwrites the earlier value, so the last one wins; an explicit
        // JSON null throws instead of being stored.
        0 ->
            status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
                reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only a missing key reaches the no-argument constructor here, because a null value has
    // already thrown.
    return status?.let {
      PTOCancelRequestBody(
        status = it
      )
    } ?: PTOCancelRequestBody()
  }

  public override fun toJson(writer: JsonWriter, value_: PTOCancelRequestBody?) {
    // Callers that need to write null must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
