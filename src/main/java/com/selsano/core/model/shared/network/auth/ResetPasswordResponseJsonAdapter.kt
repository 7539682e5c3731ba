/*
 * Converts ResetPasswordResponse to and from JSON, where errorCode is the only field and it may be
 * null. Because the field is nullable, fromJson never throws over it: an absent key and an
 * explicit JSON null both yield a null errorCode. toJson always writes the errorCode name.
 */
package com.selsano.core.model.shared.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ResetPasswordResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ResetPasswordResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errorCode")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "errorCode")

  /**
   * The capacity 43 is 21 for the prefix, 21 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ResetPasswordResponse").append(')') }

  override fun fromJson(reader: JsonReader): ResetPasswordResponse {
    var errorCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, and a later null can clear an earlier code.
        0 -> errorCode = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResetPasswordResponse(
        errorCode = errorCode,
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResetPasswordResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorCode")
    // When errorCode is null, JsonWriter drops this name as well unless the writer's
    // serializeNulls setting is on.
    nullableStringAdapter.toJson(writer, value_.errorCode)
    writer.endObject()
  }
}
