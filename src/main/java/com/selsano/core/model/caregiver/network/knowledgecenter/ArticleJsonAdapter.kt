/*
 * Reads and writes Article as a JSON object with required id, title and summary and optional date
 * and imageURI. One String adapter serves all three required strings. fromJson gathers fields in
 * any order, skips unknown keys and builds the Article only after endObject, so a required field
 * that is absent or null makes the read throw.
 */
package com.selsano.core.model.caregiver.network.knowledgecenter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArticleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Article>() {
  /**
   * selectName gives each key's index in this list, and the when branches below follow it, from 0
   * for id through 4 for imageURI.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "summary", "date", "imageURI")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Taken from moshi, so the ArticleDate adapter registered there reads the nested "$date" object.
   */
  private val nullableArticleDateAdapter: JsonAdapter<ArticleDate?> = moshi.adapter(ArticleDate::class.java, emptySet(),
      "date")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "imageURI")

  override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(").append("Article").append(')') }

  override fun fromJson(reader: JsonReader): Article {
    var id: String? = null
    var title: String? = null
    var summary: String? = null
    var date: ArticleDate? = null
    var imageURI: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        2 -> summary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summary", "summary", reader)
        // A JSON null or a missing "date" both leave date null.
        3 -> date = nullableArticleDateAdapter.fromJson(reader)
        4 -> imageURI = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Article(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        summary = summary ?: throw Util.missingProperty("summary", "summary", reader),
        date = date,
        imageURI = imageURI
    )
  }

  override fun toJson(writer: JsonWriter, value_: Article?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("summary")
    stringAdapter.toJson(writer, value_.summary)
    // Optional fields are always named here; when their value is null, the writer's serializeNulls
    // setting decides whether the pair appears.
    writer.name("date")
    nullableArticleDateAdapter.toJson(writer, value_.date)
    writer.name("imageURI")
    nullableStringAdapter.toJson(writer, value_.imageURI)
    writer.endObject()
  }
}
