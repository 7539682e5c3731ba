/*
 * Converts JSON objects with four string keys to and from EVVWarningResponse. fromJson walks the
 * object once and matches each key by its index in options. Each matched value is stored in a
 * nullable local, and unknown keys are skipped along with their values. After endObject, every
 * field must have been set, so a key that is absent or holds JSON null fails the read. toJson
 * writes the four keys in declaration order and throws on a null value.
 */
package com.lanvalio.core.network.model.office.evv

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EVVWarningResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EVVWarningResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "warningType", "title", "description")
  /**
   * This one String adapter serves all four properties, so the four fields share the same string
   * handling.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EVVWarningResponse").append(')') }

  public override fun fromJson(reader: JsonReader): EVVWarningResponse {
    var id: String? = null
    var warningType: String? = null
    var title: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one, because each branch just
      // reassigns its local.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> warningType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("warningType",
            "warningType", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The fields are checked in declaration order, so when several keys are missing the error
    // names the first one, "id".
    return EVVWarningResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        warningType = warningType ?: throw Util.missingProperty("warningType", "warningType", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description", reader)
    )
  }

  /**
   * A null value is rejected instead of written as JSON null, so callers needing nullable output
   * must use nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: EVVWarningResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("warningType")
    stringAdapter.toJson(writer, value_.warningType)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
