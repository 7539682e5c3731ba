/*
 * Reads and writes AuthenticationToken with Moshi's streaming API, mapping the JSON keys authToken
 * and token onto its two nullable string fields. Reading consumes one object and skips unknown
 * keys. It never fails on absent fields, which stay null.
 */
package com.selsano.core.model.dto.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthenticationTokenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthenticationToken>() {
  /**
   * Index 0 is authToken and index 1 is token, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("authToken", "token")

  /**
   * This one String adapter serves both fields, although it was requested under the authToken
   * name.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "authToken")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AuthenticationToken").append(')') }

  override fun fromJson(reader: JsonReader): AuthenticationToken {
    var authToken: String? = null
    var jwtToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Both fields accept null, and a repeated key keeps its last value.
        0 -> authToken = nullableStringAdapter.fromJson(reader)
        1 -> jwtToken = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AuthenticationToken(
        authToken = authToken,
        jwtToken = jwtToken
    )
  }

  override fun toJson(writer: JsonWriter, value_: AuthenticationToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("authToken")
    nullableStringAdapter.toJson(writer, value_.authToken)
    writer.name("token")
    // The jwtToken property is written back under the key "token", so a round trip keeps the same
    // JSON shape.
    nullableStringAdapter.toJson(writer, value_.jwtToken)
    writer.endObject()
  }
}
