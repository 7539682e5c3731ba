/*
 * Converts LocationModel to and from a JSON object with four string fields, all required and none
 * allowed to be null. Reading stores each matched value in a local holder, skips unknown names,
 * and builds the model only after the whole object has been read. Writing emits the four names in
 * a fixed order, and one shared string adapter handles every value.
 */
package com.selsano.core.model.caregiver.data.pto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LocationModelJsonAdapter(
  moshi: Moshi,
) : com.squareup.moshi.JsonAdapter<com.selsano.core.model.caregiver.data.pto.LocationModel>() {
  /**
   * selectName returns the position of the name in this list, so the order here must match the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "timezoneId", "ptoPolicyHTML")

  private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java,
      emptySet(), "id")

  /**
   * Initial capacity 35 is the exact length of the text produced.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LocationModel").append(')')
  }

  override fun fromJson(reader: JsonReader): com.selsano.core.model.caregiver.data.pto.LocationModel {
    var id_: kotlin.String? = null
    var name_: kotlin.String? = null
    var timezoneId_: kotlin.String? = null
    var ptoPolicyHTML_: kotlin.String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here fails at once with unexpectedNull, and a repeated key overwrites the
        // earlier value.
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "id", reader)

        1 -> name_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)

        2 -> timezoneId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezoneId",
            "timezoneId", reader)

        3 -> ptoPolicyHTML_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ptoPolicyHTML",
            "ptoPolicyHTML", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are caught only here. For example, an object with id, name and timezoneId but no
    // ptoPolicyHTML throws missingProperty for ptoPolicyHTML.
    return LocationModel(
        id = id_ ?: throw Util.missingProperty("id", "id", reader),
        name = name_ ?: throw Util.missingProperty("name", "name", reader),
        timezoneId = timezoneId_ ?: throw Util.missingProperty("timezoneId", "timezoneId", reader),
        ptoPolicyHTML = ptoPolicyHTML_ ?: throw Util.missingProperty("ptoPolicyHTML", "ptoPolicyHTML", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: com.selsano.core.model.caregiver.data.pto.LocationModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("timezoneId")
    stringAdapter.toJson(writer, value_.timezoneId)
    writer.name("ptoPolicyHTML")
    stringAdapter.toJson(writer, value_.ptoPolicyHTML)
    writer.endObject()
  }
}
