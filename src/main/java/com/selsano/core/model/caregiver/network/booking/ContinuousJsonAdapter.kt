/*
 * Converts Continuous to and from a JSON object with required forward and backward booleans and a
 * required bookingIds string list, using one boolean adapter for both flags and one list adapter.
 * A JSON null for any key, or a key still absent when the object ends, throws instead of producing
 * an instance. Unknown keys are skipped, and writing emits all three keys in declaration order.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContinuousJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Continuous>() {
  private val options: JsonReader.Options = JsonReader.Options.of("forward", "backward", "bookingIds")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "forward")

  /**
   * Types.newParameterizedType builds the List<String> type, so Moshi supplies a list adapter that
   * reads each element through its String adapter.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "bookingIds")

  /**
   * Capacity 32 is 21 prefix characters, 10 for Continuous and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Continuous").append(')') }

  override fun fromJson(reader: JsonReader): Continuous {
    var forward: Boolean? = null
    var backward: Boolean? = null
    var bookingIds: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> forward = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forward",
            "forward", reader)
        1 -> backward = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backward",
            "backward", reader)
        // An empty array is accepted and yields an empty list; only null fails here, and absence
        // fails at construction.
        2 -> bookingIds = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("bookingIds", "bookingIds", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Continuous(
        forward = forward ?: throw Util.missingProperty("forward", "forward", reader),
        backward = backward ?: throw Util.missingProperty("backward", "backward", reader),
        bookingIds = bookingIds ?: throw Util.missingProperty("bookingIds", "bookingIds", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Continuous?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("forward")
    booleanAdapter.toJson(writer, value.forward)
    writer.name("backward")
    booleanAdapter.toJson(writer, value.backward)
    writer.name("bookingIds")
    listOfStringAdapter.toJson(writer, value.bookingIds)
    writer.endObject()
  }
}
