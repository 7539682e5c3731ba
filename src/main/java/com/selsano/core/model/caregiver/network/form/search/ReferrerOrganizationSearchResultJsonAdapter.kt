/*
 * Converts ReferrerOrganizationSearchResult to and from JSON, using the key _id for the id
 * property. fromJson reads the keys in any order into locals and builds the result after
 * endObject, rejecting a missing or null _id or name. toJson writes _id, name, phoneNumber and
 * geoName in that order. A single nullable String adapter serves both optional fields.
 */
package com.selsano.core.model.caregiver.network.form.search

class ReferrerOrganizationSearchResultJsonAdapter(
  moshi: com.squareup.moshi.Moshi
) : com.squareup.moshi.JsonAdapter<ReferrerOrganizationSearchResult>() {
  /**
   * The JSON key here is _id, not id. Positions 0 to 3 must match the branches in fromJson.
   */
  private val options: com.squareup.moshi.JsonReader.Options =
      com.squareup.moshi.JsonReader.Options.of("_id", "name", "phoneNumber", "geoName")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "phoneNumber")

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("ReferrerOrganizationSearchResult").append(')') }

  override fun fromJson(reader: com.squareup.moshi.JsonReader): ReferrerOrganizationSearchResult {
    var id: String? = null
    var name: String? = null
    var phoneNumber: String? = null
    var geoName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Error messages name both the Kotlin property id and the JSON key _id, so a failure
        // points at the wire name.
        0 -> id = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("id", "_id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("name", "name", reader)
        // phoneNumber and geoName keep a JSON null or an absent key as null.
        2 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        3 -> geoName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required fields are checked only here, after the whole object has been read. For
    // example, an object without _id throws missingProperty for id.
    return ReferrerOrganizationSearchResult(
        id = id ?: throw com.squareup.moshi.internal.Util.missingProperty("id", "_id", reader),
        name = name ?: throw com.squareup.moshi.internal.Util.missingProperty("name", "name", reader),
        phoneNumber = phoneNumber,
        geoName = geoName
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter,
      value_: ReferrerOrganizationSearchResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The output uses _id again, so fromJson can read back what this method writes.
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("geoName")
    nullableStringAdapter.toJson(writer, value_.geoName)
    writer.endObject()
  }
}
