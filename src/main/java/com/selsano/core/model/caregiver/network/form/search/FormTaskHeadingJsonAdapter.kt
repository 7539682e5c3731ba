/*
 * Converts FormTaskHeading to and from JSON with Moshi, passing the category string and the
 * TaskSearchResult list to adapters taken from the Moshi instance at construction. fromJson reads
 * keys in any order into locals and builds the heading only once the object closes, failing if
 * either key is absent or null. toJson writes both keys back in a fixed order.
 */
package com.selsano.core.model.caregiver.network.form.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FormTaskHeadingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FormTaskHeading>() {
  /**
   * selectName matches keys against this prebuilt set and returns an index: 0 for category, 1 for
   * tasks and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("category", "tasks")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "category")

  private val listOfTaskSearchResultAdapter: JsonAdapter<List<TaskSearchResult>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TaskSearchResult::class.java),
      emptySet(), "tasks")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("FormTaskHeading").append(')') }

  override fun fromJson(reader: JsonReader): FormTaskHeading = reader.run {
    var category: String? = null
    var tasks: List<TaskSearchResult>? = null
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        0 -> category = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("category",
            "category", this)
        1 -> tasks = listOfTaskSearchResultAdapter.fromJson(this) ?: throw Util.unexpectedNull(
            "tasks", "tasks", this)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // A repeated key keeps its last value. Missing keys are detected here, only after every key
    // has been read.
    FormTaskHeading(
        category = category ?: throw Util.missingProperty("category", "category", this),
        tasks = tasks ?: throw Util.missingProperty("tasks", "tasks", this)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FormTaskHeading?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("category")
      stringAdapter.toJson(this, value_.category)
      name("tasks")
      listOfTaskSearchResultAdapter.toJson(this, value_.tasks)
      endObject()
    }
  }
}
