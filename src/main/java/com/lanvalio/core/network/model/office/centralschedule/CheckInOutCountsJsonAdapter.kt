/*
 * Reads and writes CheckInOutCounts as a JSON object with the keys "checkIn", "checkOut" and
 * "totalVisits". Both counts share one adapter and must be present and non-null. totalVisits uses
 * a separate nullable adapter, so a null value and an absent key both yield null. Parsed values
 * collect in nullable locals and are checked only after the object closes.
 */
package com.lanvalio.core.network.model.office.centralschedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckInOutCountsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckInOutCounts>() {
  private val options: JsonReader.Options = JsonReader.Options.of("checkIn", "checkOut",
      "totalVisits")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "checkIn")

  /**
   * javaObjectType asks for the boxed Integer type, so this adapter can return null;
   * Int::class.java is the primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalVisits")

  override fun toString(): String = "GeneratedJsonAdapter(CheckInOutCounts)"

  override fun fromJson(reader: JsonReader): CheckInOutCounts {
    var checkIn: Int? = null
    var checkOut: Int? = null
    var totalVisits: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> checkIn = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkIn", "checkIn",
            reader)
        // A repeated key overwrites the earlier value, so {"checkOut":1,"checkOut":4} yields 4.
        1 -> checkOut = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkOut",
            "checkOut", reader)
        2 -> totalVisits = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckInOutCounts(
      checkIn = checkIn ?: throw Util.missingProperty("checkIn", "checkIn", reader),
      checkOut = checkOut ?: throw Util.missingProperty("checkOut", "checkOut", reader),
      totalVisits = totalVisits
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckInOutCounts?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkIn")
    intAdapter.toJson(writer, value_.checkIn)
    writer.name("checkOut")
    intAdapter.toJson(writer, value_.checkOut)
    writer.name("totalVisits")
    // How a null totalVisits appears depends on the writer's serializeNulls setting: by default
    // Moshi drops the name along with the null.
    nullableIntAdapter.toJson(writer, value_.totalVisits)
    writer.endObject()
  }
}
