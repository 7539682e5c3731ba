/*
 * Converts CentralScheduleItemResponse to and from a JSON object with the keys "client",
 * "caregiver" and "visit", handing each field's body to an adapter obtained from Moshi at
 * construction. Reading stores the fields in nullable locals in whatever order the keys arrive.
 * The object is built only after the closing brace is consumed, so a missing required key is
 * detected only at the end. Writing always emits all three keys in a fixed order.
 */
package com.lanvalio.core.network.model.office.centralschedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CentralScheduleItemResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CentralScheduleItemResponse>() {
  /**
   * The position of each name here is the index selectName returns, so 0 is client, 1 is caregiver
   * and 2 is visit; reordering this list means reordering the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("client", "caregiver", "visit")

  private val clientDataAdapter: JsonAdapter<ClientData> =
    moshi.adapter(ClientData::class.java, emptySet(), "client")

  private val nullableCaregiverDataAdapter: JsonAdapter<CaregiverData?> =
    moshi.adapter(CaregiverData::class.java, emptySet(), "caregiver")

  private val visitDataAdapter: JsonAdapter<VisitData> =
    moshi.adapter(VisitData::class.java, emptySet(), "visit")

  override fun toString(): String = "GeneratedJsonAdapter(CentralScheduleItemResponse)"

  override fun fromJson(reader: JsonReader): CentralScheduleItemResponse {
    var client: ClientData? = null
    var caregiver: CaregiverData? = null
    var visit: VisitData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for client throws here straight away, while an absent client is
        // caught only after the object ends.
        0 -> client = clientDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client",
            "client", reader)
        1 -> caregiver = nullableCaregiverDataAdapter.fromJson(reader)
        2 -> visit = visitDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visit",
            "visit", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects included, so extra fields from the
          // server do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CentralScheduleItemResponse(
      client = client ?: throw Util.missingProperty("client", "client", reader),
      caregiver = caregiver,
      visit = visit ?: throw Util.missingProperty("visit", "visit", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CentralScheduleItemResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client")
    clientDataAdapter.toJson(writer, value_.client)
    writer.name("caregiver")
    nullableCaregiverDataAdapter.toJson(writer, value_.caregiver)
    writer.name("visit")
    visitDataAdapter.toJson(writer, value_.visit)
    writer.endObject()
  }
}
