/*
 * Converts EVVAddressEntity to and from a JSON object with two string keys. fromJson fills local
 * nullable slots key by key, then builds the entity after endObject. toJson writes both keys in a
 * fixed order through one shared string adapter.
 */
package com.lanvalio.core.database.room.models.office.evv

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EVVAddressEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EVVAddressEntity>() {
  /**
   * Index order here must match the when branches below: selectName returns 0 for
   * formattedAddress, 1 for type and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("formattedAddress", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "formattedAddress")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("EVVAddressEntity").append(')') }

  override fun fromJson(reader: JsonReader): EVVAddressEntity {
    var formattedAddress: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws, and a repeated key overwrites the earlier value.
        0 -> formattedAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formattedAddress", "formattedAddress", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key throws here; for example, {"type":"x"} fails on formattedAddress.
    return EVVAddressEntity(
        formattedAddress = formattedAddress ?: throw Util.missingProperty("formattedAddress", "formattedAddress", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EVVAddressEntity?) {
    // Callers writing nullable values must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("formattedAddress")
    stringAdapter.toJson(writer, value_.formattedAddress)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
