/*
 * Converts a TimelineItemFile to and from a JSON object whose one known key, "_800", holds
 * fileData. The nested value is read and written by the TimelineItemFileData adapter taken from
 * the given Moshi.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TimelineItemFileJsonAdapter(moshi: Moshi) : JsonAdapter<TimelineItemFile>() {
  private val options: JsonReader.Options = JsonReader.Options.of("_800")

  private val nullableTimelineItemFileDataAdapter: JsonAdapter<TimelineItemFileData?> =
      moshi.adapter(TimelineItemFileData::class.java, emptySet(), "fileData")

  /**
   * Capacity 38 equals the output length: 21 characters for "GeneratedJsonAdapter(", 16 for the
   * type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("TimelineItemFile").append(')')
  }

  override fun fromJson(reader: JsonReader): TimelineItemFile {
    var fileData: TimelineItemFileData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other key. For -1 both the
      // name and its value are skipped, so unknown keys are ignored, and a missing "_800" leaves
      // fileData null.
      when (reader.selectName(options)) {
        0 -> fileData = nullableTimelineItemFileDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TimelineItemFile(
        fileData = fileData
    )
  }

  override fun toJson(writer: JsonWriter, value_: TimelineItemFile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_800")
    nullableTimelineItemFileDataAdapter.toJson(writer, value_.fileData)
    writer.endObject()
  }
}
