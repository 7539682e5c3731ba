/*
 * Converts EVVConfigEntity to and from a JSON object holding one boolean and two lists of
 * EVVReasonEntity. fromJson reads keys in any order into nullable locals and skips unknown ones.
 * It checks that all three keys are present only after endObject, and toJson writes them in a
 * fixed order.
 */
package com.lanvalio.core.database.room.models.office.evv

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EVVConfigEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EVVConfigEntity>() {
  /**
   * Positions map to the when branches: 0 is editRequiresReason, 1 is editReasons, 2 is
   * unverifiedTimeReasons and -1 is any unknown key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("editRequiresReason", "editReasons",
      "unverifiedTimeReasons")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "editRequiresReason")

  /**
   * The parameterized type describes List<EVVReasonEntity>, so Moshi returns a collection adapter
   * that reads each element with the EVVReasonEntity adapter.
   */
  private val listOfEVVReasonEntityAdapter: JsonAdapter<List<EVVReasonEntity>> =
      moshi.adapter<List<EVVReasonEntity>>(Types.newParameterizedType(List::class.java,
      EVVReasonEntity::class.java), emptySet(), "editReasons")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("EVVConfigEntity").append(')') }

  override fun fromJson(reader: JsonReader): EVVConfigEntity {
    var editRequiresReason: Boolean? = null
    var editReasons: List<EVVReasonEntity>? = null
    var unverifiedTimeReasons: List<EVVReasonEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> editRequiresReason = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("editRequiresReason", "editRequiresReason", reader)
        // An empty array gives an empty list and is accepted; only a JSON null throws.
        1 -> editReasons = listOfEVVReasonEntityAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("editReasons", "editReasons", reader)
        2 -> unverifiedTimeReasons = listOfEVVReasonEntityAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("unverifiedTimeReasons", "unverifiedTimeReasons", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each absent key throws, checked in this order; for example, an object with only editReasons
    // fails first on editRequiresReason.
    return EVVConfigEntity(
        editRequiresReason = editRequiresReason ?: throw Util.missingProperty("editRequiresReason",
            "editRequiresReason", reader),
        editReasons = editReasons ?: throw Util.missingProperty("editReasons", "editReasons",
            reader),
        unverifiedTimeReasons = unverifiedTimeReasons ?: throw Util.missingProperty("unverifiedTimeReasons",
            "unverifiedTimeReasons", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EVVConfigEntity?) {
    // Null input throws, so use nullSafe() for nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("editRequiresReason")
    booleanAdapter.toJson(writer, value_.editRequiresReason)
    writer.name("editReasons")
    // The same list adapter is reused for both lists, so each one is written element by element
    // through the EVVReasonEntity adapter.
    listOfEVVReasonEntityAdapter.toJson(writer, value_.editReasons)
    writer.name("unverifiedTimeReasons")
    listOfEVVReasonEntityAdapter.toJson(writer, value_.unverifiedTimeReasons)
    writer.endObject()
  }
}
