/*
 * Reads and writes ArticleDate, a JSON object whose only known key is the literal "$date". The
 * date is optional: a missing key, a null value or an object with only unknown keys all give an
 * ArticleDate whose date is null.
 */
package com.selsano.core.model.caregiver.network.knowledgecenter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class ArticleDateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleDate>() {
  /**
   * The backslash only escapes the Kotlin string template; the key matched is $date with a leading
   * dollar sign.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("\$date")

  /**
   * Looked up from moshi when this adapter is built, so an OffsetDateTime adapter must already be
   * registered there; its rules decide which date texts parse.
   */
  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter(OffsetDateTime::class.java, emptySet(),
      "date")

  override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(").append("ArticleDate").append(')') }

  override fun fromJson(reader: JsonReader): ArticleDate {
    var date: OffsetDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> date = nullableOffsetDateTimeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ArticleDate(
        date = date
    )
  }

  override fun toJson(writer: JsonWriter, value_: ArticleDate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("\$date")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.date)
    writer.endObject()
  }
}
