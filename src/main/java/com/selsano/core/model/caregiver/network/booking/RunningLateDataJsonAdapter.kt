/*
 * Converts RunningLateData to and from JSON objects through Moshi. fromJson reads the keys in one
 * pass and matches each one against a fixed name table. It decodes each value with a delegate
 * adapter taken from the Moshi instance and skips unknown keys. Required fields are checked twice:
 * once for an explicit null as they are read, and once for absence when the object is built.
 * toJson writes all five keys in a fixed order and writes JSON null for the optional ones when
 * they are unset.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RunningLateDataJsonAdapter(moshi: Moshi) : JsonAdapter<RunningLateData>() {

  private val moshi = moshi

  /**
   * The index order drives the when branches in fromJson, from 0 for cgfn to 4 for reason, so
   * reordering these names breaks decoding.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("cgfn", "cgln", "minsAway", "coords", "reason")

  override fun fromJson(reader: JsonReader): RunningLateData {
    var cgfn: String? = null
    var cgln: String? = null
    var minsAway: Int? = null
    var coords: List<Double>? = null
    var reason: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
          // A JSON null for a required field fails here. A key that is absent is caught later,
          // when the object is built.
          0 -> cgfn = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cgfn", "cgfn", reader)
          1 -> cgln = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cgln", "cgln", reader)
          2 -> minsAway = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minsAway", "minsAway", reader)
          // Optional fields accept null. If a key repeats, the later value overwrites the earlier
          // one.
          3 -> coords = this.coordsAdapter.fromJson(reader)
          4 -> reason = this.reasonAdapter.fromJson(reader)
          -1 -> {
              // An index of -1 means the key is not in options. Skipping both the name and the
              // value keeps the reader aligned on the next key.
              reader.skipName()
              reader.skipValue()
          }
      }
    }
    reader.endObject()

    // Missing required keys throw here. For example, {"cgfn":"a","cgln":"b"} fails on minsAway.
    return RunningLateData(
        cgfn = cgfn ?: throw Util.missingProperty("cgfn", "cgfn", reader),
        cgln = cgln ?: throw Util.missingProperty("cgln", "cgln", reader),
        minsAway = minsAway ?: throw Util.missingProperty("minsAway", "minsAway", reader),
        coords = coords,
        reason = reason
    )
  }

  override fun toJson(writer: JsonWriter, value_: RunningLateData?) {
    // A null value is rejected here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cgfn")
    this.stringAdapter.toJson(writer, value_.cgfn)
    writer.name("cgln")
    this.stringAdapter.toJson(writer, value_.cgln)
    writer.name("minsAway")
    this.intAdapter.toJson(writer, value_.minsAway)
    writer.name("coords")
    this.coordsAdapter.toJson(writer, value_.coords)
    writer.name("reason")
    this.reasonAdapter.toJson(writer, value_.reason)
    writer.endObject()
  }

  private val stringAdapter: JsonAdapter<String> =
      this.moshi.adapter<String>(String::class.java, emptySet(), "cgfn")

  private val intAdapter: JsonAdapter<Int> =
      this.moshi.adapter<Int>(Int::class.java, emptySet(), "minsAway")

  /**
   * javaObjectType gives the boxed Double, which is the element type a generic List needs.
   */
  private val coordsAdapter: JsonAdapter<List<Double>?> =
      this.moshi.adapter<List<Double>?>(
        Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
      emptySet(),
      "coords")

  private val reasonAdapter: JsonAdapter<String?> =
      this.moshi.adapter<String?>(String::class.java, emptySet(), "reason")

  /**
   * The capacity of 37 equals the label length: 21 + 15 + 1 characters.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RunningLateData").append(')') }
}
