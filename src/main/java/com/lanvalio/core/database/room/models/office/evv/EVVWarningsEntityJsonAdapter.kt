/*
 * Maps EVVWarningsEntity to and from a JSON object with the string keys id, warningType, title and
 * description and the boolean key isApproved. fromJson collects values in any key order, skips
 * unknown keys and builds the entity after endObject. toJson writes all five keys in declaration
 * order. One String adapter and one Boolean adapter are looked up once at construction and shared
 * by every field of that type.
 */
package com.lanvalio.core.database.room.models.office.evv

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EVVWarningsEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EVVWarningsEntity>() {
  /**
   * The indices 0 to 4 that selectName returns follow this order and pick the matching when branch
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "warningType", "title",
      "description", "isApproved")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isApproved")

  /**
   * A capacity of 39 is the exact length: 21 characters for the prefix, 17 for the class name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("EVVWarningsEntity").append(')') }

  override fun fromJson(reader: JsonReader): EVVWarningsEntity {
    var id0: String? = null
    var warningType1: String? = null
    var title2: String? = null
    var description3: String? = null
    var isApproved4: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null throws here, so a present null and an absent key give different errors.
            id0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
            warningType1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("warningType",
                "warningType", reader)
        }
        2 -> {
            title2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                reader)
        }
        3 -> {
            description3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                "description", reader)
        }
        4 -> {
            isApproved4 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isApproved",
                "isApproved", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the unmatched key and skipValue drops its whole value, including nested
          // objects or arrays.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any field that is still null means its key never appeared; the first missing one, in this
    // order, throws.
    return EVVWarningsEntity(
        id = id0 ?: throw Util.missingProperty("id", "id", reader),
        warningType = warningType1 ?: throw Util.missingProperty("warningType", "warningType",
            reader),
        title = title2 ?: throw Util.missingProperty("title", "title", reader),
        description = description3 ?: throw Util.missingProperty("description", "description",
            reader),
        isApproved = isApproved4 ?: throw Util.missingProperty("isApproved", "isApproved", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EVVWarningsEntity?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("warningType")
    stringAdapter.toJson(writer, value_.warningType)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("isApproved")
    booleanAdapter.toJson(writer, value_.isApproved)
    writer.endObject()
  }
}
