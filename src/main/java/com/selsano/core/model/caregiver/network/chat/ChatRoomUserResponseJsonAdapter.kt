/*
 * Decodes and encodes ChatRoomUserResponse as an object with a single users array. Each element
 * goes through the adapter that Moshi resolves for ChatRoomUser, inside a List adapter built from
 * a parameterized type. Unknown keys are skipped, and users must be present and non-null, so {}
 * and {"users":null} both throw.
 */
package com.selsano.core.model.caregiver.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ChatRoomUserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChatRoomUserResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("users")

  /**
   * The parameterized type keeps the element type, which a plain List class would lose to erasure.
   */
  private val listOfChatRoomUserAdapter: JsonAdapter<List<ChatRoomUser>> =
      moshi.adapter<List<ChatRoomUser>>(Types.newParameterizedType(List::class.java,
      ChatRoomUser::class.java), emptySet(), "users")

  /**
   * 42 = 21 prefix characters + 20 for the class name + 1 parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ChatRoomUserResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ChatRoomUserResponse {
    var users: List<ChatRoomUser>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          users = listOfChatRoomUserAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("users", "users", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty array [] passes and yields an empty list; only an absent key throws here.
    return ChatRoomUserResponse(
        users = users ?: throw Util.missingProperty("users", "users", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: ChatRoomUserResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("users")
    listOfChatRoomUserAdapter.toJson(writer, value.users)
    writer.endObject()
  }

}
