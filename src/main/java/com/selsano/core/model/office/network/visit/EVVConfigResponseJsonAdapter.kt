/*
 * Converts EVVConfigResponse to and from a JSON object with three required keys:
 * editRequiresReason, editReasons and unverifiedTimeReasons. fromJson accepts the keys in any
 * order, skips unknown ones and builds the response only after the object closes. toJson writes
 * all three keys in the same order every time. Both list fields share one List<EVVReason> adapter,
 * which depends on the Moshi instance to supply the adapter for each element.
 */
package com.selsano.core.model.office.network.visit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EVVConfigResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EVVConfigResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("editRequiresReason",
      "editReasons", "unverifiedTimeReasons")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "editRequiresReason")

  /**
   * Types.newParameterizedType passes the element type to Moshi, which a plain List class could
   * not carry, and both list fields reuse the adapter it returns.
   */
  private val listOfEVVReasonAdapter: JsonAdapter<List<EVVReason>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EVVReason::class.java), emptySet(),
      "editReasons")

  override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("EVVConfigResponse").append(')') }

  override fun fromJson(reader: JsonReader): EVVConfigResponse {
    var editRequiresReason: Boolean? = null
    var editReasons: List<EVVReason>? = null
    var unverifiedTimeReasons: List<EVVReason>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any of the three keys fails immediately, so an empty list must be sent
        // as [] and not as null.
        0 -> editRequiresReason = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("editRequiresReason", "editRequiresReason", reader)
        1 -> editReasons = listOfEVVReasonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("editReasons", "editReasons", reader)
        2 -> unverifiedTimeReasons = listOfEVVReasonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unverifiedTimeReasons", "unverifiedTimeReasons", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each absent key raises missingProperty in argument order; a payload that has
    // editRequiresReason but no lists fails on editReasons before unverifiedTimeReasons is
    // checked.
    return EVVConfigResponse(
        editRequiresReason = editRequiresReason ?: throw Util.missingProperty("editRequiresReason",
            "editRequiresReason", reader),
        editReasons = editReasons ?: throw Util.missingProperty("editReasons", "editReasons", reader),
        unverifiedTimeReasons = unverifiedTimeReasons ?: throw Util.missingProperty("unverifiedTimeReasons", "unverifiedTimeReasons", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EVVConfigResponse?) {
    // Writing a null response throws here instead of emitting JSON null; wrapping the adapter with
    // nullSafe is the way to allow nulls.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("editRequiresReason")
    booleanAdapter.toJson(writer, value_.editRequiresReason)
    writer.name("editReasons")
    listOfEVVReasonAdapter.toJson(writer, value_.editReasons)
    writer.name("unverifiedTimeReasons")
    listOfEVVReasonAdapter.toJson(writer, value_.unverifiedTimeReasons)
    writer.endObject()
  }
}
