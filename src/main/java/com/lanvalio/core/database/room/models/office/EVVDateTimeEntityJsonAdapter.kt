/*
 * Converts EVVDateTimeEntity to and from JSON, with a required utcOffsetDateTime and an optional
 * configEntity that has a Kotlin default. fromJson records in a bit mask whether configEntity
 * appeared. If it did, the primary constructor is called directly. If not, the extra constructor
 * Kotlin provides for default arguments is looked up by reflection, cached, and called with the
 * mask so Kotlin applies the default. Nested values go through the Moshi adapters for
 * OffsetDateTime and EVVDateTimeConfigEntity.
 */
package com.lanvalio.core.database.room.models.office

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.OffsetDateTime

class EVVDateTimeEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EVVDateTimeEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("utcOffsetDateTime", "configEntity")
  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java, emptySet(), "utcOffsetDateTime")
  private val nullableEVVDateTimeConfigEntityAdapter: JsonAdapter<EVVDateTimeConfigEntity?> = moshi.adapter(EVVDateTimeConfigEntity::class.java, emptySet(), "configEntity")

  /**
   * Cached after the first lookup; Volatile lets other threads see the cached value, and a race
   * between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<EVVDateTimeEntity>? = null

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(")
    append("EVVDateTimeEntity")
    append(')')
  }

  override fun fromJson(reader: JsonReader): EVVDateTimeEntity {
    reader.beginObject()
    // A value of -1 sets every bit, so every defaultable parameter starts out marked as
    // use-default.
    var mask0 = -1
    var utcOffsetDateTimeValue: OffsetDateTime? = null
    var configEntityValue: EVVDateTimeConfigEntity? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> utcOffsetDateTimeValue = offsetDateTimeAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("utcOffsetDateTime", "utcOffsetDateTime", reader)
        1 -> {
          configEntityValue = nullableEVVDateTimeConfigEntityAdapter.fromJson(reader)
          // Clear the default-value bit of configEntity (parameter index 1)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: when configEntity is present, bit 1 is cleared and mask0 becomes 0xfffffffd, so the
    // plain constructor runs; when it is absent, mask0 stays -1 and control falls through to the
    // reflective path.
    if (mask0 == 0xfffffffd.toInt()) {
      return EVVDateTimeEntity(
        utcOffsetDateTime = utcOffsetDateTimeValue
          ?: throw Util.missingProperty("utcOffsetDateTime", "utcOffsetDateTime", reader),
        configEntity = configEntityValue
      )
    }
    var localConstructor = constructorRef
    if (localConstructor == null) {
      localConstructor = EVVDateTimeEntity::class.java.getDeclaredConstructor(
        OffsetDateTime::class.java,
        EVVDateTimeConfigEntity::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { constructorRef = it }
    }
    // The trailing null fills the marker parameter; utcOffsetDateTime has no default, so its
    // absence still throws.
    return localConstructor.newInstance(
      utcOffsetDateTimeValue ?: throw Util.missingProperty("utcOffsetDateTime", "utcOffsetDateTime", reader),
      configEntityValue,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: EVVDateTimeEntity?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("utcOffsetDateTime")
    offsetDateTimeAdapter.toJson(writer, value_.utcOffsetDateTime)
    writer.name("configEntity")
    nullableEVVDateTimeConfigEntityAdapter.toJson(writer, value_.configEntity)
    writer.endObject()
  }
}
