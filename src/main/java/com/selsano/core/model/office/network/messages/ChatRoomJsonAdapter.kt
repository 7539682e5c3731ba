/*
 * Converts ChatRoom to and from a JSON object, requiring only "rid" and "title" and accepting null
 * or absence for the other four fields. Nested lastMessage objects are handed to whatever adapter
 * moshi supplies for ChatRoomLastMessage. One Boolean adapter serves both flags.
 */
package com.selsano.core.model.office.network.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatRoomJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChatRoom>() {
  /**
   * Positions here map to the when branches in fromJson, from "rid" at 0 to "mobileAppNotSetUp" at
   * 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rid", "title", "description",
      "lastMessage", "hasRead", "mobileAppNotSetUp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "roomId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val nullableChatRoomLastMessageAdapter: JsonAdapter<ChatRoomLastMessage?> =
      moshi.adapter(ChatRoomLastMessage::class.java, emptySet(), "lastMessage")

  /**
   * Uses the boxed Boolean class so that a JSON null is read as null rather than failing as a
   * primitive.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasRead")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("ChatRoom").append(')') }

  override fun fromJson(reader: JsonReader): ChatRoom {
    reader.beginObject()
    var roomId: String? = null
    var title: String? = null
    var description: String? = null
    var lastMessage: ChatRoomLastMessage? = null
    var hasRead: Boolean? = null
    var mobileAppNotSetUp: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> roomId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomId", "rid",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        // Unlike roomId and title, these four fields keep a JSON null as null instead of throwing.
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> lastMessage = nullableChatRoomLastMessageAdapter.fromJson(reader)
        4 -> hasRead = nullableBooleanAdapter.fromJson(reader)
        5 -> mobileAppNotSetUp = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"rid":"r1","title":"T","extra":1} yields roomId r1, title T and null for the
    // other four fields, while omitting "title" throws.
    return ChatRoom(
        roomId = roomId ?: throw Util.missingProperty("roomId", "rid", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description,
        lastMessage = lastMessage,
        hasRead = hasRead,
        mobileAppNotSetUp = mobileAppNotSetUp
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChatRoom?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rid")
    stringAdapter.toJson(writer, value_.roomId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    // Nullable fields are passed straight to their adapters, which write a JSON null; whether the
    // key is kept depends on the writer's null serialization setting.
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("lastMessage")
    nullableChatRoomLastMessageAdapter.toJson(writer, value_.lastMessage)
    writer.name("hasRead")
    nullableBooleanAdapter.toJson(writer, value_.hasRead)
    writer.name("mobileAppNotSetUp")
    nullableBooleanAdapter.toJson(writer, value_.mobileAppNotSetUp)
    writer.endObject()
  }
}
