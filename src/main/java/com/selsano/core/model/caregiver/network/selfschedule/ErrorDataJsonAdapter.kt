/*
 * Converts ErrorData to and from JSON through Moshi, with localizedErrorCode required. fromJson
 * fails rather than build ErrorData without that field, and toJson writes it as the only key.
 */
package com.selsano.core.model.caregiver.network.selfschedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ErrorDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ErrorData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("localizedErrorCode")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "localizedErrorCode")

  /**
   * The capacity of 31 fits the 21 + 9 + 1 characters of the label.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ErrorData").append(')') }

  public override fun fromJson(reader: JsonReader): ErrorData {
    var localizedErrorCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Because the field is non-null, an explicit JSON null is rejected here with the exception
        // from Util.unexpectedNull.
        0 -> localizedErrorCode = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("localizedErrorCode", "localizedErrorCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, the local is still null, so Util.missingProperty throws. A
    // repeated key keeps its last value.
    return ErrorData(
        localizedErrorCode = localizedErrorCode ?: throw Util.missingProperty("localizedErrorCode",
            "localizedErrorCode", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ErrorData?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("localizedErrorCode")
    stringAdapter.toJson(writer, value_.localizedErrorCode)
    writer.endObject()
  }
}
