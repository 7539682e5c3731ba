/*
 * Converts NoteDetailsPerson to and from a JSON object whose keys match the property names.
 * profileType is the only required field, so it alone can fail parsing, either with unexpectedNull
 * or with missingProperty. The other seven keys may be absent or null, and both cases give null.
 */
package com.selsano.core.model.office.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NoteDetailsPersonJsonAdapter(moshi: Moshi) : JsonAdapter<NoteDetailsPerson>() {
  /**
   * selectName returns indexes in this order, and the when branches in fromJson are numbered to
   * match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "profileId",
      "profileType", "firstName", "lastName", "name", "avatarUrl", "phoneNumber")

  /**
   * Both adapters come from the same String lookup. They differ only in declared nullability:
   * results from this one are stored as they are, while the non-null one's result is checked by
   * its caller.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "userId")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "profileType")

  /**
   * 21 characters for "GeneratedJsonAdapter(", 17 for "NoteDetailsPerson" and 1 for ')' make 39.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("NoteDetailsPerson").append(')') }

  override fun fromJson(reader: JsonReader): NoteDetailsPerson {
    var userId: String? = null
    var profileId: String? = null
    var profileType: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var name: String? = null
    var avatarUrl: String? = null
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, the last value wins, and a JSON null here simply stores null.
        0 -> userId = nullableStringAdapter.fromJson(reader)
        1 -> profileId = nullableStringAdapter.fromJson(reader)
        // An explicit null for profileType fails immediately, even though the other fields accept
        // null.
        2 -> profileType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileType",
            "profileType", reader)
        3 -> firstName = nullableStringAdapter.fromJson(reader)
        4 -> lastName = nullableStringAdapter.fromJson(reader)
        5 -> name = nullableStringAdapter.fromJson(reader)
        6 -> avatarUrl = nullableStringAdapter.fromJson(reader)
        7 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only profileType can be missing at this point; every other field defaults to null when its
    // key never appeared.
    return NoteDetailsPerson(
        userId = userId,
        profileId = profileId,
        profileType = profileType ?: throw Util.missingProperty("profileType", "profileType", reader),
        firstName = firstName,
        lastName = lastName,
        name = name,
        avatarUrl = avatarUrl,
        phoneNumber = phoneNumber
    )
  }

  /**
   * A null value throws, so nullable NoteDetailsPerson fields, such as those in NoteDetails, need
   * a nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value: NoteDetailsPerson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight keys are written in a fixed order, and nullable fields are passed straight to the
    // nullable adapter.
    writer.beginObject()
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value.userId)
    writer.name("profileId")
    nullableStringAdapter.toJson(writer, value.profileId)
    writer.name("profileType")
    stringAdapter.toJson(writer, value.profileType)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value.lastName)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("avatarUrl")
    nullableStringAdapter.toJson(writer, value.avatarUrl)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value.phoneNumber)
    writer.endObject()
  }
}
