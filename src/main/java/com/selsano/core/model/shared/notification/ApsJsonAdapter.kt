/*
 * Converts JSON objects to and from Aps, whose only recognised key is alert. The nested object is
 * parsed by the adapter Moshi supplies for Alert at construction time, so {"alert":{"title":"Hi"}}
 * becomes an Aps holding Alert(body = null, title = "Hi"). A missing or null alert leaves alert as
 * null, and any other key is skipped together with its value.
 */
package com.selsano.core.model.shared.notification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApsJsonAdapter(moshi: Moshi) : JsonAdapter<Aps>() {
  private val options: JsonReader.Options = JsonReader.Options.of("alert")

  private val nullableAlertAdapter: JsonAdapter<Alert?> = moshi.adapter(Alert::class.java,
      emptySet(), "alert")

  override fun toString(): String = "GeneratedJsonAdapter(Aps)"

  override fun fromJson(reader: JsonReader): Aps {
    var alert: Alert? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> alert = nullableAlertAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Aps(
        alert = alert
    )
  }

  override fun toJson(writer: JsonWriter, value_: Aps?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("alert")
    // A null alert is passed to the nullable adapter rather than rejected.
    nullableAlertAdapter.toJson(writer, value_.alert)
    writer.endObject()
  }
}
