/*
 * Converts ComposeContact to and from a JSON object with Moshi. Reading walks the object once and
 * matches each key by its index in options. It keeps each value in a local nullable variable and
 * builds the contact only after the object is closed. Unknown keys are skipped, and a missing
 * optional field stays null. Writing emits all nine keys in the same fixed order, using the same
 * two string adapters.
 */
package com.selsano.core.model.shared.network.messages.response.compose

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ComposeContactJsonAdapter(moshi: Moshi) :
  JsonAdapter<ComposeContact>() {
  /**
   * The order of these names sets the index that selectName returns, such as "title" as 0,
   * "roomId" as 7 and "initials" as 8; reordering them without changing the when branches puts
   * values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "userId",
      "modelId", "modelType", "phoneNumber", "imageUrl", "roomId", "initials")

  /**
   * Used only for title and roomId, the two fields that may not be null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subtitle")

  public override fun toString(): String = "GeneratedJsonAdapter(ComposeContact)"

  public override fun fromJson(reader: JsonReader): ComposeContact {
    // Every local starts as null so that a key that never appears can still be detected once the
    // loop ends.
    var title: String? = null
    var subtitle: String? = null
    var userId: String? = null
    var modelId: String? = null
    var modelType: String? = null
    var phoneNumber: String? = null
    var imageUrl: String? = null
    var roomId: String? = null
    var initials: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for title fails at once, while a title key that is absent is
        // caught only when the contact is built.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        // Optional fields accept null, and if a key repeats, the later value overwrites the
        // earlier one.
        1 -> subtitle = nullableStringAdapter.fromJson(reader)
        2 -> userId = nullableStringAdapter.fromJson(reader)
        3 -> modelId = nullableStringAdapter.fromJson(reader)
        4 -> modelType = nullableStringAdapter.fromJson(reader)
        5 -> phoneNumber = nullableStringAdapter.fromJson(reader)
        6 -> imageUrl = nullableStringAdapter.fromJson(reader)
        7 -> roomId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomId",
            "roomId", reader)
        8 -> initials = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Both the name and its value must be consumed so that the reader is left at the next
          // key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after endObject; for example, {"title":"A"} reads fully and
    // then throws because roomId is missing.
    return ComposeContact(title ?: throw Util.missingProperty("title", "title", reader),
        subtitle, userId, modelId, modelType, phoneNumber, imageUrl,
        roomId ?: throw Util.missingProperty("roomId", "roomId", reader), initials)
  }

  public override fun toJson(writer: JsonWriter, value_: ComposeContact?) {
    // A null contact cannot be written directly; callers that must write null use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("modelId")
    nullableStringAdapter.toJson(writer, value_.modelId)
    writer.name("modelType")
    nullableStringAdapter.toJson(writer, value_.modelType)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("roomId")
    stringAdapter.toJson(writer, value_.roomId)
    writer.name("initials")
    nullableStringAdapter.toJson(writer, value_.initials)
    writer.endObject()
  }
}
