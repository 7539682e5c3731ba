/*
 * Converts between JSON objects and Address values for Moshi. fromJson reads the object's names in
 * any order, matches each against options and parses its value with the String or Boolean adapter.
 * It builds the Address only after the object closes and all four properties have been seen.
 * toJson writes the four properties back in a fixed order.
 */
package com.selsano.core.model.office.network.visit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [Address] with Moshi.
 */
public class AddressJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Address>() {
  /**
   * The position of each name here is the branch number selectName returns in fromJson, so
   * reordering this list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("formattedAddress", "id",
      "isCurrentCareLocation", "type")

  /**
   * One String adapter serves formattedAddress, id and type alike.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "formattedAddress")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isCurrentCareLocation")

  public override fun fromJson(reader: JsonReader): Address {
    var formattedAddress: String? = null
    var id: String? = null
    var isCurrentCareLocation: Boolean? = null
    var type: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, before the object ends; if a name appears twice,
        // the later value replaces the earlier one.
        0 -> formattedAddress = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("formattedAddress", "formattedAddress", reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> isCurrentCareLocation = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isCurrentCareLocation", "isCurrentCareLocation", reader)
        3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested arrays and objects included, so extra
          // properties are ignored instead of failing the parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only here, after endObject: an object with id, type and
    // isCurrentCareLocation but no formattedAddress throws missingProperty for formattedAddress.
    return Address(
        formattedAddress = formattedAddress ?: throw
            Util.missingProperty("formattedAddress", "formattedAddress", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        isCurrentCareLocation = isCurrentCareLocation ?: throw
            Util.missingProperty("isCurrentCareLocation", "isCurrentCareLocation", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Address?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("formattedAddress")
    stringAdapter.toJson(writer, value_.formattedAddress)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("isCurrentCareLocation")
    booleanAdapter.toJson(writer, value_.isCurrentCareLocation)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * 29 is the exact length: 21 characters for the prefix, 7 for Address and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Address").append(')') }
}
