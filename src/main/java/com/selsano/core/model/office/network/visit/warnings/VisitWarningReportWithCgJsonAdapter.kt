/*
 * Reads and writes VisitWarningReportWithCg JSON objects for one concrete item type E. The
 * constructor fetches the child adapters from Moshi once, using the single supplied type argument
 * to build the List<E> adapter. fromJson matches keys against the prepared options, gathers values
 * into nullable locals, and builds the report only after the object closes. toJson writes the
 * three fields in a fixed order.
 */
package com.selsano.core.model.office.network.visit.warnings

import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

public class VisitWarningReportWithCgJsonAdapter<E : Parcelable>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<VisitWarningReportWithCg<E>>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reportItems", "isBlocking",
      "numCgsWithWarnings")

  private val listOfEParcelableAdapter: JsonAdapter<List<E>>

  private val booleanAdapter: JsonAdapter<Boolean>

  private val intAdapter: JsonAdapter<Int>

  init {
    // Exactly one type argument is needed because the List<E> adapter is built from types[0]. For
    // example, an empty array fails here with size 0 instead of failing later on an out-of-bounds
    // index.
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [E], but received ${types.size}"
    
    }
    listOfEParcelableAdapter = moshi.adapter<List<E>>(Types.newParameterizedType(List::class.java,
        types[0]), emptySet(), "reportItems")
    booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(),
        "isBlocking")
    intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "numCgsWithWarnings")
  }

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("VisitWarningReportWithCg").append(')') }

  public override fun fromJson(reader: JsonReader): VisitWarningReportWithCg<E> {
    var reportItems: List<E>? = null
    var isBlocking: Boolean? = null
    var numCgsWithWarnings: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the option index 0, 1 or 2 for a known key and -1 for any other key.
      when (reader.selectName(options)) {
        0 -> {
          // A key that is present with an explicit JSON null throws here. A key that is absent is
          // caught separately after the loop.
          reportItems = listOfEParcelableAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("reportItems", "reportItems", reader)
        }
        1 -> {
          isBlocking = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isBlocking", "isBlocking", reader)
        }
        2 -> {
          numCgsWithWarnings = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("numCgsWithWarnings", "numCgsWithWarnings", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed, or the next selectName would read the
          // skipped value as a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A local that is still null here means its key never appeared, so an object with only
    // isBlocking throws missingProperty for reportItems. If a key repeats, the last value read
    // wins.
    return VisitWarningReportWithCg(
        reportItems = reportItems ?: throw Util.missingProperty("reportItems", "reportItems",
            reader),
        isBlocking = isBlocking ?: throw Util.missingProperty("isBlocking", "isBlocking", reader),
        numCgsWithWarnings = numCgsWithWarnings ?:
            throw Util.missingProperty("numCgsWithWarnings", "numCgsWithWarnings", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VisitWarningReportWithCg<E>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reportItems")
    listOfEParcelableAdapter.toJson(writer, value_.reportItems)
    writer.name("isBlocking")
    booleanAdapter.toJson(writer, value_.isBlocking)
    writer.name("numCgsWithWarnings")
    intAdapter.toJson(writer, value_.numCgsWithWarnings)
    writer.endObject()
  }
}
