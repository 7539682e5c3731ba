/*
 * Converts LoginErrorResponse to and from a JSON object with Moshi. fromJson matches keys by their
 * index in options, fills nullable locals, skips unknown keys, and after endObject requires all
 * three fields. toJson writes status, code and message in that order and rejects a null instance.
 */
package com.selsano.core.model.dto.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LoginErrorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "code", "message")

  /**
   * javaPrimitiveType requests the primitive int adapter, matching the non-null status field.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "status")

  /**
   * Shared by code and message; both are required strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  /**
   * Capacity 40 is the exact length: 21 for "GeneratedJsonAdapter(", 18 for "LoginErrorResponse",
   * and 1 for ")".
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LoginErrorResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): LoginErrorResponse {
    var status: Int? = null
    var code: String? = null
    var message: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any field fails with unexpectedNull, naming the field.
        0 -> status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that never appeared fails with missingProperty. For example,
    // {"status":401,"code":"x"} throws for message.
    return LoginErrorResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoginErrorResponse?) {
    // Writing requires a non-null instance; nullSafe wrapping handles null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    intAdapter.toJson(writer, value_.status)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
