/*
 * Maps ClientData to and from a JSON object whose only required key is "id", with "firstName",
 * "lastName" and "name" as optional strings. One non-null string adapter serves id, and one
 * nullable string adapter serves all three name fields. fromJson fills locals as keys arrive,
 * skips unknown keys and checks for id after endObject. toJson writes all four keys in declaration
 * order.
 */
package com.lanvalio.core.network.model.office.centralschedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClientDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ClientData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "firstName", "lastName",
      "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  override fun toString(): String = "GeneratedJsonAdapter(ClientData)"

  override fun fromJson(reader: JsonReader): ClientData {
    var id: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null id throws unexpectedNull at once, while an absent id throws missingProperty only
        // after the whole object is read.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> firstName = nullableStringAdapter.fromJson(reader)
        2 -> lastName = nullableStringAdapter.fromJson(reader)
        3 -> name = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ClientData(
      id = id ?: throw Util.missingProperty("id", "id", reader),
      firstName = firstName,
      lastName = lastName,
      name = name
    )
  }

  override fun toJson(writer: JsonWriter, value_: ClientData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
