/*
 * Converts VisitConfigResponse to and from JSON with Moshi. A boolean adapter handles
 * editRequiresReason, and a list adapter built from a parameterized type passes each element to
 * whatever adapter Moshi has for VisitEditReasonResponse. fromJson rejects a null or missing value
 * for either field, so a response with no reasons must still send an empty array.
 */
package com.lanvalio.core.network.model.office.visit.editing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VisitConfigResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VisitConfigResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("editRequiresReason", "editReasons")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "editRequiresReason")

  /**
   * Types.newParameterizedType builds the List<VisitEditReasonResponse> type at runtime, because a
   * plain Class object cannot carry the element type; Moshi's collection adapter then reads the
   * JSON array element by element.
   */
  private val listOfVisitEditReasonResponseAdapter:
      JsonAdapter<List<VisitEditReasonResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      VisitEditReasonResponse::class.java), emptySet(), "editReasons")

  /**
   * Capacity 41 is the exact length: 21 for the prefix, 19 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("VisitConfigResponse").append(')') }

  override fun fromJson(reader: JsonReader): VisitConfigResponse {
    var editRequiresReason: Boolean? = null
    var editReasons: List<VisitEditReasonResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Indices 0 and 1 follow the order of names in options. A JSON null for either field
        // throws a JsonDataException here, while an empty array is accepted and gives an empty
        // list.
        0 -> editRequiresReason = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("editRequiresReason", "editRequiresReason", reader)
        1 -> editReasons = listOfVisitEditReasonResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("editReasons", "editReasons", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VisitConfigResponse(
        editRequiresReason = editRequiresReason ?: throw
            Util.missingProperty("editRequiresReason", "editRequiresReason", reader),
        editReasons = editReasons ?: throw Util.missingProperty("editReasons", "editReasons",
            reader)
    )
  }

  /**
   * Writes both fields in option order; a null value must go through nullSafe() first, or this
   * throws.
   */
  override fun toJson(writer: JsonWriter, value_: VisitConfigResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("editRequiresReason")
    booleanAdapter.toJson(writer, value_.editRequiresReason)
    writer.name("editReasons")
    listOfVisitEditReasonResponseAdapter.toJson(writer, value_.editReasons)
    writer.endObject()
  }
}
