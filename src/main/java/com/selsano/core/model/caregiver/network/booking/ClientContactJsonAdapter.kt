/*
 * Converts ClientContact to and from a JSON object with optional name and phone strings, using one
 * nullable string adapter for both. An absent key and a JSON null both leave the property null,
 * and unknown keys are skipped. Writing emits both keys, and the writer's serializeNulls setting
 * decides whether nulls appear.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClientContactJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ClientContact>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "phone")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Capacity 35 equals 21 prefix characters, 13 for ClientContact and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ClientContact").append(')') }

  override fun fromJson(reader: JsonReader): ClientContact {
    var name: String? = null
    var phone: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key keeps its last value; -1 means the name is not in options, so the name and
      // its value are both skipped.
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> phone = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ClientContact(
        name = name,
        phone = phone
    )
  }

  override fun toJson(writer: JsonWriter, value: ClientContact?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value.phone)
    writer.endObject()
  }
}
