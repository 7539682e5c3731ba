/*
 * Converts Person to and from JSON. fromJson walks the object once, matching each key against a
 * fixed options table and storing the value in a local, then builds the Person at the end. toJson
 * writes all five keys in a fixed order, and one shared nullable string adapter handles every
 * field.
 */
package com.selsano.core.model.family.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PersonJsonAdapter(moshi: Moshi) : JsonAdapter<Person>() {
  /**
   * selectName returns a key's position in this list, so this order fixes the when branches 0 to 4
   * below.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("avatar", "firstName", "lastName", "gender", "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "avatar")

  public override fun fromJson(reader: JsonReader): Person {
    // Keys missing from the input leave these locals null; a key seen twice keeps its last value.
    var avatar: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var gender: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> avatar = nullableStringAdapter.fromJson(reader)
        1 -> firstName = nullableStringAdapter.fromJson(reader)
        2 -> lastName = nullableStringAdapter.fromJson(reader)
        3 -> gender = nullableStringAdapter.fromJson(reader)
        4 -> id = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed so that the next selectName sees the
          // following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Person(
        avatar = avatar,
        firstName = firstName,
        lastName = lastName,
        gender = gender,
        id = id
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Person?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value_.avatar)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  /**
   * The capacity 28 is the exact length of the result: 21 for the prefix, 6 for Person, 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Person").append(')') }
}
