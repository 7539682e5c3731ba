/*
 * Reads and writes BookingClientInformation as a JSON object with the keys name, address and
 * bookingType. Reading matches each key against a prebuilt options table and skips unknown keys. A
 * repeated key overwrites the earlier value. Required fields are checked only after the whole
 * object is consumed. Writing emits the three keys in a fixed order through the same string
 * adapters.
 */
package com.selsano.client.model.dto.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BookingClientInformationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookingClientInformation>() {
  /**
   * selectName returns 0, 1 or 2 in this order, so the when branches in fromJson depend on it and
   * must be renumbered if the order changes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "address", "bookingType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bookingType")

  /**
   * Capacity 46 is exactly the length of the fixed text this builds.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("BookingClientInformation").append(')') }

  public override fun fromJson(reader: JsonReader): BookingClientInformation {
    var name: String? = null
    var address: String? = null
    var bookingType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name outside options gives -1. For example, a key such as "phone" falls to the skip
      // branch, and reading continues.
      when (reader.selectName(options)) {
        // An explicit JSON null for name or address throws here at once. An absent key fails only
        // when the object is constructed below.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
            "address", reader)
        2 -> bookingType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BookingClientInformation(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        address = address ?: throw Util.missingProperty("address", "address", reader),
        bookingType = bookingType,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BookingClientInformation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("bookingType")
    nullableStringAdapter.toJson(writer, value_.bookingType)
    writer.endObject()
  }
}
