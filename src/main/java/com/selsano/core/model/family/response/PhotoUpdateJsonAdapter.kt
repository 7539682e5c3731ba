/*
 * Converts PhotoUpdate to and from JSON. fromJson matches keys against the options table into two
 * locals and builds the object after the closing brace. toJson writes both keys in a fixed order.
 */
package com.selsano.core.model.family.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PhotoUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<PhotoUpdate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("note", "url")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "note")

  public override fun fromJson(reader: JsonReader): PhotoUpdate {
    var note: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is note and 1 is url, following the options order; any other key gives -1. A
      // missing key leaves its value null.
      when (reader.selectName(options)) {
        0 -> note = nullableStringAdapter.fromJson(reader)
        1 -> url = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PhotoUpdate(
        note = note,
        url = url
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PhotoUpdate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Moshi's writer drops a null note or url together with its name unless serializeNulls is
    // enabled.
    writer.beginObject()
    writer.name("note")
    nullableStringAdapter.toJson(writer, value_.note)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  /**
   * 33 is 21 for the prefix, 11 for PhotoUpdate and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PhotoUpdate").append(')') }
}
