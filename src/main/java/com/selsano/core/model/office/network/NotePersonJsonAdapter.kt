/*
 * Converts a NotePerson to and from a JSON object with three optional string keys. Nothing is
 * required: a missing key and an explicit null both give null, and unknown keys are skipped.
 */
package com.selsano.core.model.office.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NotePersonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotePerson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName", "name")

  /**
   * One nullable adapter serves all three fields; "firstName" only labels lookup errors.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  /**
   * 32 = 21 for "GeneratedJsonAdapter(" + 10 for "NotePerson" + 1 for ")".
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("NotePerson").append(')') }

  override fun fromJson(reader: JsonReader): NotePerson {
    var firstName: String? = null
    var lastName: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check, so {"firstName":null} and {} both give firstName null.
        0 -> firstName = nullableStringAdapter.fromJson(reader)
        1 -> lastName = nullableStringAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value after the name keeps the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotePerson(
        firstName = firstName,
        lastName = lastName,
        name = name
    )
  }

  /**
   * Null fields reach nullableStringAdapter as JSON nulls, which a JsonWriter leaves out unless
   * serializeNulls is on.
   */
  override fun toJson(writer: JsonWriter, value_: NotePerson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
