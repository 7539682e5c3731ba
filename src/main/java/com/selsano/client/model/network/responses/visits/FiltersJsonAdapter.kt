/*
 * Converts Filters to and from JSON objects with Moshi. fromJson matches each key against options
 * by index and stores its value in a local nullable holder. It builds Filters only after the
 * object closes, so required flags are checked both for explicit null and for absence. toJson
 * writes all nine keys in a fixed order through the same three delegate adapters.
 */
package com.selsano.client.model.network.responses.visits

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FiltersJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Filters>() {
  /**
   * Index order here must match the when branches in fromJson, from distance at 0 to isDeclined at
   * 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("distance", "isAvailable",
      "isMyClient", "isOnGoing", "isRecommended", "isSingleVisit", "isTempVisit", "isApplied",
      "isDeclined")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "distance")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAvailable")

  /**
   * Built from the primitive boolean class and shared by all seven required flags, even though it
   * names only isMyClient.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isMyClient")

  /**
   * Capacity 29 is the exact length: 21 for the prefix, 7 for Filters and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Filters").append(')') }

  override fun fromJson(reader: JsonReader): Filters {
    // After the loop, a null holder means the key never appeared or, for distance and isAvailable,
    // held JSON null.
    var distance: Double? = null
    var isAvailable: Boolean? = null
    var isMyClient: Boolean? = null
    var isOnGoing: Boolean? = null
    var isRecommended: Boolean? = null
    var isSingleVisit: Boolean? = null
    var isTempVisit: Boolean? = null
    var isApplied: Boolean? = null
    var isDeclined: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> distance = nullableDoubleAdapter.fromJson(reader)
        1 -> isAvailable = nullableBooleanAdapter.fromJson(reader)
        // A required flag given as JSON null fails at once with unexpectedNull, which names the
        // field and the reader path, instead of waiting for the end of the object; a repeated key
        // simply overwrites the earlier value.
        2 -> isMyClient = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMyClient",
            "isMyClient", reader)
        3 -> isOnGoing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOnGoing",
            "isOnGoing", reader)
        4 -> isRecommended = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRecommended",
            "isRecommended", reader)
        5 -> isSingleVisit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSingleVisit",
            "isSingleVisit", reader)
        6 -> isTempVisit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTempVisit",
            "isTempVisit", reader)
        7 -> isApplied = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isApplied",
            "isApplied", reader)
        8 -> isDeclined = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDeclined",
            "isDeclined", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped together with their whole value, nested objects included, so
          // extra fields in the input do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required flags throw missingProperty here, checked in parameter order, so an object
    // lacking both isOnGoing and isDeclined reports isOnGoing.
    return Filters(
        distance = distance,
        isAvailable = isAvailable,
        isMyClient = isMyClient ?: throw Util.missingProperty("isMyClient", "isMyClient", reader),
        isOnGoing = isOnGoing ?: throw Util.missingProperty("isOnGoing", "isOnGoing", reader),
        isRecommended = isRecommended ?: throw Util.missingProperty("isRecommended", "isRecommended",
            reader),
        isSingleVisit = isSingleVisit ?: throw Util.missingProperty("isSingleVisit", "isSingleVisit",
            reader),
        isTempVisit = isTempVisit ?: throw Util.missingProperty("isTempVisit", "isTempVisit", reader),
        isApplied = isApplied ?: throw Util.missingProperty("isApplied", "isApplied", reader),
        isDeclined = isDeclined ?: throw Util.missingProperty("isDeclined", "isDeclined", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Filters?) {
    if (value_ == null) {
      // A null Filters cannot be written directly; wrapping the adapter with nullSafe() handles
      // null before this method is reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("distance")
    // Whether a null distance is written as a name and a null depends on the writer's
    // serializeNulls setting.
    nullableDoubleAdapter.toJson(writer, value_.distance)
    writer.name("isAvailable")
    nullableBooleanAdapter.toJson(writer, value_.isAvailable)
    writer.name("isMyClient")
    booleanAdapter.toJson(writer, value_.isMyClient)
    writer.name("isOnGoing")
    booleanAdapter.toJson(writer, value_.isOnGoing)
    writer.name("isRecommended")
    booleanAdapter.toJson(writer, value_.isRecommended)
    writer.name("isSingleVisit")
    booleanAdapter.toJson(writer, value_.isSingleVisit)
    writer.name("isTempVisit")
    booleanAdapter.toJson(writer, value_.isTempVisit)
    writer.name("isApplied")
    booleanAdapter.toJson(writer, value_.isApplied)
    writer.name("isDeclined")
    booleanAdapter.toJson(writer, value_.isDeclined)
    writer.endObject()
  }
}
