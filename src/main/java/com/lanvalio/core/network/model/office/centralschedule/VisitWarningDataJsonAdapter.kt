/*
 * Maps VisitWarningData to and from a JSON object that holds two strings, message and level, using
 * one shared String adapter. fromJson gathers fields in any key order into nullable locals and
 * builds the object only after endObject, so an absent key and an explicit null are reported
 * differently. toJson writes message and then level.
 */
package com.lanvalio.core.network.model.office.centralschedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class VisitWarningDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VisitWarningData>() {
  /**
   * The positions here are the indices that selectName returns: 0 is message and 1 is level, which
   * the when branches below rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "level")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "message")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("VisitWarningData").append(')')
  }

  public override fun fromJson(reader: JsonReader): VisitWarningData {
    var message: String? = null
    var level: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once; a repeated key overwrites the earlier value.
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        1 -> level = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are consumed, so unknown keys are ignored and the reader
          // stays aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is still null here and raises missingProperty.
    return VisitWarningData(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        level = level ?: throw Util.missingProperty("level", "level", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VisitWarningData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("level")
    stringAdapter.toJson(writer, value_.level)
    writer.endObject()
  }
}
