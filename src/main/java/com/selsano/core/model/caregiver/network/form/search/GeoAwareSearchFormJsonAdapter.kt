/*
 * Reads and writes GeoAwareSearchForm as a JSON object whose keys match the property names. One
 * String adapter from the supplied Moshi serves both values. Both values are required when
 * reading, and writing emits both keys.
 */
package com.selsano.core.model.caregiver.network.form.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GeoAwareSearchFormJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GeoAwareSearchForm>() {
  /**
   * Indexes 0 and 1 here are the branch values in fromJson, so the two must stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("geoId", "searchText")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "geoId")

  /**
   * Capacity 40 is 21 prefix characters, 18 for the class name and one parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("GeoAwareSearchForm").append(')') }

  override fun fromJson(reader: JsonReader): GeoAwareSearchForm {
    var geoId: String? = null
    var searchText: String? = null
    reader.beginObject()
    // Unknown keys are skipped and a repeated key overwrites the earlier value. A JSON null for
    // either key throws unexpectedNull immediately, while a missing key throws missingProperty
    // after endObject.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> geoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("geoId", "geoId",
            reader)
        1 -> searchText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchText",
            "searchText", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GeoAwareSearchForm(
        geoId = geoId ?: throw Util.missingProperty("geoId", "geoId", reader),
        searchText = searchText ?: throw Util.missingProperty("searchText", "searchText", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GeoAwareSearchForm?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("geoId")
    stringAdapter.toJson(writer, value_.geoId)
    writer.name("searchText")
    stringAdapter.toJson(writer, value_.searchText)
    writer.endObject()
  }
}
