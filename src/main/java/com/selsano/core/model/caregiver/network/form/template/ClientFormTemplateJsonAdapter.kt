/*
 * Converts ClientFormTemplate to and from a JSON object holding only title and formNum, using
 * Moshi's string adapter for both. fromJson accepts keys in any order, ignores unknown ones and
 * builds the object once the JSON object ends. toJson writes title, then formNum.
 */
package com.selsano.core.model.caregiver.network.form.template

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ClientFormTemplateJsonAdapter(moshi: Moshi) : JsonAdapter<ClientFormTemplate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "formNum")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ClientFormTemplate").append(')') }

  public override fun fromJson(reader: JsonReader): ClientFormTemplate {
    var title: String? = null
    var formNum: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is title and 1 is formNum, matching the order in options. A JSON null for either
      // field throws unexpectedNull at once.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> formNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formNum",
            "formNum", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required, so {"title":"A"} fails with missingProperty for formNum.
    return ClientFormTemplate(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        formNum = formNum ?: throw Util.missingProperty("formNum", "formNum", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ClientFormTemplate?) {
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
