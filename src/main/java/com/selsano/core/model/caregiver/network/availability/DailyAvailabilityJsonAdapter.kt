/*
 * Converts DailyAvailability to and from a JSON object whose id lives under the key _id. fromJson
 * collects fields into nullable locals as keys arrive and skips unknown keys. Only after the
 * object closes does it check that the three required fields were seen. No field has a default, so
 * the constructor is called directly; toJson writes all four keys.
 */
package com.selsano.core.model.caregiver.network.availability

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Auto generated Moshi adapter for [DailyAvailability].
 */
public class DailyAvailabilityJsonAdapter(moshi: Moshi) : JsonAdapter<DailyAvailability>() {

  /**
   * selectName returns these indices, 0 to 3, which the when branches below rely on.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("dayOfWeek", "endTime", "_id", "startTime")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "dayOfWeek")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "endTime")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(DailyAvailability)"

  override fun fromJson(reader: JsonReader): DailyAvailability {
    var dayOfWeek: Int? = null
    var endTime: String? = null
    var id: String? = null
    var startTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null in a required field fails here with unexpectedNull; a repeated key
        // simply overwrites the earlier value.
        0 -> dayOfWeek = intAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("dayOfWeek", "dayOfWeek", reader)
        1 -> endTime = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("endTime", "endTime", reader)
        // _id may be null or absent; both leave id null.
        2 -> id = nullableStringAdapter.fromJson(reader)
        3 -> startTime = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("startTime", "startTime", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen fails with missingProperty. For example, a slot lacking startTime fails
    // here even though its dayOfWeek and endTime parsed.
    return DailyAvailability(
        dayOfWeek ?: throw Util.missingProperty("dayOfWeek", "dayOfWeek", reader),
        endTime ?: throw Util.missingProperty("endTime", "endTime", reader),
        id,
        startTime ?: throw Util.missingProperty("startTime", "startTime", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DailyAvailability?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dayOfWeek")
    intAdapter.toJson(writer, value_.dayOfWeek)
    writer.name("endTime")
    stringAdapter.toJson(writer, value_.endTime)
    writer.name("_id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("startTime")
    stringAdapter.toJson(writer, value_.startTime)
    writer.endObject()
  }
}
