/*
 * Reads and writes TimelineItemTask as a JSON object keyed "t", "th", "ctrlValue", "topt" and
 * "opt", matching the property names one for one. The four string fields share one String adapter.
 * "opt" goes through a List adapter that uses the Moshi adapter for TimelineItemTaskOption, so
 * each option and its own sub-options are decoded inside this call. Fields absent from the input
 * stay null.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TimelineItemTaskJsonAdapter(moshi: Moshi) : JsonAdapter<TimelineItemTask>() {
  private val options: JsonReader.Options = JsonReader.Options.of("t", "th", "ctrlValue", "topt",
      "opt")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "t")

  /**
   * Types.newParameterizedType keeps the element type, so the list adapter decodes each element as
   * a TimelineItemTaskOption rather than as a plain map.
   */
  private val nullableListOfTimelineItemTaskOptionAdapter:
      JsonAdapter<List<TimelineItemTaskOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TimelineItemTaskOption::class.java),
      emptySet(), "opt")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("TimelineItemTask").append(')')
  }

  override fun fromJson(reader: JsonReader): TimelineItemTask {
    var t: String? = null
    var th: String? = null
    var ctrlValue: String? = null
    var topt: String? = null
    var opt: List<TimelineItemTaskOption>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> t = nullableStringAdapter.fromJson(reader)
        1 -> th = nullableStringAdapter.fromJson(reader)
        2 -> ctrlValue = nullableStringAdapter.fromJson(reader)
        3 -> topt = nullableStringAdapter.fromJson(reader)
        4 -> opt = nullableListOfTimelineItemTaskOptionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TimelineItemTask(
        t = t,
        th = th,
        ctrlValue = ctrlValue,
        topt = topt,
        opt = opt
    )
  }

  /**
   * A null task is rejected here, and callers that need null must use nullSafe(). Whether null
   * fields appear as JSON null or are dropped depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: TimelineItemTask?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("t")
    nullableStringAdapter.toJson(writer, value_.t)
    writer.name("th")
    nullableStringAdapter.toJson(writer, value_.th)
    writer.name("ctrlValue")
    nullableStringAdapter.toJson(writer, value_.ctrlValue)
    writer.name("topt")
    nullableStringAdapter.toJson(writer, value_.topt)
    writer.name("opt")
    nullableListOfTimelineItemTaskOptionAdapter.toJson(writer, value_.opt)
    writer.endObject()
  }
}
