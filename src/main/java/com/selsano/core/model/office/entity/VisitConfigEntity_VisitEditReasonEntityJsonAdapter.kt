/*
 * Maps a VisitEditReasonEntity to and from a JSON object holding two string keys, id and text. The
 * list adapter for VisitConfigEntity delegates to this adapter for each element. Reading follows
 * the same order-independent scan, skips unknown keys and checks completeness at the end. Writing
 * emits id before text.
 */
package com.selsano.core.model.office.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class VisitConfigEntity_VisitEditReasonEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VisitConfigEntity.VisitEditReasonEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "text")

  /**
   * A single String adapter handles both id and text, for reading and for writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("VisitConfigEntity.VisitEditReasonEntity")
          .append(')')
  }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): VisitConfigEntity.VisitEditReasonEntity {
    var id: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null id or text is rejected at once. A repeated key replaces the value read earlier.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An input such as {"id":"a"} reaches this point with text still null and fails with a
    // missing-property error.
    return VisitConfigEntity.VisitEditReasonEntity(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: VisitConfigEntity.VisitEditReasonEntity?) {
    // Only non-null values are accepted, so nullable positions need this adapter wrapped with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
