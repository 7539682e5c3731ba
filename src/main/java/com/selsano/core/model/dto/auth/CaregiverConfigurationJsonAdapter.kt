/*
 * Converts CaregiverConfiguration to and from a JSON object with Moshi. fromJson reads names in
 * any order into nullable locals and skips unknown ones. It builds the object only after
 * endObject. toJson writes the four fields in declaration order. Three adapters are resolved once
 * at construction and reused on every call.
 */
package com.selsano.core.model.dto.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CaregiverConfigurationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CaregiverConfiguration>() {
  /**
   * Positions map to the when branches: 0 is caregiverId, 1 is caregiverNumber, 2 is avatarUrl and
   * 3 is isClinicalManager.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("caregiverId",
      "caregiverNumber", "avatarUrl", "isClinicalManager")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "caregiverId")

  /**
   * This nullable adapter lets avatarUrl accept JSON null and be written back as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "avatarUrl")

  /**
   * Adapter for the flag. fromJson rejects a JSON null for it rather than defaulting to false.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isClinicalManager")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CaregiverConfiguration").append(')') }

  public override fun fromJson(reader: JsonReader): CaregiverConfiguration {
    var caregiverId: String? = null
    var caregiverNumber: String? = null
    var avatarUrl: String? = null
    var isClinicalManager: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> caregiverId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("caregiverId", "caregiverId", reader)
        1 -> caregiverNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("caregiverNumber",
            "caregiverNumber", reader)
        // There is no null check here, so avatarUrl stays null whether its key is absent or its
        // value is null.
        2 -> avatarUrl = nullableStringAdapter.fromJson(reader)
        3 -> isClinicalManager = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isClinicalManager",
            "isClinicalManager", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys throw missingProperty here. For example,
    // {"caregiverId":"a","caregiverNumber":"b"} fails on isClinicalManager, while avatarUrl would
    // simply be null.
    return CaregiverConfiguration(
        caregiverId = caregiverId ?: throw Util.missingProperty("caregiverId", "caregiverId",
            reader),
        caregiverNumber = caregiverNumber ?: throw Util.missingProperty("caregiverNumber",
            "caregiverNumber", reader),
        avatarUrl = avatarUrl,
        isClinicalManager = isClinicalManager ?: throw Util.missingProperty("isClinicalManager",
            "isClinicalManager", reader)
    )
  }

  /**
   * A null value is rejected; callers who need null output must wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: CaregiverConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("caregiverId")
    stringAdapter.toJson(writer, value_.caregiverId)
    writer.name("caregiverNumber")
    stringAdapter.toJson(writer, value_.caregiverNumber)
    writer.name("avatarUrl")
    nullableStringAdapter.toJson(writer, value_.avatarUrl)
    writer.name("isClinicalManager")
    booleanAdapter.toJson(writer, value_.isClinicalManager)
    writer.endObject()
  }
}
