/*
 * Converts MessageRoomParticipant to and from a JSON object using Moshi. The constructor looks up
 * one adapter per value type from the given Moshi instance. fromJson collects each known key into
 * a local variable and then builds the data class. toJson writes all seven keys in declaration
 * order. userId, title and role must be present and non-null.
 */
package com.selsano.core.model.shared.network.messages.response.room

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class MessageRoomParticipantJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageRoomParticipant>() {
  /**
   * The key order here sets the indexes matched in fromJson's when branches, so any reordering
   * must be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "modelId", "title",
      "subtitle", "imageUrl", "lastLoginDate", "role")

  /**
   * Shared by all three required string fields; the last argument only names the field in lookup
   * error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  /**
   * Used for modelId, subtitle and imageUrl; a JSON null here gives a Kotlin null instead of an
   * error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "modelId")

  /**
   * Whatever OffsetDateTime adapter the Moshi instance supplies decides the accepted date text
   * format.
   */
  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "lastLoginDate")

  override fun toString(): String = "GeneratedJsonAdapter(MessageRoomParticipant)"

  override fun fromJson(reader: JsonReader): MessageRoomParticipant {
    // Locals start as null, so after the loop a null means the key never appeared, or, for a
    // nullable field, that it held null.
    var userId: String? = null
    var modelId: String? = null
    var title: String? = null
    var subtitle: String? = null
    var imageUrl: String? = null
    var lastLoginDate: OffsetDateTime? = null
    var role: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching key in options, or -1 if none matches; if a
      // key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field throws at once, before the rest of the object
        // is read.
        0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "userId", reader)
        1 -> modelId = nullableStringAdapter.fromJson(reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> subtitle = nullableStringAdapter.fromJson(reader)
        4 -> imageUrl = nullableStringAdapter.fromJson(reader)
        5 -> lastLoginDate = nullableOffsetDateTimeAdapter.fromJson(reader)
        6 -> role = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName is needed because selectName leaves an unmatched name unconsumed; skipValue
          // then drops the whole value, nested objects included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields still null here were absent from the object and raise a missing-property
    // error, while absent nullable fields stay null; for example {"userId":"u1","title":"T"} fails
    // on role.
    return MessageRoomParticipant(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        modelId = modelId,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        subtitle = subtitle,
        imageUrl = imageUrl,
        lastLoginDate = lastLoginDate,
        role = role ?: throw Util.missingProperty("role", "role", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MessageRoomParticipant?) {
    // value_ may be null by the signature, but this adapter never writes a top-level JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("modelId")
    // Null optional fields go to the nullable adapter; whether the key then appears in the output
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.modelId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("lastLoginDate")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.lastLoginDate)
    writer.name("role")
    stringAdapter.toJson(writer, value_.role)
    writer.endObject()
  }
}
