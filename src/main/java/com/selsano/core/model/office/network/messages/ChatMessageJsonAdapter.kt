/*
 * Converts ChatMessage to and from a JSON object field by field, using one string adapter for the
 * six text fields and an OffsetDateTime adapter for "d". Reading collects each field into a
 * nullable local and builds the message only after the object is closed. Writing emits all seven
 * keys in a fixed order.
 */
package com.selsano.core.model.office.network.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class ChatMessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChatMessage>() {
  /**
   * Index order here must match the when branches in fromJson: "_id" is 0 and "d" is 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "type", "uid", "ufn",
      "uln", "message", "d")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "sendDate")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ChatMessage").append(')') }

  /**
   * Expects the reader to be positioned at the start of an object, because beginObject throws
   * otherwise.
   */
  override fun fromJson(reader: JsonReader): ChatMessage {
    reader.beginObject()
    var id: String? = null
    var type: String? = null
    var userId: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var text: String? = null
    var sendDate: OffsetDateTime? = null
    // A key that appears twice keeps its last value, since each branch simply reassigns its local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected at once, so every property is already non-null by the
        // time the constructor runs.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "uid", reader)
        3 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "ufn", reader)
        4 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "uln", reader)
        5 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "message",
            reader)
        6 -> sendDate = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sendDate",
            "d", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key absent from the object leaves its local null and throws here. For example, a payload
    // without "d" fails even if the other six keys are present.
    return ChatMessage(
        id = id ?: throw Util.missingProperty("id", "_id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        userId = userId ?: throw Util.missingProperty("userId", "uid", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "ufn", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "uln", reader),
        text = text ?: throw Util.missingProperty("text", "message", reader),
        sendDate = sendDate ?: throw Util.missingProperty("sendDate", "d", reader)
    )
  }

  /**
   * Writes keys in the same order as the reader's options, from "_id" first to "d" last.
   */
  override fun toJson(writer: JsonWriter, value_: ChatMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("uid")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("ufn")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("uln")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("message")
    stringAdapter.toJson(writer, value_.text)
    writer.name("d")
    offsetDateTimeAdapter.toJson(writer, value_.sendDate)
    writer.endObject()
  }
}
