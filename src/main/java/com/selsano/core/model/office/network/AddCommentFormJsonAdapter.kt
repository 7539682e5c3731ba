/*
 * Converts AddCommentForm to and from a JSON object with one string field, "text", using Moshi's
 * String adapter. fromJson matches key names against a fixed options table, skips any unknown key
 * and requires "text" to be present and non-null, while toJson always writes that single field.
 */
package com.selsano.core.model.office.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AddCommentFormJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddCommentForm>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AddCommentForm").append(')') }

  public override fun fromJson(reader: JsonReader): AddCommentForm {
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Index 0 is "text"; an explicit JSON null fails here, as an unexpected null, instead of
          // being treated as a missing key.
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, text is still null here and building the object throws a
    // missing-property error.
    return AddCommentForm(
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AddCommentForm?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
