/*
 * Turns a TimelineItemTaskOption into a JSON object with the keys "b", "t", "header" and "opt",
 * and back again. fromJson loops over the object's names, sends each known key to its adapter and
 * skips the rest, then builds the option from whatever was found. toJson always emits the four
 * keys in that order. Its "opt" list is handled by the TimelineItemTaskSubOption adapter obtained
 * from the given Moshi.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TimelineItemTaskOptionJsonAdapter(moshi: Moshi) : JsonAdapter<TimelineItemTaskOption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("b", "t", "header", "opt")

  /**
   * javaObjectType asks for the boxed Boolean adapter, which accepts JSON null; the primitive
   * boolean adapter would throw on null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "b")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "t")

  private val nullableListOfTimelineItemTaskSubOptionAdapter:
      JsonAdapter<List<TimelineItemTaskSubOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TimelineItemTaskSubOption::class.java),
      emptySet(), "opt")

  /**
   * Capacity 44 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 22 for
   * "TimelineItemTaskOption" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("TimelineItemTaskOption").append(')')
  }

  override fun fromJson(reader: JsonReader): TimelineItemTaskOption {
    var b: Boolean? = null
    var t: String? = null
    var header: String? = null
    var opt: List<TimelineItemTaskSubOption>? = null
    // Throws unless the next token starts an object, so a bare JSON null fails here unless the
    // adapter is wrapped with nullSafe().
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> b = nullableBooleanAdapter.fromJson(reader)
        1 -> t = nullableStringAdapter.fromJson(reader)
        2 -> header = nullableStringAdapter.fromJson(reader)
        3 -> opt = nullableListOfTimelineItemTaskSubOptionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TimelineItemTaskOption(
        b = b,
        t = t,
        header = header,
        opt = opt
    )
  }

  override fun toJson(writer: JsonWriter, value_: TimelineItemTaskOption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("b")
    nullableBooleanAdapter.toJson(writer, value_.b)
    writer.name("t")
    nullableStringAdapter.toJson(writer, value_.t)
    writer.name("header")
    nullableStringAdapter.toJson(writer, value_.header)
    writer.name("opt")
    nullableListOfTimelineItemTaskSubOptionAdapter.toJson(writer, value_.opt)
    writer.endObject()
  }
}
