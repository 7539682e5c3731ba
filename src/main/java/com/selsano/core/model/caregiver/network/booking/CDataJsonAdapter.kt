/*
 * Converts CData to and from a JSON object with five optional keys, passing each value to a Moshi
 * adapter for its type. fromJson collects values into locals while scanning keys, then builds
 * CData once the object closes, and toJson writes every key in a fixed order. Both directions
 * share the same adapters, and minsAway and notes share one string adapter.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CData>() {
  /**
   * Order matters: selectName returns a position in this list, and the when branches in fromJson
   * match it by number, so notes is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("minsAway", "selectedTask",
      "caregiver", "notes", "files")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "minsAway")

  private val nullableTimelineItemTaskAdapter: JsonAdapter<TimelineItemTask?> =
      moshi.adapter<TimelineItemTask?>(TimelineItemTask::class.java, emptySet(), "selectedTask")

  private val nullableTimelineItemCgDataAdapter: JsonAdapter<TimelineItemCgData?> =
      moshi.adapter<TimelineItemCgData?>(TimelineItemCgData::class.java, emptySet(), "caregiver")

  /**
   * Built with Types.newParameterizedType so that Moshi picks an element adapter for
   * TimelineItemFile instead of treating the list as untyped.
   */
  private val nullableListOfTimelineItemFileAdapter:
      JsonAdapter<List<TimelineItemFile>?> =
      moshi.adapter<List<TimelineItemFile>?>(Types.newParameterizedType(List::class.java,
      TimelineItemFile::class.java), emptySet(), "files")

  public override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("CData").append(')') }

  public override fun fromJson(reader: JsonReader): CData {
    var minsAway: String? = null
    var selectedTask: TimelineItemTask? = null
    var caregiver: TimelineItemCgData? = null
    var notes: String? = null
    var files: List<TimelineItemFile>? = null

    reader.beginObject()
    // If a key repeats, the later value overwrites the earlier one, and a key that never appears
    // leaves its local null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> minsAway = nullableStringAdapter.fromJson(reader)
        1 -> selectedTask = nullableTimelineItemTaskAdapter.fromJson(reader)
        2 -> caregiver = nullableTimelineItemCgDataAdapter.fromJson(reader)
        3 -> notes = nullableStringAdapter.fromJson(reader)
        4 -> files = nullableListOfTimelineItemFileAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CData(
      minsAway = minsAway,
      selectedTask = selectedTask,
      caregiver = caregiver,
      notes = notes,
      files = files,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is named even when its value is null, and whether those nulls reach the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("minsAway")
    nullableStringAdapter.toJson(writer, value_.minsAway)
    writer.name("selectedTask")
    nullableTimelineItemTaskAdapter.toJson(writer, value_.selectedTask)
    writer.name("caregiver")
    nullableTimelineItemCgDataAdapter.toJson(writer, value_.caregiver)
    writer.name("notes")
    nullableStringAdapter.toJson(writer, value_.notes)
    writer.name("files")
    nullableListOfTimelineItemFileAdapter.toJson(writer, value_.files)
    writer.endObject()
  }
}
