/*
 * Converts a Room to and from a JSON object with nine named members, using String, Boolean, Int
 * and OffsetDateTime adapters looked up once from the Moshi instance passed in. Reading makes one
 * pass over the object and keeps each member in a local variable. It then builds the Room,
 * requiring roomId, title and createdDate. Writing emits every member in a fixed order through the
 * matching held adapter.
 */
package com.selsano.core.model.shared.network.messages.response.room

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

/**
 * JSON adapter.
 */
public class RoomJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Room>() {
  /**
   * selectName returns a name's position in this list, so the when branches in fromJson depend on
   * this exact order; a name not listed yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "roomId",
      "title",
      "subtitle",
      "initials",
      "imageUrl",
      "isPrivate",
      "lastMessageDate",
      "createdDate",
      "unreadCount",
  )

  /**
   * One String adapter serves both roomId and title; the last argument only labels the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "roomId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subtitle")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPrivate")

  /**
   * Both OffsetDateTime adapters come from the same lookup and differ only in declared
   * nullability; construction fails if the Moshi instance has no adapter for OffsetDateTime.
   */
  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "lastMessageDate")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "createdDate")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "unreadCount")

  /**
   * Capacity 26 matches the text exactly: 21 characters of prefix, 4 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Room").append(')') }

  override fun fromJson(reader: JsonReader): Room {
    var roomId: String? = null
    var title: String? = null
    var subtitle: String? = null
    var initials: String? = null
    var imageUrl: String? = null
    var isPrivate: Boolean? = null
    var lastMessageDate: OffsetDateTime? = null
    var createdDate: OffsetDateTime? = null
    var unreadCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required member throws here at once, while an absent member is only
        // caught after endObject; if a name repeats, the later value overwrites the earlier.
        0 -> roomId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomId",
            "roomId", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> subtitle = nullableStringAdapter.fromJson(reader)
        3 -> initials = nullableStringAdapter.fromJson(reader)
        4 -> imageUrl = nullableStringAdapter.fromJson(reader)
        5 -> isPrivate = nullableBooleanAdapter.fromJson(reader)
        6 -> lastMessageDate = nullableOffsetDateTimeAdapter.fromJson(reader)
        7 -> createdDate = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "createdDate", "createdDate", reader)
        8 -> unreadCount = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"roomId":"a","title":"t"} the createdDate check throws; arguments are checked in
    // order, so with several members absent roomId is reported first, and unset nullable members
    // stay null.
    return Room(
      roomId = roomId ?: throw Util.missingProperty("roomId", "roomId", reader),
      title = title ?: throw Util.missingProperty("title", "title", reader),
      subtitle = subtitle,
      initials = initials,
      imageUrl = imageUrl,
      isPrivate = isPrivate,
      lastMessageDate = lastMessageDate,
      createdDate = createdDate ?: throw Util.missingProperty("createdDate", "createdDate", reader),
      unreadCount = unreadCount,
    )
  }

  override fun toJson(writer: JsonWriter, value_: Room?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("roomId")
    stringAdapter.toJson(writer, value_.roomId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    // Null values are handed on to the adapter, so whether the name appears in the output depends
    // on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("initials")
    nullableStringAdapter.toJson(writer, value_.initials)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("isPrivate")
    nullableBooleanAdapter.toJson(writer, value_.isPrivate)
    writer.name("lastMessageDate")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.lastMessageDate)
    writer.name("createdDate")
    offsetDateTimeAdapter.toJson(writer, value_.createdDate)
    writer.name("unreadCount")
    nullableIntAdapter.toJson(writer, value_.unreadCount)
    writer.endObject()
  }
}
