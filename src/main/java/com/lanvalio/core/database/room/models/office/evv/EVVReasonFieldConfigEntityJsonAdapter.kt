/*
 * Maps EVVReasonFieldConfigEntity to and from a JSON object with two boolean keys, isVisible and
 * isRequired. fromJson reads the keys in any order into nullable locals and builds the entity only
 * after the object closes, so a missing key fails only once the whole object has been consumed.
 * toJson writes both keys in a fixed order. One Boolean adapter is fetched once at construction
 * and serves both fields.
 */
package com.lanvalio.core.database.room.models.office.evv

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EVVReasonFieldConfigEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EVVReasonFieldConfigEntity>() {
  /**
   * selectName returns the index of a key in this list, so isVisible takes branch 0 and isRequired
   * takes branch 1; reordering the names here requires reordering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isVisible",
      "isRequired")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isVisible")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("EVVReasonFieldConfigEntity").append(')') }

  override fun fromJson(reader: JsonReader): EVVReasonFieldConfigEntity {
    var isVisible0: Boolean? = null
    var isRequired1: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null throws here at once, unlike an absent key; a repeated key
            // overwrites the earlier value.
            isVisible0 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVisible",
                "isVisible", reader)
        }
        1 -> {
            isRequired1 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRequired",
                "isRequired", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EVVReasonFieldConfigEntity(
        isVisible = isVisible0 ?: throw Util.missingProperty("isVisible", "isVisible", reader),
        isRequired = isRequired1 ?: throw Util.missingProperty("isRequired", "isRequired", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EVVReasonFieldConfigEntity?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("isVisible")
    booleanAdapter.toJson(writer, value_.isVisible)
    writer.name("isRequired")
    booleanAdapter.toJson(writer, value_.isRequired)
    writer.endObject()
  }
}
