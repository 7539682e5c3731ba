/*
 * Maps TimelineItem to a JSON object with the keys "_id", "st", "cdata" and "d", which feed id,
 * st, cdata and date. fromJson starts every field at null, fills each one from its key and builds
 * the item once the object ends. toJson writes all four keys in that fixed order. String, CData
 * and OffsetDateTime values go through adapters taken from the given Moshi.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.OffsetDateTime

class TimelineItemJsonAdapter(moshi: Moshi) : JsonAdapter<TimelineItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "st", "cdata", "d")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableCDataAdapter: JsonAdapter<CData?> = moshi.adapter(CData::class.java,
      emptySet(), "cdata")

  /**
   * Moshi has no built-in adapter for java.time types, so the Moshi passed in must supply one for
   * OffsetDateTime, or this lookup fails when the adapter is constructed.
   */
  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "date")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TimelineItem").append(')')
  }

  override fun fromJson(reader: JsonReader): TimelineItem {
    var id: String? = null
    var st: String? = null
    var cdata: CData? = null
    var date: OffsetDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice keeps its last value, and a missing key leaves its field null.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> st = nullableStringAdapter.fromJson(reader)
        2 -> cdata = nullableCDataAdapter.fromJson(reader)
        3 -> date = nullableOffsetDateTimeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TimelineItem(
        id = id,
        st = st,
        cdata = cdata,
        date = date
    )
  }

  override fun toJson(writer: JsonWriter, value_: TimelineItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("st")
    nullableStringAdapter.toJson(writer, value_.st)
    writer.name("cdata")
    nullableCDataAdapter.toJson(writer, value_.cdata)
    writer.name("d")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.date)
    writer.endObject()
  }
}
