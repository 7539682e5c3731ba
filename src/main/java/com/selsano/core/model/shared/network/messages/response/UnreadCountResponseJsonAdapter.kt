/*
 * Converts UnreadCountResponse to and from a JSON object with one optional unreadCount key.
 * Nothing here throws for the count: a JSON null or a missing key both give unreadCount = null,
 * and other keys are skipped.
 */
package com.selsano.core.model.shared.network.messages.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnreadCountResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UnreadCountResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("unreadCount")

  /**
   * The boxed Integer type makes Moshi's adapter accept JSON null, which the primitive Int adapter
   * would reject.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "unreadCount")

  override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("UnreadCountResponse").append(')') }

  override fun fromJson(reader: JsonReader): UnreadCountResponse {
    var unreadCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> unreadCount = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UnreadCountResponse(
        unreadCount = unreadCount
    )
  }

  override fun toJson(writer: JsonWriter, value_: UnreadCountResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("unreadCount")
    // A null count is handed to the writer, which writes null or drops the pair according to its
    // serializeNulls setting.
    nullableIntAdapter.toJson(writer, value_.unreadCount)
    writer.endObject()
  }
}
