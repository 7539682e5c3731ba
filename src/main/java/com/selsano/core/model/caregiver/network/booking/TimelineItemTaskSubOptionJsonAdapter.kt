/*
 * Converts TimelineItemTaskSubOption to and from a JSON object with the keys b, t and ctrlValue,
 * using adapters taken from the Moshi instance when this adapter is built. fromJson walks the
 * object once, matching each key against options and handing the value to that field's adapter,
 * then builds the result from what it found. toJson writes the same three keys in a fixed order.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class TimelineItemTaskSubOptionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TimelineItemTaskSubOption>() {
  /**
   * selectName returns the index of a key in this list, so this order must match the 0, 1 and 2
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("b", "t", "ctrlValue")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "b")

  /**
   * Shared by t and ctrlValue, since both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "t")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("TimelineItemTaskSubOption").append(')') }

  public override fun fromJson(reader: JsonReader): TimelineItemTaskSubOption {
    var b: Boolean? = null
    var t: String? = null
    var ctrlValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that never appears leaves its field null, and a repeated key overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        0 -> b = nullableBooleanAdapter.fromJson(reader)
        1 -> t = nullableStringAdapter.fromJson(reader)
        2 -> ctrlValue = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TimelineItemTaskSubOption(
        b = b,
        t = t,
        ctrlValue = ctrlValue,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TimelineItemTaskSubOption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("b")
    nullableBooleanAdapter.toJson(writer, value_.b)
    writer.name("t")
    nullableStringAdapter.toJson(writer, value_.t)
    writer.name("ctrlValue")
    nullableStringAdapter.toJson(writer, value_.ctrlValue)
    writer.endObject()
  }
}
