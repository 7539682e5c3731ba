/*
 * Converts top-level notification JSON to and from VivNotification, delegating the aps object to
 * the adapter Moshi supplies for Aps. One fromJson call therefore parses the whole nested payload.
 * Every field is nullable, so no key is required and a missing key leaves null. Unknown top-level
 * keys are skipped together with their values.
 */
package com.selsano.core.model.shared.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VivNotificationJsonAdapter(moshi: Moshi) : JsonAdapter<VivNotification>() {
  private val options: JsonReader.Options = JsonReader.Options.of("aps", "url")

  private val nullableApsAdapter: JsonAdapter<Aps?> = moshi.adapter(Aps::class.java, emptySet(),
      "aps")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  override fun toString(): String = "GeneratedJsonAdapter(VivNotification)"

  override fun fromJson(reader: JsonReader): VivNotification {
    var aps: Aps? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> aps = nullableApsAdapter.fromJson(reader)
        1 -> url = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards a nested object or array in full, so the loop resumes at the next
          // top-level key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VivNotification(
        aps = aps,
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, value_: VivNotification?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("aps")
    // Keys are written in the fixed order aps then url, whatever order they had in the input.
    nullableApsAdapter.toJson(writer, value_.aps)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
