/*
 * Reads and writes KnowledgeCenterCategory as a JSON object with a required "name" and an optional
 * "description". Fields may come in any order, unknown keys are skipped whole, and the category is
 * built only after endObject, so an absent or null name makes the read throw.
 */
package com.selsano.core.model.caregiver.network.knowledgecenter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KnowledgeCenterCategoryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<KnowledgeCenterCategory>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Nullable counterpart of stringAdapter, so a JSON null description becomes null rather than an
   * error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "description")

  /**
   * 45 = 21 for the prefix + 23 for "KnowledgeCenterCategory" + 1 for the bracket.
   */
  override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("KnowledgeCenterCategory").append(')') }

  override fun fromJson(reader: JsonReader): KnowledgeCenterCategory {
    var name: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also discards any nested object or array under an unknown key, leaving the
          // reader on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return KnowledgeCenterCategory(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        description = description
    )
  }

  override fun toJson(writer: JsonWriter, value_: KnowledgeCenterCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
