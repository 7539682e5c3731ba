/*
 * Converts AIChatMessageModel to and from a JSON object keyed id, role, content, timestamp, link
 * and image, handing each value to an adapter taken from the given Moshi. fromJson reads keys in
 * any order into locals and records in a bit mask whether id appeared. It then builds the model
 * directly, or, when id is absent, through a cached reflective defaults constructor so the model's
 * own default id applies. toJson writes all six keys in a fixed order.
 */
package com.selsano.core.model.caregiver.network.ai

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.bson.types.ObjectId
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class AIChatMessageModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AIChatMessageModel>() {
  /**
   * Each name's position is the index selectName returns, which the when branches in fromJson
   * match on, so reordering this list means reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "role", "content",
      "timestamp", "link", "image")

  private val objectIdAdapter: JsonAdapter<ObjectId> =
      moshi.adapter(ObjectId::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "role")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "timestamp")

  private val nullableAIChatMessageLinkModelAdapter:
      JsonAdapter<AIChatMessageLinkModel?> =
      moshi.adapter(AIChatMessageLinkModel::class.java, emptySet(), "link")

  private val nullableAIChatMessageImageModelAdapter:
      JsonAdapter<AIChatMessageImageModel?> =
      moshi.adapter(AIChatMessageImageModel::class.java, emptySet(), "image")

  /**
   * Looked up on the first parse that lacks id and reused by later parses; Volatile makes the
   * stored reference visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<AIChatMessageModel>? = null

  /**
   * Capacity 40 is the exact built length: 21 for the prefix, 18 for the class name, 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AIChatMessageModel").append(')') }

  override fun fromJson(reader: JsonReader): AIChatMessageModel? {
      reader.beginObject()
      var id: ObjectId? = null
      // A set bit 0 means id still needs its default; starting from -1 (all bits set) and clearing
      // bit 0 when id is read leaves -2, which is 0xfffffffe.
      var mask0 = -1
      var role: String? = null
      var content: String? = null
      var timestamp: OffsetDateTime? = null
      var link: AIChatMessageLinkModel? = null
      var image: AIChatMessageImageModel? = null
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
            // A JSON null for a required key fails here at once, while an absent key is only
            // reported after the object ends; a repeated key overwrites the earlier value.
            id = objectIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
            mask0 = mask0 and 0xfffffffe.toInt()
          }
          1 -> role = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role",
              reader)
          2 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
              "content", reader)
          3 -> timestamp = offsetDateTimeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("timestamp", "timestamp", reader)
          // Link and image stay null when their keys are absent, and they get no missing-property
          // check.
          4 -> link = nullableAIChatMessageLinkModelAdapter.fromJson(reader)
          5 -> image = nullableAIChatMessageImageModelAdapter.fromJson(reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // A mask of -2 means the id bit was cleared; role, content and timestamp are still checked
      // for absence here.
      return if (mask0 == 0xfffffffe.toInt()) {
          // The defaulted id was read, so the constructor can be called directly
          AIChatMessageModel(
              id = id!!,
              role = role ?: throw Util.missingProperty("role", "role", reader),
              content = content ?: throw Util.missingProperty("content", "content", reader),
              timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
              link = link,
              image = image
          )
      } else {
          // Reflectively invoke the synthetic defaults constructor so the missing id gets its default
          val localConstructor = this.constructorRef ?:
              AIChatMessageModel::class.java.getDeclaredConstructor(
              ObjectId::class.java,
              String::class.java,
              String::class.java,
              OffsetDateTime::class.java,
              AIChatMessageLinkModel::class.java,
              AIChatMessageImageModel::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
          // The trailing int is the mask and the trailing null fills the marker slot; with mask0
          // still -1, the null id is replaced by a new ObjectId, and a missing role, content or
          // timestamp throws before the call.
          localConstructor.newInstance(
              id, // id: ObjectId
              role ?: throw Util.missingProperty("role", "role", reader),
              content ?: throw Util.missingProperty("content", "content", reader),
              timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
              link,
              image,
              mask0,
              null
          )
      }
  }

  /**
   * A null model raises NullPointerException rather than writing JSON null; otherwise all six
   * names are emitted in order, with link and image given to their adapters even when null.
   */
  override fun toJson(writer: JsonWriter, value_: AIChatMessageModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    objectIdAdapter.toJson(writer, value_.id)
    writer.name("role")
    stringAdapter.toJson(writer, value_.role)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("timestamp")
    offsetDateTimeAdapter.toJson(writer, value_.timestamp)
    writer.name("link")
    nullableAIChatMessageLinkModelAdapter.toJson(writer, value_.link)
    writer.name("image")
    nullableAIChatMessageImageModelAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
