/*
 * Converts CaregiverFormTemplate to and from a JSON object with four string fields through Moshi.
 * fromJson matches each key to an index in options, reads its value with the shared string
 * adapter, and builds the object only after the whole JSON object is read. toJson writes the
 * fields in the fixed order title, formNum, cgIdForCreation, geoCity.
 */
package com.selsano.core.model.caregiver.network.form.template

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CaregiverFormTemplateJsonAdapter(moshi: Moshi) : JsonAdapter<CaregiverFormTemplate>() {
  /**
   * Indices 0 to 3 follow this key order, and the when branches in fromJson rely on it, so
   * reordering keys here means changing those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "formNum",
      "cgIdForCreation", "geoCity")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CaregiverFormTemplate").append(')') }

  public override fun fromJson(reader: JsonReader): CaregiverFormTemplate {
    var title: String? = null
    var formNum: String? = null
    var cgIdForCreation: String? = null
    var geoCity: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in options, so unknown fields are skipped rather than
      // rejected. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> formNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formNum",
            "formNum", reader)
        2 -> cgIdForCreation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "cgIdForCreation", "cgIdForCreation", reader)
        3 -> geoCity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("geoCity",
            "geoCity", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws missingProperty. An explicit JSON
    // null was already rejected by unexpectedNull above.
    return CaregiverFormTemplate(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        formNum = formNum ?: throw Util.missingProperty("formNum", "formNum", reader),
        cgIdForCreation = cgIdForCreation ?: throw Util.missingProperty("cgIdForCreation",
            "cgIdForCreation", reader),
        geoCity = geoCity ?: throw Util.missingProperty("geoCity", "geoCity", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CaregiverFormTemplate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("formNum")
    stringAdapter.toJson(writer, value_.formNum)
    writer.name("cgIdForCreation")
    stringAdapter.toJson(writer, value_.cgIdForCreation)
    writer.name("geoCity")
    stringAdapter.toJson(writer, value_.geoCity)
    writer.endObject()
  }
}
