/*
 * Converts EditNoteFormPerson to and from a JSON object with the keys userId, profileId,
 * profileType and name. The options table fixes the index each key maps to in fromJson, so its
 * order must match the when branches. Two String adapters from the same Moshi instance split the
 * optional fields (userId, profileId) from the required ones (profileType, name).
 */
package com.selsano.core.model.office.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EditNoteFormPersonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EditNoteFormPerson>() {
  /**
   * selectName returns the index in this list: 0 userId, 1 profileId, 2 profileType, 3 name.
   * Reordering the list without changing the when breaks decoding.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "profileId",
      "profileType", "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "profileType")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EditNoteFormPerson").append(')') }

  public override fun fromJson(reader: JsonReader): EditNoteFormPerson {
    var userId: String? = null
    var profileId: String? = null
    var profileType: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId = nullableStringAdapter.fromJson(reader)
        1 -> profileId = nullableStringAdapter.fromJson(reader)
        // A JSON null for a required field fails here at once, while an absent key is caught only
        // after the loop by missingProperty.
        2 -> profileType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("profileType", "profileType", reader)
        3 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key keeps the last value read. For example, {"profileType":"a","name":"b"} yields
    // an object whose userId and profileId are null.
    return EditNoteFormPerson(
        userId = userId,
        profileId = profileId,
        profileType = profileType ?: throw Util.missingProperty("profileType", "profileType",
            reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EditNoteFormPerson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("profileId")
    nullableStringAdapter.toJson(writer, value_.profileId)
    writer.name("profileType")
    stringAdapter.toJson(writer, value_.profileType)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
