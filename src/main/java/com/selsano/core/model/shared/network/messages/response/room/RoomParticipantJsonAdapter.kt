/*
 * Converts a RoomParticipant to and from a JSON object with seven named members. Reading walks the
 * object once, storing each known member in a local variable and skipping the rest. It then builds
 * the value, requiring userId and title. Writing emits all seven names in a fixed order through
 * the three adapters resolved from Moshi at construction.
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
public class RoomParticipantJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoomParticipant>() {
  /**
   * Order matters: selectName returns the index in this list, and the when branches in fromJson
   * match these positions, so modelId is 1 and lastLoginDate is 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "userId",
      "modelId",
      "title",
      "subtitle",
      "initials",
      "imageUrl",
      "lastLoginDate",
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  /**
   * This adapter reads modelId, subtitle, initials and imageUrl; each absent or null member ends
   * up as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "modelId")

  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "lastLoginDate")

  /**
   * 21 prefix characters plus 15 for RoomParticipant plus 1 for the parenthesis gives the capacity
   * 37.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RoomParticipant").append(')') }

  override fun fromJson(reader: JsonReader): RoomParticipant {
    var userId: String? = null
    var modelId: String? = null
    var title: String? = null
    var subtitle: String? = null
    var initials: String? = null
    var imageUrl: String? = null
    var lastLoginDate: OffsetDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null in userId or title throws at once; a repeated name keeps its last
        // value.
        0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "userId", reader)
        1 -> modelId = nullableStringAdapter.fromJson(reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> subtitle = nullableStringAdapter.fromJson(reader)
        4 -> initials = nullableStringAdapter.fromJson(reader)
        5 -> imageUrl = nullableStringAdapter.fromJson(reader)
        6 -> lastLoginDate = nullableOffsetDateTimeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested arrays and objects included, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RoomParticipant(
      userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
      modelId = modelId,
      title = title ?: throw Util.missingProperty("title", "title", reader),
      subtitle = subtitle,
      initials = initials,
      imageUrl = imageUrl,
      lastLoginDate = lastLoginDate,
    )
  }

  override fun toJson(writer: JsonWriter, value_: RoomParticipant?) {
    // A null value is rejected rather than written as JSON null; callers needing that must wrap
    // this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("modelId")
    nullableStringAdapter.toJson(writer, value_.modelId)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    nullableStringAdapter.toJson(writer, value_.subtitle)
    writer.name("initials")
    nullableStringAdapter.toJson(writer, value_.initials)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("lastLoginDate")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.lastLoginDate)
    writer.endObject()
  }
}
