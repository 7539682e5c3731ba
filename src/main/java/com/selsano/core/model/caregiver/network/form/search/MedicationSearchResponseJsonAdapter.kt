/*
 * Reads and writes MedicationSearchResponse as a JSON object with two required keys, handing the
 * options list to a List<MedicationOption> adapter that Moshi resolves for each element. Reading
 * accepts keys in any order and skips unknown ones. It throws on a null value for either key and,
 * after the object closes, on a key that never appeared.
 */
package com.selsano.core.model.caregiver.network.form.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MedicationSearchResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MedicationSearchResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("drugName", "drugOptions")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "drugName")

  private val listOfMedicationOptionAdapter: JsonAdapter<List<MedicationOption>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MedicationOption::class.java),
      emptySet(), "drugOptions")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("MedicationSearchResponse").append(')') }

  override fun fromJson(reader: JsonReader): MedicationSearchResponse {
    var drugName: String? = null
    var drugOptions: List<MedicationOption>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once, with the reader's path in the error, rather than later
        // as a missing property.
        0 -> drugName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("drugName", "drugName", reader)
        1 -> drugOptions = listOfMedicationOptionAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("drugOptions", "drugOptions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"drugName":"x"} gets through the loop but throws here for drugOptions, while
    // "drugOptions":[] is accepted as an empty list.
    return MedicationSearchResponse(
        drugName = drugName ?: throw Util.missingProperty("drugName", "drugName", reader),
        drugOptions = drugOptions ?: throw Util.missingProperty("drugOptions", "drugOptions",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MedicationSearchResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("drugName")
    stringAdapter.toJson(writer, value_.drugName)
    writer.name("drugOptions")
    listOfMedicationOptionAdapter.toJson(writer, value_.drugOptions)
    writer.endObject()
  }
}
