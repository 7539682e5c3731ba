/*
 * Converts ComposeType to and from a JSON object keyed by its property names. Reading fills seven
 * nullable locals in whatever order the keys arrive, then builds the object after endObject. id,
 * roomType and title must be present and non-null, while roomId, subtitle, imageUrl and initials
 * may be null or absent. Writing emits all seven keys in declaration order and passes nulls on to
 * the writer.
 */
package com.selsano.core.model.shared.network.messages.response.compose

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ComposeTypeJsonAdapter(moshi: Moshi) : JsonAdapter<ComposeType>() {
  /**
   * Indices 0 to 6 select the fromJson branches, e.g. "title" is 3 and "initials" is 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "roomType", "roomId",
      "title", "subtitle", "imageUrl", "initials")

  /**
   * One adapter serves both fields, and the "id" argument only labels errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Serves roomId, subtitle, imageUrl and initials; a JSON null reads as null without error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "roomId")

  public override fun toString(): String = "GeneratedJsonAdapter(ComposeType)"

  public override fun fromJson(reader: JsonReader): ComposeType {
    var id: String? = null
    var roomType: String? = null
    var roomId: String? = null
    var title: String? = null
    var subtitle: String? = null
    var imageUrl: String? = null
    var initials: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either field throws immediately and names the offending key.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> roomType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomType",
            "roomType", reader)
        2 -> roomId = nullableStringAdapter.fromJson(reader)
        // title follows the same rule as id and roomType: an explicit null fails here, and a
        // missing key fails after the loop.
        3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        4 -> subtitle = nullableStringAdapter.fromJson(reader)
        5 -> imageUrl = nullableStringAdapter.fromJson(reader)
        6 -> initials = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before any missing-property check, so a missing field is reported
    // only after the whole object has been read.
    reader.endObject()
    // id is checked before roomType, so when both are missing only id is reported.
    return ComposeType(id ?: throw Util.missingProperty("id", "id", reader), roomType ?: throw
        Util.missingProperty("roomType", "roomType", reader), roomId,
        title ?: throw Util.missingProperty("title", "title", reader), subtitle, imageUrl, initials)
  }

  /**
   * Throws for a null value instead of writing JSON null; callers that want null output wrap this
   * adapter with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: ComposeType?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("roomType")
    stringAdapter.toJson(writer, value_.roomType)
    writer.name("roomId")
    nullableStringAdapter.toJson(writer, value_.roomId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("initials")
    nullableStringAdapter.toJson(writer, value_.initials)
    writer.endObject()
  }

}
