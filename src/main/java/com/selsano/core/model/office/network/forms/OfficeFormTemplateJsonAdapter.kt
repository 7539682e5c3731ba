/*
 * Converts OfficeFormTemplate to and from a JSON object with required "title" and "formNum"
 * strings. Both must be present and non-null, other keys are skipped, and output always writes
 * title and then formNum.
 */
package com.selsano.core.model.office.network.forms

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OfficeFormTemplateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OfficeFormTemplate>() {
  /**
   * Index 0 is title and index 1 is formNum, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "formNum")

  /**
   * Shared by both fields; the "title" argument only labels lookup errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * 40 = 21 for "GeneratedJsonAdapter(" + 18 for "OfficeFormTemplate" + 1 for ")".
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("OfficeFormTemplate").append(')') }

  override fun fromJson(reader: JsonReader): OfficeFormTemplate {
    var title: String? = null
    var formNum: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        // For example, {"title":"A","formNum":null} throws here even though title is valid.
        1 -> formNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formNum", "formNum", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both keys are missing, title is checked first, so the error names title.
    return OfficeFormTemplate(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        formNum = formNum ?: throw Util.missingProperty("formNum", "formNum", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OfficeFormTemplate?) {
    // A null input is rejected; wrap this adapter with nullSafe() to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("formNum")
    stringAdapter.toJson(writer, value_.formNum)
    writer.endObject()
  }
}
