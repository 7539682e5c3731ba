/*
 * Converts Referrer values to and from JSON objects with the keys id, firstName, lastName and
 * notes. fromJson reads the keys in any order into local variables and builds the Referrer only
 * after the whole object has been read. toJson always writes all four keys in one fixed order.
 * Both methods use the same two String adapters, which are taken from the Moshi instance when the
 * adapter is built.
 */
package com.selsano.core.model.caregiver.network.form.search

class ReferrerJsonAdapter(
  moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<Referrer>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the branches 0
   * to 3 in fromJson.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("id", "firstName", "lastName", "notes")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * This adapter is used only for notes, so a JSON null there is kept as null instead of being
   * rejected.
   */
  private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "notes")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Referrer").append(')') }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): Referrer {
    var id: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var notes: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Required keys throw on an explicit JSON null. If a key appears twice, the later value
        // overwrites the earlier one.
        0 -> id = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("id", "id", reader)
        1 -> firstName = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("firstName", "firstName", reader)
        2 -> lastName = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("lastName", "lastName", reader)
        3 -> notes = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are reported only after the whole object has been consumed. For
    // example, {"id":"a","firstName":"b"} fails on lastName, while an absent notes key simply
    // gives null.
    return Referrer(
        id = id ?: throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader),
        firstName = firstName ?: throw com.squareup.moshi.internal.Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw com.squareup.moshi.internal.Util.missingProperty("lastName", "lastName", reader),
        notes = notes
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: Referrer?) {
    // Nullable writes need the nullSafe wrapper. A bare null is refused here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("firstName")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value_.lastName)
    // The notes key is always named, and writing a null value is left to nullableStringAdapter and
    // the writer.
    writer.name("notes")
    nullableStringAdapter.toJson(writer, value_.notes)
    writer.endObject()
  }
}
