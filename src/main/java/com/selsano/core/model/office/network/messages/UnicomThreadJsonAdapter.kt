/*
 * Converts UnicomThread objects to and from JSON objects with eight named fields, using Moshi
 * adapters for String, Int and nullable OffsetDateTime values. fromJson reads each key into a
 * local, then builds the object in one of two ways. If "name" was present, it calls the
 * constructor directly. If not, it calls a default-aware constructor through reflection, and that
 * constructor is cached in constructorRef. toJson writes every field back under the same names.
 */
package com.selsano.core.model.office.network.messages

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

public class UnicomThreadJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UnicomThread>() {
  /**
   * The order of these names fixes the index that selectName returns, so it must match the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "threadId", "name",
      "phoneNumber", "lastOpenedAt", "status", "unreadCount", "messagesCountSinceLastOpened")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Passing a null lastOpenedAt through this adapter is allowed, while a null from the String and
   * Int adapters throws unexpectedNull.
   */
  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "lastOpenedAt")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "unreadCount")

  /**
   * Starts empty and is filled on the first call that needs it. After that the lookup is reused.
   * Two first calls at the same time may each look it up, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<UnicomThread>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("UnicomThread").append(')') }

  override fun fromJson(reader: JsonReader): UnicomThread {
    // Starts with every bit set (-1). Bit 2 stands for "name", the only parameter with a default,
    // and it stays set while name is absent.
    var mask0 = -1
    var type: String? = null
    var threadId: String? = null
    var name: String? = null
    var phoneNumber: String? = null
    var lastOpenedAt: OffsetDateTime? = null
    var status: String? = null
    var unreadCount: Int? = null
    var messagesCountSinceLastOpened: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read twice, so the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null fails here with unexpectedNull. A key that never appears fails
          // later with missingProperty.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          threadId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("threadId",
              "threadId", reader)
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)

          // Clear the default-value bit for name, since it was provided.
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
              "phoneNumber", reader)
        }
        4 -> {
          // Stays null both when the key is absent and when it holds a JSON null.
          lastOpenedAt = nullableOffsetDateTimeAdapter.fromJson(reader)
        }
        5 -> {
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        6 -> {
          unreadCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unreadCount",
              "unreadCount", reader)
        }
        7 -> {
          messagesCountSinceLastOpened = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("messagesCountSinceLastOpened",
              "messagesCountSinceLastOpened", reader)
        }
        else -> Unit
      }
    }
    reader.endObject()
    // If name was read, name!! cannot fail. Otherwise the other branch lets the class supply its
    // default for name.
    if (mask0 == 0xFFFFFFFB.toInt()) {
      // All parameters with reflection-compatible defaults were provided.
      return UnicomThread(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        threadId = threadId ?: throw Util.missingProperty("threadId", "threadId", reader),
        name = name!!,
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber",
            reader),
        lastOpenedAt = lastOpenedAt,
        status = status ?: throw Util.missingProperty("status", "status", reader),
        unreadCount = unreadCount ?: throw Util.missingProperty("unreadCount", "unreadCount",
            reader),
        messagesCountSinceLastOpened = messagesCountSinceLastOpened ?:
            throw Util.missingProperty("messagesCountSinceLastOpened",
            "messagesCountSinceLastOpened", reader)
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      // Reflection fallback starts here
      var localConstructor: Constructor<UnicomThread>? = this.constructorRef
      if (localConstructor == null) {
        // Looks up the constructor with the eight field types, an Int for the mask and a marker
        // type.
        localConstructor = UnicomThread::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, OffsetDateTime::class.java,
            String::class.java, Int::class.java, Int::class.java, Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Passing mask0 with bit 2 set tells the constructor to use its default for the null name.
      // The final null fills the marker parameter. Required fields are still checked here, the
      // same way as in the direct branch.
      return localConstructor.newInstance(
        type ?: throw Util.missingProperty("type", "type", reader),
        threadId ?: throw Util.missingProperty("threadId", "threadId", reader),
        name,
        phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber", reader),
        lastOpenedAt,
        status ?: throw Util.missingProperty("status", "status", reader),
        unreadCount ?: throw Util.missingProperty("unreadCount", "unreadCount", reader),
        messagesCountSinceLastOpened ?: throw Util.missingProperty("messagesCountSinceLastOpened",
            "messagesCountSinceLastOpened", reader),
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UnicomThread?) {
    // A null value is refused instead of being written, because this adapter only handles non-null
    // objects.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight fields are always written, in the same order as the names in options.
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("threadId")
    stringAdapter.toJson(writer, value_.threadId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("lastOpenedAt")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.lastOpenedAt)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("unreadCount")
    intAdapter.toJson(writer, value_.unreadCount)
    writer.name("messagesCountSinceLastOpened")
    intAdapter.toJson(writer, value_.messagesCountSinceLastOpened)
    writer.endObject()
  }
}
