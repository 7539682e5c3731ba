/*
 * Converts a premium-reason entry, made of an id and a text, to and from JSON, and treats both
 * fields as required. A JSON null for either key fails at once through Util.unexpectedNull. A key
 * that never appears fails only after the object is closed, through Util.missingProperty.
 */
package com.selsano.core.model.office.network.visit.billing

import com.selsano.core.model.office.network.visit.billing.Billing.CaregiverPremiumReasons
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused")
internal class Billing_CaregiverPremiumReasonsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CaregiverPremiumReasons>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "text")

  /**
   * This non-null String adapter is shared by id and text. It can still return null for a JSON
   * null, which is why fromJson checks each result.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = "GeneratedJsonAdapter(Billing.CaregiverPremiumReasons)"

  override fun fromJson(reader: JsonReader): CaregiverPremiumReasons {
    var id: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For {"id": null, "text": "x"} this branch throws on reaching id, before text is ever
        // read.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"id": "a"} the loop finishes, endObject succeeds, and only then does the missing text
    // throw here.
    return CaregiverPremiumReasons(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        text = text ?: throw Util.missingProperty("text", "text", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CaregiverPremiumReasons?) {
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
