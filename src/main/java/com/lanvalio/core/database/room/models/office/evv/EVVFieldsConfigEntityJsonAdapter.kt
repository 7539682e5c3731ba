/*
 * Converts EVVFieldsConfigEntity to and from a JSON object with Moshi. Reading walks the object's
 * names and hands each known value to one of two nested adapters taken from the Moshi instance.
 * The entity is built only after the object closes, so all four properties must be present and
 * non-null. Writing emits the same four names in a fixed order through the same nested adapters.
 */
package com.lanvalio.core.database.room.models.office.evv

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EVVFieldsConfigEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EVVFieldsConfigEntity>() {
  /**
   * The order of these names sets the index selectName returns: 0 for approvedStartTime through 3
   * for unverifiedEndTimeReason. The when branches in fromJson depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("approvedStartTime",
      "approvedEndTime", "unverifiedStartTimeReason", "unverifiedEndTimeReason")

  /**
   * One adapter serves both approved time fields, so the lookup in Moshi happens once per adapter
   * instance.
   */
  private val eVVApprovedTimeFieldConfigEntityAdapter:
      JsonAdapter<EVVApprovedTimeFieldConfigEntity> =
      moshi.adapter(EVVApprovedTimeFieldConfigEntity::class.java, emptySet(),
      "approvedStartTime")

  /**
   * One adapter serves both unverified-time reason fields, so the lookup happens once.
   */
  private val eVVReasonFieldConfigEntityAdapter: JsonAdapter<EVVReasonFieldConfigEntity> =
      moshi.adapter(EVVReasonFieldConfigEntity::class.java, emptySet(),
      "unverifiedStartTimeReason")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("EVVFieldsConfigEntity").append(')') }

  /**
   * If a known key appears twice, the later value replaces the earlier one. A JSON null for a
   * known key throws as soon as it is read, while an absent key throws only after endObject.
   */
  override fun fromJson(reader: JsonReader): EVVFieldsConfigEntity {
    var approvedStartTime: EVVApprovedTimeFieldConfigEntity? = null
    var approvedEndTime: EVVApprovedTimeFieldConfigEntity? = null
    var unverifiedStartTimeReason: EVVReasonFieldConfigEntity? = null
    var unverifiedEndTimeReason: EVVReasonFieldConfigEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            approvedStartTime = eVVApprovedTimeFieldConfigEntityAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("approvedStartTime", "approvedStartTime", reader)
        1 ->
            approvedEndTime = eVVApprovedTimeFieldConfigEntityAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("approvedEndTime", "approvedEndTime", reader)
        2 ->
            unverifiedStartTimeReason = eVVReasonFieldConfigEntityAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("unverifiedStartTimeReason",
                "unverifiedStartTimeReason", reader)
        3 ->
            unverifiedEndTimeReason = eVVReasonFieldConfigEntityAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("unverifiedEndTimeReason", "unverifiedEndTimeReason",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing properties are checked in declaration order, so only the first absent one is
    // reported, as the JsonDataException from Util.missingProperty.
    return EVVFieldsConfigEntity(
        approvedStartTime = approvedStartTime ?:
            throw Util.missingProperty("approvedStartTime", "approvedStartTime", reader),
        approvedEndTime = approvedEndTime ?:
            throw Util.missingProperty("approvedEndTime", "approvedEndTime", reader),
        unverifiedStartTimeReason = unverifiedStartTimeReason ?:
            throw Util.missingProperty("unverifiedStartTimeReason",
            "unverifiedStartTimeReason", reader),
        unverifiedEndTimeReason = unverifiedEndTimeReason ?:
            throw Util.missingProperty("unverifiedEndTimeReason", "unverifiedEndTimeReason",
            reader)
    )
  }

  /**
   * A null value throws before beginObject, so nothing has been written to the writer when the
   * exception is raised.
   */
  override fun toJson(writer: JsonWriter, value_: EVVFieldsConfigEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("approvedStartTime")
    eVVApprovedTimeFieldConfigEntityAdapter.toJson(writer, value_.approvedStartTime)
    writer.name("approvedEndTime")
    eVVApprovedTimeFieldConfigEntityAdapter.toJson(writer, value_.approvedEndTime)
    writer.name("unverifiedStartTimeReason")
    eVVReasonFieldConfigEntityAdapter.toJson(writer, value_.unverifiedStartTimeReason)
    writer.name("unverifiedEndTimeReason")
    eVVReasonFieldConfigEntityAdapter.toJson(writer, value_.unverifiedEndTimeReason)
    writer.endObject()
  }
}
