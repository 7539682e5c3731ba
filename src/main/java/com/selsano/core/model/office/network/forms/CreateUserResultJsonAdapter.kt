/*
 * Converts CreateUserResult to and from a one-key JSON object. It fails on a null or missing
 * profileId and skips any other key.
 */
package com.selsano.core.model.office.network.forms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateUserResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateUserResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("profileId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "profileId")

  /**
   * 38 = 21 for "GeneratedJsonAdapter(" + 16 for "CreateUserResult" + 1 for ")".
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CreateUserResult").append(')') }

  override fun fromJson(reader: JsonReader): CreateUserResult {
    var profileId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // {"profileId":null} throws here, while a missing key throws only when the result is built
        // below.
        0 -> profileId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileId", "profileId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown value is skipped so the next name can be read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached with profileId still null for {} or for objects with only unknown keys, such as
    // {"other":1}, and throws.
    return CreateUserResult(
        profileId = profileId ?: throw Util.missingProperty("profileId", "profileId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateUserResult?) {
    // A null input is rejected; wrap this adapter with nullSafe() to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profileId")
    stringAdapter.toJson(writer, value_.profileId)
    writer.endObject()
  }
}
