/*
 * Converts BroadcastAcknowledgement to and from a JSON object with a single "type" key. The
 * BroadcastAction adapter is fetched from Moshi once at construction, and both directions reuse it
 * for the value. Reading skips any other keys but fails when "type" is absent or null. Writing
 * refuses a null acknowledgement instead of emitting JSON null.
 */
package com.selsano.client.model.network.requests.broadcast

import com.selsano.core.model.caregiver.consts.broadcasts.BroadcastAction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BroadcastAcknowledgementJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BroadcastAcknowledgement>() {
  /**
   * selectName maps "type" to 0 and every other key to -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  private val broadcastActionAdapter: JsonAdapter<BroadcastAction> =
      moshi.adapter(BroadcastAction::class.java, emptySet(), "type")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("BroadcastAcknowledgement").append(')') }

  override fun fromJson(reader: JsonReader): BroadcastAcknowledgement {
    var type: BroadcastAction? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If "type" appears twice, the later value overwrites the earlier one.
          type = broadcastActionAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("type", "type", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "type" throws only here, after the whole object has been consumed.
    return BroadcastAcknowledgement(
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BroadcastAcknowledgement?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    broadcastActionAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
