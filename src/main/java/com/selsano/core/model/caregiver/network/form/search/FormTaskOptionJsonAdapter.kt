/*
 * Converts FormTaskOption to and from a JSON object with Moshi, mapping the short keys "_id" and
 * "t" onto id and name. The constructor asks the given Moshi for one adapter per value type, and
 * fromJson and toJson route every field through them. The two String fields share one adapter, as
 * do the two Boolean fields. Reading needs id and name and leaves the other three null when
 * absent.
 */
package com.selsano.core.model.caregiver.network.form.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FormTaskOptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FormTaskOption>() {
  /**
   * Each key's position here is the index selectName returns, so the branches in fromJson must
   * keep this same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "t", "isSuccess",
      "notPerformed", "order")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSuccess")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "order")

  /**
   * Capacity 36 fits the result exactly: 21 characters of "GeneratedJsonAdapter(", 14 of the class
   * name, one closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FormTaskOption").append(')') }

  /**
   * If a key appears twice, its last value wins. An explicit JSON null for id or name throws at
   * once, while a missing one throws only after the whole object has been read.
   */
  override fun fromJson(reader: JsonReader): FormTaskOption {
    var id: String? = null
    var name: String? = null
    var isSuccess: Boolean? = null
    var notPerformed: Boolean? = null
    var order: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "t", reader)
        2 -> isSuccess = nullableBooleanAdapter.fromJson(reader)
        3 -> notPerformed = nullableBooleanAdapter.fromJson(reader)
        4 -> order = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FormTaskOption(
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        name = name ?: throw Util.missingProperty("name", "t", reader),
        isSuccess = isSuccess,
        notPerformed = notPerformed,
        order = order
    )
  }

  override fun toJson(writer: JsonWriter, value_: FormTaskOption?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("t")
    stringAdapter.toJson(writer, value_.name)
    writer.name("isSuccess")
    nullableBooleanAdapter.toJson(writer, value_.isSuccess)
    writer.name("notPerformed")
    nullableBooleanAdapter.toJson(writer, value_.notPerformed)
    writer.name("order")
    nullableIntAdapter.toJson(writer, value_.order)
    writer.endObject()
  }
}
