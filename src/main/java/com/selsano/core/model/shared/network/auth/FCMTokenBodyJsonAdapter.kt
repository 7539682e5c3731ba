/*
 * Converts FCMTokenBody to and from a JSON object with one deviceToken string, handing the string
 * itself to an adapter taken from the Moshi instance. fromJson gathers the field while walking the
 * object and builds the body only after endObject, so a missing or null token ends in an exception
 * rather than a partial object.
 */
package com.selsano.core.model.shared.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FCMTokenBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FCMTokenBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deviceToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "deviceToken")

  /**
   * The capacity 34 is the exact length of the text: 21 for the prefix, 12 for the class name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FCMTokenBody").append(')') }

  override fun fromJson(reader: JsonReader): FCMTokenBody {
    var deviceToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If deviceToken appears twice, the later value overwrites the earlier one. A JSON null
        // here throws instead of being stored.
        0 -> deviceToken = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deviceToken", "deviceToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FCMTokenBody(
        deviceToken = deviceToken ?: throw Util.missingProperty("deviceToken", "deviceToken",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FCMTokenBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceToken")
    stringAdapter.toJson(writer, value_.deviceToken)
    writer.endObject()
  }
}
