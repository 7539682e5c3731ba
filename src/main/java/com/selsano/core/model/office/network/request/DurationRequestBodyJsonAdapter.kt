/*
 * Moshi adapter for DurationRequestBody that hands both properties to the DurationFormRequestBody
 * adapter. It reads keys by index and requires visit once the object closes.
 */
package com.selsano.core.model.office.network.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DurationRequestBodyJsonAdapter(moshi: Moshi) :
        JsonAdapter<DurationRequestBody>() {

  private val options: JsonReader.Options = JsonReader.Options.of("visit",
      "previousVisitEditState")

  private val durationFormRequestBodyAdapter: JsonAdapter<DurationFormRequestBody> =
      moshi.adapter(DurationFormRequestBody::class.java, emptySet(), "visit")

  /**
   * Same lookup as the adapter above. Only its nullable type differs, so a null
   * previousVisitEditState is accepted on read.
   */
  private val nullableDurationFormRequestBodyAdapter:
      JsonAdapter<DurationFormRequestBody?> = moshi.adapter(DurationFormRequestBody::class.java,
      emptySet(), "previousVisitEditState")

  /**
   * 41 is the length of GeneratedJsonAdapter(DurationRequestBody), counted as 21 + 19 + 1
   * characters.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DurationRequestBody").append(')')
      }

  override fun fromJson(reader: JsonReader): DurationRequestBody {
    var visit: DurationFormRequestBody? = null
    var previousVisitEditState: DurationFormRequestBody? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for visit throws unexpectedNull at once; an absent visit key throws
        // missingProperty when the result is built.
        0 -> visit = durationFormRequestBodyAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("visit", "visit", reader)
        1 -> previousVisitEditState = nullableDurationFormRequestBodyAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // previousVisitEditState stays null when its key is missing or its value is null.
    return DurationRequestBody(
        visit = visit ?: throw Util.missingProperty("visit", "visit", reader),
        previousVisitEditState = previousVisitEditState
        )
      }

  /**
   * A null input throws; callers must wrap this adapter with nullSafe to write a null.
   */
  override fun toJson(writer: JsonWriter, value_: DurationRequestBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("visit")
    durationFormRequestBodyAdapter.toJson(writer, value_.visit)
    writer.name("previousVisitEditState")
    nullableDurationFormRequestBodyAdapter.toJson(writer, value_.previousVisitEditState)
    writer.endObject()
  }
}
