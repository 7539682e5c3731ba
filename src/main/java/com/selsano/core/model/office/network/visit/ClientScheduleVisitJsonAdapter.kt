/*
 * Reads and writes a ClientScheduleVisit as a JSON object with eight named fields, using one
 * sub-adapter per field type, all taken from the Moshi instance at construction. fromJson collects
 * each field into a local nullable variable while it walks the object, and builds the visit only
 * after endObject, so keys may arrive in any order. caregiver, repeat and appliedCount may be
 * absent or null. id, status, time, type and visitType must be present and non-null. toJson writes
 * all eight names in one fixed order and passes null optional values to their adapters.
 */
package com.selsano.core.model.office.network.visit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ClientScheduleVisitJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ClientScheduleVisit>() {
  /**
   * The position of each name in this list is the number selectName returns in fromJson, so
   * reordering it means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("caregiver", "id", "status",
      "time", "type", "visitType", "repeat", "appliedCount")

  private val nullableVisitCaregiverAdapter: JsonAdapter<VisitCaregiver?> =
      moshi.adapter(VisitCaregiver::class.java, emptySet(), "caregiver")

  /**
   * This one String adapter is shared by id, status, type and visitType.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val visitTimeAdapter: JsonAdapter<VisitTime> = moshi.adapter(VisitTime::class.java,
      emptySet(), "time")

  private val nullableRepeatBehaviorAdapter: JsonAdapter<RepeatBehavior?> =
      moshi.adapter(RepeatBehavior::class.java, emptySet(), "repeat")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "appliedCount")

  override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("ClientScheduleVisit").append(')') }

  override fun fromJson(reader: JsonReader): ClientScheduleVisit {
    var caregiver: VisitCaregiver? = null
    var id: String? = null
    var status: String? = null
    var time: VisitTime? = null
    var type: String? = null
    var visitType: String? = null
    var repeat: RepeatBehavior? = null
    var appliedCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, and that name and its whole value are
      // skipped, so extra keys from the server do not fail the parse.
      when (reader.selectName(options)) {
        0 -> caregiver = nullableVisitCaregiverAdapter.fromJson(reader)
        // A JSON null for a required field fails here at once with unexpectedNull, while a key
        // that never appears fails later with missingProperty.
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        3 -> time = visitTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
        4 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        5 -> visitType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visitType",
            "visitType", reader)
        6 -> repeat = nullableRepeatBehaviorAdapter.fromJson(reader)
        7 -> appliedCount = nullableIntAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required field still null here never appeared in the object, and the checks run in
    // argument order; for example, an object with only "id" and "status" fails on "time".
    return ClientScheduleVisit(
        caregiver = caregiver,
        id = id ?: throw Util.missingProperty("id", "id", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        time = time ?: throw Util.missingProperty("time", "time", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        visitType = visitType ?: throw Util.missingProperty("visitType", "visitType", reader),
        repeat = repeat,
        appliedCount = appliedCount
    )
  }

  override fun toJson(writer: JsonWriter, value_: ClientScheduleVisit?) {
    // A null visit is refused rather than written as JSON null, so callers that need nulls must
    // wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("caregiver")
    nullableVisitCaregiverAdapter.toJson(writer, value_.caregiver)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("time")
    visitTimeAdapter.toJson(writer, value_.time)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("visitType")
    stringAdapter.toJson(writer, value_.visitType)
    writer.name("repeat")
    nullableRepeatBehaviorAdapter.toJson(writer, value_.repeat)
    writer.name("appliedCount")
    nullableIntAdapter.toJson(writer, value_.appliedCount)
    writer.endObject()
  }
}
