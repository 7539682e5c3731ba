/*
 * Converts EVVApprovedTimeFieldConfigEntity to and from a JSON object with two boolean keys.
 * fromJson collects each key into a nullable local, skips unknown keys and constructs the entity
 * only after endObject. toJson writes both flags in a fixed order through one shared boolean
 * adapter.
 */
package com.lanvalio.core.database.room.models.office.evv

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EVVApprovedTimeFieldConfigEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EVVApprovedTimeFieldConfigEntity>() {
  /**
   * This order fixes the selectName results: 0 is isVisible, 1 is isEditable and -1 is any other
   * key, so keep it in step with the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isVisible", "isEditable")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isVisible")

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("EVVApprovedTimeFieldConfigEntity").append(')') }

  override fun fromJson(reader: JsonReader): EVVApprovedTimeFieldConfigEntity {
    var isVisible: Boolean? = null
    var isEditable: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value is rejected rather than defaulted to false.
        0 -> isVisible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVisible", "isVisible", reader)
        1 -> isEditable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEditable", "isEditable", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both flags are required, so {"isVisible":true} alone throws missingProperty for isEditable.
    return EVVApprovedTimeFieldConfigEntity(
        isVisible = isVisible ?: throw Util.missingProperty("isVisible", "isVisible", reader),
        isEditable = isEditable ?: throw Util.missingProperty("isEditable", "isEditable", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EVVApprovedTimeFieldConfigEntity?) {
    // Only non-null input is accepted; wrap with nullSafe() for nullable values.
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
