/*
 * Converts a Broadcast to and from a JSON object, mapping each property to a wire key (id is read
 * and written as "_id", caregiverInfo as "caregivers"). fromJson accepts keys in any order,
 * matching each one against the options table by index. It hands every value to a per-type adapter
 * that the Moshi instance supplies at construction, and it builds the Broadcast only after the
 * object is closed. toJson writes all twelve keys in one fixed order through the same adapters.
 */
package com.selsano.core.model.caregiver.network.broadcast

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class BroadcastJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Broadcast>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this order; inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "title", "sender",
      "broadcastText", "acknowledgementText", "okBtnText", "ignoreBtnText", "startDate", "endDate",
      "urgent", "mustAcknowledge", "caregivers")

  /**
   * One instance serves id, title, sender and broadcastText; fromJson itself turns a JSON null for
   * these into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Same String lookup as stringAdapter but typed nullable, used for the three optional texts, so
   * a JSON null is stored as null instead of being rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "acknowledgementText")

  /**
   * Shared by startDate and endDate; how the date text is parsed depends on the adapter the Moshi
   * instance has for OffsetDateTime.
   */
  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "startDate")

  /**
   * Shared by urgent and mustAcknowledge.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "urgent")

  private val broadcastCaregiverInfoAdapter: JsonAdapter<BroadcastCaregiverInfo> =
      moshi.adapter(BroadcastCaregiverInfo::class.java, emptySet(), "caregiverInfo")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Broadcast").append(')')
  }

  /**
   * Each local stays null until its key appears, and a repeated key overwrites the earlier value.
   * For example, {"_id":"a","title":null} fails at title with unexpectedNull. An object that lacks
   * "endDate" passes the loop and fails at construction with missingProperty.
   */
  override fun fromJson(reader: JsonReader): Broadcast {
    var id: String? = null
    var title: String? = null
    var sender: String? = null
    var broadcastText: String? = null
    var acknowledgementText: String? = null
    var okBtnText: String? = null
    var ignoreBtnText: String? = null
    var startDate: OffsetDateTime? = null
    var endDate: OffsetDateTime? = null
    var urgent: Boolean? = null
    var mustAcknowledge: Boolean? = null
    var caregiverInfo: BroadcastCaregiverInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the index of the name within options, or -1 for a name not in it.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        2 -> sender = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sender",
            "sender", reader)
        3 -> broadcastText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("broadcastText",
            "broadcastText", reader)
        // No null check, so an absent key and a JSON null both leave these three fields null.
        4 -> acknowledgementText = nullableStringAdapter.fromJson(reader)
        5 -> okBtnText = nullableStringAdapter.fromJson(reader)
        6 -> ignoreBtnText = nullableStringAdapter.fromJson(reader)
        7 -> startDate = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
            "startDate", reader)
        8 -> endDate = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endDate",
            "endDate", reader)
        9 -> urgent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urgent",
            "urgent", reader)
        10 -> mustAcknowledge = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mustAcknowledge",
            "mustAcknowledge", reader)
        // The property name and the wire name differ here, and both go into the error.
        11 -> caregiverInfo = broadcastCaregiverInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("caregiverInfo",
            "caregivers", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values are consumed and dropped, so extra fields in the payload
          // do not stop parsing.
          reader.skipValue()
        }
      }
    }
    // Closing the object before construction leaves the reader past this object even when a
    // missingProperty error follows.
    reader.endObject()
    return Broadcast(
        id ?: throw Util.missingProperty("id", "_id", reader),
        title ?: throw Util.missingProperty("title", "title", reader),
        sender ?: throw Util.missingProperty("sender", "sender", reader),
        broadcastText ?: throw Util.missingProperty("broadcastText", "broadcastText", reader),
        acknowledgementText,
        okBtnText,
        ignoreBtnText,
        startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
        endDate ?: throw Util.missingProperty("endDate", "endDate", reader),
        urgent ?: throw Util.missingProperty("urgent", "urgent", reader),
        mustAcknowledge ?: throw Util.missingProperty("mustAcknowledge", "mustAcknowledge", reader),
        caregiverInfo ?: throw Util.missingProperty("caregiverInfo", "caregivers", reader)
    )
  }

  /**
   * Writes the same wire names that fromJson matches, in the order of options; the three optional
   * texts go through nullableStringAdapter.
   */
  override fun toJson(writer: JsonWriter, value_: Broadcast?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("sender")
    stringAdapter.toJson(writer, value_.sender)
    writer.name("broadcastText")
    stringAdapter.toJson(writer, value_.broadcastText)
    writer.name("acknowledgementText")
    nullableStringAdapter.toJson(writer, value_.acknowledgementText)
    writer.name("okBtnText")
    nullableStringAdapter.toJson(writer, value_.okBtnText)
    writer.name("ignoreBtnText")
    nullableStringAdapter.toJson(writer, value_.ignoreBtnText)
    writer.name("startDate")
    offsetDateTimeAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    offsetDateTimeAdapter.toJson(writer, value_.endDate)
    writer.name("urgent")
    booleanAdapter.toJson(writer, value_.urgent)
    writer.name("mustAcknowledge")
    booleanAdapter.toJson(writer, value_.mustAcknowledge)
    writer.name("caregivers")
    broadcastCaregiverInfoAdapter.toJson(writer, value_.caregiverInfo)
    writer.endObject()
  }
}
