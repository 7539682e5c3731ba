/*
 * Converts PTOLocationResponse to and from a JSON object with four required string keys: "id",
 * "name", "timezoneId" and "ptoPolicyHTML". One String adapter from Moshi reads and writes all
 * four. During reading a key with a JSON null throws at once, unknown keys are skipped, and after
 * the object ends any of the four that never appeared raises missingProperty. Writing emits the
 * four keys in the same order as the options table.
 */
package com.lanvalio.core.network.model.caregiver.pto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PTOLocationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PTOLocationResponse>() {
  /**
   * Indices 0 to 3 follow this order, and the when branches in fromJson depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "timezoneId",
      "ptoPolicyHTML")

  /**
   * This one adapter serves all four properties; "id" is only the name it is requested under.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PTOLocationResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): PTOLocationResponse {
    var id: String? = null
    var name: String? = null
    var timezoneId: String? = null
    var ptoPolicyHTML: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites its earlier value, so the last occurrence wins.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)

        2 -> timezoneId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezoneId",
            "timezoneId", reader)

        3 -> ptoPolicyHTML = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("ptoPolicyHTML", "ptoPolicyHTML", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The first absent property in the order id, name, timezoneId, ptoPolicyHTML is the one
    // reported; for example, with both name and ptoPolicyHTML absent the error names "name".
    return PTOLocationResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        timezoneId = timezoneId ?: throw Util.missingProperty("timezoneId", "timezoneId", reader),
        ptoPolicyHTML = ptoPolicyHTML ?:
            throw Util.missingProperty("ptoPolicyHTML", "ptoPolicyHTML", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PTOLocationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Empty strings pass through unchanged in both directions; only null is rejected.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("timezoneId")
    stringAdapter.toJson(writer, value_.timezoneId)
    writer.name("ptoPolicyHTML")
    stringAdapter.toJson(writer, value_.ptoPolicyHTML)
    writer.endObject()
  }
}
