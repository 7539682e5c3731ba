/*
 * Converts RoomDetails to and from a JSON object with Moshi. fromJson matches each name against a
 * fixed name table and decodes the value with a delegate adapter stored in a field. It then builds
 * the object, failing if a required field was null or absent. toJson writes all nine names through
 * the same delegates.
 */
package com.selsano.core.model.shared.network.messages.response.room

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

internal class RoomDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<RoomDetails>() {
  /**
   * The order here must match the branch numbers in fromJson: selectName gives 0 for roomId
   * through 8 for participants, and -1 for any other name.
   */
  private val options = JsonReader.Options.of(
    "roomId",
    "title",
    "subtitle",
    "imageUrl",
    "isPrivate",
    "lastInteractionDate",
    "createdDate",
    "unreadCount",
    "participants"
  )

  /**
   * Each delegate is looked up once, when the adapter is built. roomId and title share this
   * adapter, and null checks for them happen in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "roomId")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subtitle")
  /**
   * javaObjectType requests the boxed Boolean, so a JSON null decodes to null instead of a
   * primitive.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPrivate")
  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> = moshi.adapter(
    OffsetDateTime::class.java,
    emptySet(),
    "lastInteractionDate"
  )
  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
    moshi.adapter(OffsetDateTime::class.java, emptySet(), "createdDate")
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "unreadCount")
  /**
   * The parameterized type tells Moshi the element type, so each list entry is decoded as a
   * RoomParticipant.
   */
  private val listOfRoomParticipantAdapter = moshi.adapter<List<RoomParticipant>>(
    Types.newParameterizedType(List::class.java, RoomParticipant::class.java),
    emptySet(),
    "participants"
  )

  override fun fromJson(reader: JsonReader): RoomDetails {
    reader.beginObject()
    // The locals start as null, so a null after the loop means the name never appeared. A repeated
    // name overwrites its earlier value.
    var roomId: String? = null
    var title: String? = null
    var subtitle: String? = null
    var imageUrl: String? = null
    var isPrivate: Boolean? = null
    var lastInteractionDate: OffsetDateTime? = null
    var createdDate: OffsetDateTime? = null
    var unreadCount: Int? = null
    var participants: List<RoomParticipant>? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required name that is present with a null value fails here with unexpectedNull; for
        // example, "roomId": null throws at once.
        0 -> roomId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomId", "roomId", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        2 -> subtitle = nullableStringAdapter.fromJson(reader)
        3 -> imageUrl = nullableStringAdapter.fromJson(reader)
        4 -> isPrivate = nullableBooleanAdapter.fromJson(reader)
        5 -> lastInteractionDate = nullableOffsetDateTimeAdapter.fromJson(reader)
        6 -> createdDate = offsetDateTimeAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("createdDate", "createdDate", reader)
        7 -> unreadCount = nullableIntAdapter.fromJson(reader)
        8 -> participants = listOfRoomParticipantAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("participants", "participants", reader)
        -1 -> {
          // An unknown name is skipped along with its value, so extra fields do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A required field that is still null here was never in the JSON. For example, an object with
    // only roomId and title fails with missingProperty for createdDate.
    return RoomDetails(
      roomId = roomId ?: throw Util.missingProperty("roomId", "roomId", reader),
      title = title ?: throw Util.missingProperty("title", "title", reader),
      subtitle = subtitle,
      imageUrl = imageUrl,
      isPrivate = isPrivate,
      lastInteractionDate = lastInteractionDate,
      createdDate = createdDate ?: throw Util.missingProperty("createdDate", "createdDate", reader),
      unreadCount = unreadCount,
      participants = participants ?: throw Util.missingProperty("participants", "participants", reader)
    )
  }

  /**
   * A null RoomDetails is refused; to write nullable values, wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: RoomDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are always written in this fixed order. Whether null values appear in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("roomId")
    stringAdapter.toJson(writer, value_.roomId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("isPrivate")
    nullableBooleanAdapter.toJson(writer, value_.isPrivate)
    writer.name("lastInteractionDate")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.lastInteractionDate)
    writer.name("createdDate")
    offsetDateTimeAdapter.toJson(writer, value_.createdDate)
    writer.name("unreadCount")
    nullableIntAdapter.toJson(writer, value_.unreadCount)
    writer.name("participants")
    listOfRoomParticipantAdapter.toJson(writer, value_.participants)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RoomDetails)"
}
