/*
 * Converts ResetPasswordRequestBody to and from a JSON object with two required strings,
 * currentPassword and newPassword. Both fields share one string adapter, so its "currentPassword"
 * label appears in errors from that adapter for either field. fromJson fills the two locals in
 * whatever order the keys arrive and skips unknown keys. It checks that both are present only
 * after endObject, so a body missing either key fails there.
 */
package com.selsano.core.model.shared.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ResetPasswordRequestBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ResetPasswordRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("currentPassword", "newPassword")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "currentPassword")

  /**
   * The capacity 46 is 21 for the prefix, 24 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ResetPasswordRequestBody").append(')') }

  override fun fromJson(reader: JsonReader): ResetPasswordRequestBody {
    var currentPassword: String? = null
    var newPassword: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched name in options, so 0 is currentPassword and 1
      // is newPassword. Any unlisted name gives -1, and the reader then skips both that name and
      // its value.
      when (reader.selectName(options)) {
        0 -> currentPassword = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("currentPassword", "currentPassword", reader)
        1 -> newPassword = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("newPassword", "newPassword", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResetPasswordRequestBody(
        currentPassword = currentPassword ?: throw Util.missingProperty("currentPassword",
            "currentPassword", reader),
        newPassword = newPassword ?: throw Util.missingProperty("newPassword", "newPassword",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResetPasswordRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys are always written in the order currentPassword, then newPassword, whatever order
    // they were read in.
    writer.beginObject()
    writer.name("currentPassword")
    stringAdapter.toJson(writer, value_.currentPassword)
    writer.name("newPassword")
    stringAdapter.toJson(writer, value_.newPassword)
    writer.endObject()
  }
}
