/*
 * Converts FormCreationBody to and from a JSON object with a single "formNum" key. fromJson
 * matches each key by index against options and decodes its value with the string adapter. It
 * builds the object only after endObject. toJson writes the same key back.
 */
package com.selsano.core.model.caregiver.network.form.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FormCreationBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FormCreationBody>() {
  /**
   * The index of "formNum" here (0) is what selectName returns, so the when branch in fromJson
   * must keep the same index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("formNum")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "formNum")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FormCreationBody").append(')')
    }

  public override fun fromJson(reader: JsonReader): FormCreationBody {
    var formNum: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null value throws at once; if the key appears twice, the later value wins.
        0 -> formNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formNum",
            "formNum", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached with formNum still null only when the key never appeared, so {} fails here with
    // missingProperty.
    return FormCreationBody(
        formNum = formNum ?: throw Util.missingProperty("formNum", "formNum", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FormCreationBody?) {
    // Null is refused here; to write JSON null, wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("formNum")
    stringAdapter.toJson(writer, value_.formNum)
    writer.endObject()
  }
}
