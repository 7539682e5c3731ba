/*
 * Converts JSON objects to and from Alert. Both fields are optional, so a missing key or a JSON
 * null leaves the value null, and an empty object {} yields Alert(null, null) without throwing.
 * Unknown keys are consumed and ignored, and a repeated key keeps its last value.
 */
package com.selsano.core.model.shared.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AlertJsonAdapter(moshi: Moshi) : JsonAdapter<Alert>() {
  private val options: JsonReader.Options = JsonReader.Options.of("body", "title")

  /**
   * One nullable String adapter serves both body and title, since they share a type.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "body")

  override fun toString(): String = "GeneratedJsonAdapter(Alert)"

  override fun fromJson(reader: JsonReader): Alert {
    var body: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> body = nullableStringAdapter.fromJson(reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Alert(
        body = body,
        title = title
    )
  }

  override fun toJson(writer: JsonWriter, value_: Alert?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null fields are still handed to the writer, and its serializeNulls setting decides whether
    // the key appears.
    writer.name("body")
    nullableStringAdapter.toJson(writer, value_.body)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
