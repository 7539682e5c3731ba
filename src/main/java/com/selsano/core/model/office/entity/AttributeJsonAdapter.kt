/*
 * Converts Attribute to and from JSON for Moshi. fromJson reads the object's names, matches each
 * against options by index, and keeps the value in a nullable local. Once the object closes, it
 * builds Attribute and throws if id, text or type never appeared. toJson writes all six names in a
 * fixed order and emits JSON null for absent optional fields.
 */
package com.selsano.core.model.office.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AttributeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Attribute>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is id and 5 is color.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "type", "isDeleteVisit", "icon",
      "color")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null reads as null instead of failing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isDeleteVisit")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "icon")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Attribute").append(')') }

  override fun fromJson(reader: JsonReader): Attribute {
    var id: String? = null
    var text: String? = null
    var type: String? = null
    var isDeleteVisit: Boolean? = null
    var icon: String? = null
    var color: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in options. A repeated name overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        // An explicit null for a required field fails here, before the missing-field check after
        // endObject.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        3 -> isDeleteVisit = nullableBooleanAdapter.fromJson(reader)
        4 -> icon = nullableStringAdapter.fromJson(reader)
        5 -> color = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field never seen stays null and throws missingProperty. For example, {"id":"a","text":"b"}
    // fails on type.
    return Attribute(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        isDeleteVisit = isDeleteVisit,
        icon = icon,
        color = color
    )
  }

  override fun toJson(writer: JsonWriter, value_: Attribute?) {
    // Null is rejected here. Wrapping the adapter with nullSafe() lets callers write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("isDeleteVisit")
    nullableBooleanAdapter.toJson(writer, value_.isDeleteVisit)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.color)
    writer.endObject()
  }
}
