/*
 * Converts VisitWarningReportWithClient to and from a JSON object with three required fields.
 * fromJson accepts the names in any order, maps each name to an index through the prebuilt
 * options, and hands every value to a child adapter that the constructor obtained from the Moshi
 * instance. The result is built only after endObject, so a field that is absent or explicitly null
 * raises an error. toJson writes the same three names in a fixed order.
 */
package com.selsano.core.model.office.network.visit.warnings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VisitWarningReportWithClientJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VisitWarningReportWithClient>() {
  /**
   * The position of each name here is the branch number in fromJson's when, so reordering or
   * inserting names shifts the 0, 1 and 2 cases.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("numClientsWithWarnings",
      "reportItems", "isBlocking")

  /**
   * Child adapters are resolved once, at construction, and reused on every call.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "numClientsWithWarnings")

  private val listOfAuthorizationHoursReportItemAdapter:
      JsonAdapter<List<AuthorizationHoursReportItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AuthorizationHoursReportItem::class.java),
          emptySet(), "reportItems")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isBlocking")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("VisitWarningReportWithClient").append(')') }

  override fun fromJson(reader: JsonReader): VisitWarningReportWithClient {
    // Null here means "not seen yet". After the loop it turns into a missingProperty error.
    var numClientsWithWarnings: Int? = null
    var reportItems: List<AuthorizationHoursReportItem>? = null
    var isBlocking: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is rejected here, which keeps it apart from an absent key. A repeated key
          // simply overwrites the earlier value.
          numClientsWithWarnings = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("numClientsWithWarnings", "numClientsWithWarnings", reader)
        }
        1 -> {
          reportItems = listOfAuthorizationHoursReportItemAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("reportItems", "reportItems", reader)
        }
        2 -> {
          isBlocking = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isBlocking", "isBlocking", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys outside options, such as an extra "note" field, lose both name and value, so the
          // reader stays positioned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // reportItems is passed on as a new mutable list copied from what the list adapter returned.
    return VisitWarningReportWithClient(
        numClientsWithWarnings = numClientsWithWarnings ?: throw Util.missingProperty("numClientsWithWarnings", "numClientsWithWarnings", reader),
        reportItems = (reportItems ?: throw Util.missingProperty("reportItems", "reportItems", reader)).toMutableList(),
        isBlocking = isBlocking ?: throw Util.missingProperty("isBlocking", "isBlocking", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: VisitWarningReportWithClient?) {
    // Null values are rejected; callers must wrap the adapter with nullSafe() to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("numClientsWithWarnings")
    intAdapter.toJson(writer, value_.numClientsWithWarnings)
    writer.name("reportItems")
    listOfAuthorizationHoursReportItemAdapter.toJson(writer, value_.reportItems)
    writer.name("isBlocking")
    booleanAdapter.toJson(writer, value_.isBlocking)
    writer.endObject()
  }
}
