/*
 * Converts ReferrerOrganization values to and from JSON objects with the keys id, name and notes.
 * fromJson gathers the values in any key order and checks that the required ones are present after
 * endObject. toJson writes the three keys in a fixed order. Both methods share the String adapters
 * that are resolved from Moshi at construction.
 */
package com.selsano.core.model.caregiver.network.form.search

class ReferrerOrganizationJsonAdapter(
  moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<ReferrerOrganization>() {
  /**
   * The positions in this list (0 id, 1 name, 2 notes) are the branch numbers used in fromJson.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("id", "name", "notes")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "notes")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ReferrerOrganization").append(')') }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): ReferrerOrganization {
    var id: String? = null
    var name: String? = null
    var notes: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // id and name throw unexpectedNull on an explicit JSON null. notes accepts null.
        0 -> id = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("name", "name", reader)
        2 -> notes = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing id or name throws missingProperty, and a missing notes key leaves notes null.
    return ReferrerOrganization(
        id = id ?: throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader),
        name = name ?: throw com.squareup.moshi.internal.Util.missingProperty("name", "name", reader),
        notes = notes
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ReferrerOrganization?) {
    // A null value throws, and callers needing null output must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("notes")
    nullableStringAdapter.toJson(writer, value_.notes)
    writer.endObject()
  }
}
