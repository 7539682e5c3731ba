/*
 * Converts SSO objects to and from JSON objects with the keys enabled, enforce and provider, using
 * Moshi. fromJson collects each key into a nullable local, skips unknown keys, and builds SSO only
 * after the object closes, so a missing or null value for any of the three keys fails with an
 * exception. toJson writes all three keys in a fixed order and refuses a null SSO.
 */
package com.selsano.core.model.dto.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SSOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SSO>() {
  /**
   * The index of each name here is the case number selectName returns in fromJson, so this order
   * must stay in step with the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "enforce", "provider")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "enabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "provider")

  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("SSO").append(')') }

  override fun fromJson(reader: JsonReader): SSO {
    var enabled: Boolean? = null
    var enforce: Boolean? = null
    var provider: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated key overwrites the earlier value; an explicit null fails at once, unlike an
          // absent key, which fails only after the loop.
          enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled",
              reader)
        }
        1 -> {
          enforce = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enforce", "enforce",
              reader)
        }
        2 -> {
          provider = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provider",
              "provider", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SSO(
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        enforce = enforce ?: throw Util.missingProperty("enforce", "enforce", reader),
        provider = provider ?: throw Util.missingProperty("provider", "provider", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SSO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("enforce")
    booleanAdapter.toJson(writer, value_.enforce)
    writer.name("provider")
    stringAdapter.toJson(writer, value_.provider)
    writer.endObject()
  }
}
