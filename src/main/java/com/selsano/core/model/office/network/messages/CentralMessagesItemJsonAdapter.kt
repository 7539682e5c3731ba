/*
 * Converts CentralMessagesItem to and from a JSON object whose keys match its property names.
 * Reading puts each value into a nullable local as its key turns up, in any order, and builds the
 * item only after the closing brace, so required fields are checked once every key has been seen.
 * id, type and unreadCount are required: a JSON null fails at that key, and a missing key fails
 * when the item is built. Writing emits all seven keys in declaration order.
 */
package com.selsano.core.model.office.network.messages

import com.selsano.core.model.office.consts.CentralMessagesItemType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class CentralMessagesItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CentralMessagesItem>() {
  /**
   * Indices 0 to 6 pick the branches of fromJson, so "date" at index 4 fills date; a name not in
   * this list gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "title", "subtitle", "date", "unreadCount", "avatarUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * type is read by whatever adapter this Moshi instance supplies for CentralMessagesItemType, so
   * that adapter decides how its values are spelled in JSON.
   */
  private val centralMessagesItemTypeAdapter: JsonAdapter<CentralMessagesItemType> = moshi.adapter(CentralMessagesItemType::class.java, emptySet(),
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter(OffsetDateTime::class.java, emptySet(),
      "date")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "unreadCount")

  /**
   * The capacity 41 is the exact length of the result: 21 characters of prefix, 19 of the class
   * name and the closing parenthesis.
   */
  override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("CentralMessagesItem").append(')') }

  override fun fromJson(reader: JsonReader): CentralMessagesItem {
    var id: String? = null
    var type: CentralMessagesItemType? = null
    var title: String? = null
    var subtitle: String? = null
    var date: OffsetDateTime? = null
    var unreadCount: Int? = null
    var avatarUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = centralMessagesItemTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        2 -> title = nullableStringAdapter.fromJson(reader)
        3 -> subtitle = nullableStringAdapter.fromJson(reader)
        4 -> date = nullableOffsetDateTimeAdapter.fromJson(reader)
        // A null or absent unreadCount fails the whole item rather than defaulting to zero.
        5 -> unreadCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unreadCount", "unreadCount", reader)
        6 -> avatarUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value leaves the reader at the next name, so extra server
          // fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CentralMessagesItem(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        title = title,
        subtitle = subtitle,
        date = date,
        unreadCount = unreadCount ?: throw Util.missingProperty("unreadCount", "unreadCount", reader),
        avatarUrl = avatarUrl
    )
  }

  override fun toJson(writer: JsonWriter, value_: CentralMessagesItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    centralMessagesItemTypeAdapter.toJson(writer, value_.type)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("date")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.date)
    writer.name("unreadCount")
    intAdapter.toJson(writer, value_.unreadCount)
    writer.name("avatarUrl")
    nullableStringAdapter.toJson(writer, value_.avatarUrl)
    writer.endObject()
  }
}
