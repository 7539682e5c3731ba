/*
 * Converts CentralMessagesUnreadCountResponse to and from a JSON object with a single unreadCount
 * key. Reading ignores other keys and throws a JsonDataException when unreadCount is null or
 * absent, so callers get a count or an error, never a default.
 */
package com.selsano.core.model.office.network.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CentralMessagesUnreadCountResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CentralMessagesUnreadCountResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("unreadCount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "unreadCount")

  /**
   * The capacity 56 equals the result's length: 21 characters of prefix, 34 of the class name and
   * one parenthesis.
   */
  override fun toString(): String = buildString(56) { append("GeneratedJsonAdapter(").append("CentralMessagesUnreadCountResponse").append(')') }

  override fun fromJson(reader: JsonReader): CentralMessagesUnreadCountResponse {
    var unreadCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> unreadCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unreadCount", "unreadCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required check runs after endObject, so a missing count is reported only once the whole
    // object has been consumed.
    return CentralMessagesUnreadCountResponse(
        unreadCount = unreadCount ?: throw Util.missingProperty("unreadCount", "unreadCount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CentralMessagesUnreadCountResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("unreadCount")
    intAdapter.toJson(writer, value_.unreadCount)
    writer.endObject()
  }
}
