/*
 * Converts JSON objects with boolean "isVisible" and "isRequired" keys to and from
 * EVVReasonFieldConfig. fromJson reads keys in any order into two nullable locals, skips unknown
 * keys, and builds the object only after the closing brace. It throws if either key is absent or
 * set to JSON null. toJson writes both keys in a fixed order.
 */
package com.lanvalio.core.network.model.office.evv

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EVVReasonFieldConfigJsonAdapter(moshi: Moshi) : JsonAdapter<EVVReasonFieldConfig>() {
  /**
   * The order of names sets the indexes that selectName returns, so index 0 is "isVisible" and
   * index 1 is "isRequired"; reordering this list without changing the when branches would swap
   * the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isVisible", "isRequired")

  /**
   * This one Boolean adapter reads and writes both properties.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isVisible")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("EVVReasonFieldConfig").append(')') }

  public override fun fromJson(reader: JsonReader): EVVReasonFieldConfig {
    var isVisible: Boolean? = null
    var isRequired: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isVisible = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isVisible", "isVisible", reader)
        1 -> isRequired = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isRequired", "isRequired", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key can only be detected here, after the whole object has been read, because keys
    // may come in any order.
    return EVVReasonFieldConfig(
        isVisible = isVisible ?: throw Util.missingProperty("isVisible", "isVisible", reader),
        isRequired = isRequired ?: throw Util.missingProperty("isRequired", "isRequired", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EVVReasonFieldConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isVisible")
    booleanAdapter.toJson(writer, value_.isVisible)
    writer.name("isRequired")
    booleanAdapter.toJson(writer, value_.isRequired)
    writer.endObject()
  }
}
