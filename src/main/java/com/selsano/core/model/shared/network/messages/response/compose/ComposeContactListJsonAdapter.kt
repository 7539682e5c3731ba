/*
 * Reads and writes ComposeContactList as a JSON object whose only known key is "contacts". The
 * array itself goes to a Moshi list adapter for ComposeContact. Any other key is skipped. A
 * missing or null "contacts" key throws, so sending no contacts needs an empty array.
 */
package com.selsano.core.model.shared.network.messages.response.compose

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ComposeContactListJsonAdapter(moshi: Moshi) :
  JsonAdapter<ComposeContactList>() {

  private val options: JsonReader.Options = JsonReader.Options.of("contacts")

  /**
   * Each element is parsed by the ComposeContact adapter, so one malformed contact fails
   * the whole list.
   */
  private val listOfComposeContactAdapter: JsonAdapter<List<ComposeContact>> =
  moshi.adapter(Types.newParameterizedType(List::class.java, ComposeContact::class.java),
      emptySet(), "contacts")

  public override fun toString(): String = "GeneratedJsonAdapter(ComposeContactList)"

  public override fun fromJson(reader: JsonReader): ComposeContactList {
    var contacts: List<ComposeContact>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null array throws at once, while an absent key throws only after the loop.
        0 -> contacts = listOfComposeContactAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("contacts", "contacts",
            reader)
        -1 -> {
          // Skipping both the name and the value keeps the reader at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ComposeContactList(contacts ?: throw Util.missingProperty("contacts",
        "contacts", reader))
  }

  public override fun toJson(writer: JsonWriter, value_: ComposeContactList?) {
    // A null list object is rejected; wrap the adapter with nullSafe() to allow writing null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contacts")
    listOfComposeContactAdapter.toJson(writer, value_.contacts)
    writer.endObject()
  }
}
