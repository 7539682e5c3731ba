/*
 * Reads and writes EVVApprovedTimeFieldConfig as a JSON object with two required booleans,
 * isVisible and isEditable, using one shared Boolean adapter. fromJson accepts keys in any order,
 * skips unknown keys and builds the config only after the object closes. toJson writes isVisible
 * first.
 */
package com.lanvalio.core.network.model.office.evv

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EVVApprovedTimeFieldConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EVVApprovedTimeFieldConfig>() {
  /**
   * The order fixes the selectName indices: 0 is isVisible and 1 is isEditable.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isVisible", "isEditable")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isVisible")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("EVVApprovedTimeFieldConfig").append(')')
  }

  public override fun fromJson(reader: JsonReader): EVVApprovedTimeFieldConfig {
    var isVisible: Boolean? = null
    var isEditable: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here; a null flag is never treated as false.
        0 -> isVisible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVisible",
            "isVisible", reader)
        1 -> isEditable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEditable",
            "isEditable", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown key's whole value is consumed, so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A flag absent from the object is still null and raises missingProperty instead of taking a
    // default.
    return EVVApprovedTimeFieldConfig(
        isVisible = isVisible ?: throw Util.missingProperty("isVisible", "isVisible", reader),
        isEditable = isEditable ?: throw Util.missingProperty("isEditable", "isEditable", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EVVApprovedTimeFieldConfig?) {
    // A nullable value must be written through nullSafe(); a bare null throws.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isVisible")
    booleanAdapter.toJson(writer, value_.isVisible)
    writer.name("isEditable")
    booleanAdapter.toJson(writer, value_.isEditable)
    writer.endObject()
  }
}
