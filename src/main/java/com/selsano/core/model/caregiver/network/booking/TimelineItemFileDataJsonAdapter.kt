/*
 * Converts TimelineItemFileData to and from a JSON object with a single k key. Reading matches
 * only k and leaves it null when the key is absent or null. Every other key is skipped along with
 * its value. Writing always emits k, with null when unset, and rejects a null object.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimelineItemFileDataJsonAdapter(moshi: Moshi) : JsonAdapter<TimelineItemFileData>() {

  private val moshi = moshi

  private val options: JsonReader.Options = JsonReader.Options.of("k")

  override fun fromJson(reader: JsonReader): TimelineItemFileData {
    var k: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          // An explicit null is accepted and stored as null, with no error.
          0 -> k = this.nullableStringAdapter.fromJson(reader)
          -1 -> {
              // An index of -1 means the key is unknown. Skipping both the name and the value
              // keeps the reader aligned.
              reader.skipName()
              reader.skipValue()
          }
      }
    }
    reader.endObject()

    return TimelineItemFileData(
        k = k,
    )
  }

  override fun toJson(writer: JsonWriter, value_: TimelineItemFileData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("k")
    this.nullableStringAdapter.toJson(writer, value_.k)
    writer.endObject()
  }

  private val nullableStringAdapter: JsonAdapter<String?> =
      this.moshi.adapter<String?>(String::class.java, emptySet(), "k")

  /**
   * The capacity of 42 equals the label length: 21 + 20 + 1 characters.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("TimelineItemFileData").append(')') }
}
