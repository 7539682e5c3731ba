/*
 * Decodes and encodes TimelineItemCgData as a JSON object with a single fn key. Because fn is
 * nullable, an absent key and an explicit null both give null, so decoding never fails for missing
 * data, and unknown keys are skipped. Encoding always writes fn, with null when it is unset.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimelineItemCgDataJsonAdapter(moshi: Moshi) : JsonAdapter<TimelineItemCgData>() {

  private val moshi = moshi

  private val options: JsonReader.Options = JsonReader.Options.of("fn")

  override fun fromJson(reader: JsonReader): TimelineItemCgData {
    var fn: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          // Index 0 is fn. Any other key returns -1 and is skipped together with its value.
          0 -> fn = this.nullableStringAdapter.fromJson(reader)
          -1 -> {
              reader.skipName()
              reader.skipValue()
          }
      }
    }
    reader.endObject()

    return TimelineItemCgData(
        fn = fn,
    )
  }

  override fun toJson(writer: JsonWriter, value_: TimelineItemCgData?) {
    // A null value throws here. Wrapping the adapter with nullSafe writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fn")
    this.nullableStringAdapter.toJson(writer, value_.fn)
    writer.endObject()
  }

  private val nullableStringAdapter: JsonAdapter<String?> =
      this.moshi.adapter<String?>(String::class.java, emptySet(), "fn")

  /**
   * The capacity of 40 equals the label length: 21 + 18 + 1 characters.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TimelineItemCgData").append(')') }
}
