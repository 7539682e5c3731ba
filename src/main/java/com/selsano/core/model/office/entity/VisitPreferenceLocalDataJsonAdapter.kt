/*
 * Maps a VisitPreferenceLocalData to and from a JSON object with the keys category, isMatch and
 * label, all of which are required and non-null. A single String adapter serves both text fields
 * and a Boolean adapter serves the flag. Reading gathers the fields in any order, skips unknown
 * keys and constructs the object after the closing brace. Writing emits the three keys in
 * declaration order.
 */
package com.selsano.core.model.office.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class VisitPreferenceLocalDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VisitPreferenceLocalData>() {
  /**
   * The positions 0, 1 and 2 correspond to the fromJson branches, and any name not in this list
   * yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "isMatch", "label")

  /**
   * The same adapter is reused for both category and label.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "category")

  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter(Boolean::class.java, emptySet(), "isMatch")

  /**
   * Capacity 46 is 21 for the prefix, 24 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("VisitPreferenceLocalData").append(')')
  }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): VisitPreferenceLocalData {
    var category: String? = null
    var isMatch: Boolean? = null
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          category = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
        }
        1 -> {
          // An explicit null for isMatch throws here, so the flag is never defaulted to false.
          isMatch = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMatch", "isMatch", reader)
        }
        2 -> {
          label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With input {"category":"c","label":"l"}, isMatch is still null at this point, and
    // construction fails with a missing-property error for isMatch.
    return VisitPreferenceLocalData(
      category = category ?: throw Util.missingProperty("category", "category", reader),
      isMatch = isMatch ?: throw Util.missingProperty("isMatch", "isMatch", reader),
      label = label ?: throw Util.missingProperty("label", "label", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: VisitPreferenceLocalData?) {
    // Writing requires a non-null value, and callers that need JSON null must use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("isMatch")
    booleanAdapter.toJson(writer, value_.isMatch)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.endObject()
  }
}
