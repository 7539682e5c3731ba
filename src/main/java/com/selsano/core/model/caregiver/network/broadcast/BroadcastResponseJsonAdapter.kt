/*
 * Converts a BroadcastResponse to and from a JSON object with the keys "broadcasts" and "count".
 * The list is built through whatever adapter the Moshi instance supplies for Broadcast. Both keys
 * are required: a JSON null throws as soon as it is read, an absent key throws after the object
 * ends, and unknown keys are skipped.
 */
package com.selsano.core.model.caregiver.network.broadcast

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BroadcastResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BroadcastResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("broadcasts", "count")

  /**
   * The parameterized type gives Moshi List<Broadcast> rather than a raw List, so each element is
   * read as a Broadcast.
   */
  private val listOfBroadcastAdapter: JsonAdapter<List<Broadcast>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Broadcast::class.java), emptySet(),
      "broadcasts")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BroadcastResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): BroadcastResponse {
    var broadcasts: List<Broadcast>? = null
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> broadcasts = listOfBroadcastAdapter.fromJson(reader) ?: throw Util.unexpectedNull("broadcasts",
            "broadcasts", reader)
        // count is kept as sent; nothing here compares it with the size of broadcasts.
        1 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object is closed before either missingProperty check, so the reader already sits past it
    // when an error is thrown.
    reader.endObject()
    return BroadcastResponse(
        broadcasts =
            broadcasts ?: throw Util.missingProperty("broadcasts", "broadcasts", reader),
        count = count ?: throw Util.missingProperty("count", "count", reader)
    )
  }

  /**
   * A null value is refused outright; otherwise broadcasts is written first, then count, each
   * through its own adapter.
   */
  override fun toJson(writer: JsonWriter, value_: BroadcastResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("broadcasts")
    listOfBroadcastAdapter.toJson(writer, value_.broadcasts)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.endObject()
  }
}
