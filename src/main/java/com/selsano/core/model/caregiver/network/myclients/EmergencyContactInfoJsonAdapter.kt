/*
 * Converts an `EmergencyContactInfo` to and from a JSON object with the keys `name` and `phone`.
 * `fromJson` reads the keys in any order, skips unknown ones, and fails if either key is absent or
 * null. `toJson` writes both keys through a single string adapter created once from the given
 * `Moshi`.
 */
package com.selsano.core.model.caregiver.network.myclients

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class EmergencyContactInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmergencyContactInfo>() {
  @Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
  private val options: JsonReader.Options = JsonReader.Options.of("name", "phone")

  /**
   * This single adapter is used for both `name` and `phone`, since both are required strings.
   */
  @Suppress("RedundantNullableReturnType")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * The capacity 42 is the result's exact length: 21 for "GeneratedJsonAdapter(", 20 for
   * "EmergencyContactInfo" and 1 for ")".
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("EmergencyContactInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): EmergencyContactInfo {
    var name: String? = null
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // The JSON key is `phone` but the property is `phoneNumber`. Both spellings are passed so
        // error messages can show each one.
        1 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
            "phone", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either key never appeared, this throws `missingProperty`. For example, `{"name":"x"}`
    // fails on `phoneNumber`.
    return EmergencyContactInfo(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EmergencyContactInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }
}
