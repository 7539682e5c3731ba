/*
 * Converts ChatRoomUser to and from a JSON object keyed uid, fn, ln, role and d, with d mapped to
 * the dates property. Strings go through two String adapters that differ only in nullability, and
 * the nested object goes through the dates adapter resolved from the same Moshi instance. Decoding
 * accepts any key order and skips unknown keys, but requires uid to be present and not null.
 */
package com.selsano.core.model.caregiver.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatRoomUserJsonAdapter(moshi: Moshi) : JsonAdapter<ChatRoomUser>() {
  /**
   * Key positions fix the when-branches below, so reordering this list means renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uid", "fn", "ln", "role", "d")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "uid")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "fn")

  private val nullableChatRoomUserDatesAdapter: JsonAdapter<ChatRoomUserDates?> =
      moshi.adapter<ChatRoomUserDates?>(ChatRoomUserDates::class.java, emptySet(), "dates")

  /**
   * 34 = 21 prefix characters + 12 for the class name + 1 closing parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ChatRoomUser").append(')')
  }

  override fun fromJson(reader: JsonReader): ChatRoomUser {
    var uid: String? = null
    var fn: String? = null
    var ln: String? = null
    var role: String? = null
    var dates: ChatRoomUserDates? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null, as in {"uid":null}, fails here at once, while an absent uid is
          // caught after the loop.
          uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        }
        1 -> {
          fn = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          ln = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          role = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          dates = nullableChatRoomUserDatesAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only uid throws when missing; every other absent key stays null.
    return ChatRoomUser(
        uid = uid ?: throw Util.missingProperty("uid", "uid", reader),
        fn = fn,
        ln = ln,
        role = role,
        dates = dates,
    )
  }

  override fun toJson(writer: JsonWriter, value: ChatRoomUser?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uid")
    stringAdapter.toJson(writer, value.uid)
    writer.name("fn")
    nullableStringAdapter.toJson(writer, value.fn)
    writer.name("ln")
    nullableStringAdapter.toJson(writer, value.ln)
    writer.name("role")
    nullableStringAdapter.toJson(writer, value.role)
    writer.name("d")
    nullableChatRoomUserDatesAdapter.toJson(writer, value.dates)
    writer.endObject()
  }

}
