package com.selsano.client.model.network.responses.visits

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VisitJsonAdapter(moshi: Moshi) : JsonAdapter<Visit>() {
  /**
   * These indices pick the branches below: 0 filters, 1 job, 2 shift, 3 uid.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("filters", "job", "shift",
      "uid")

  private val filtersAdapter: JsonAdapter<Filters> = moshi.adapter(Filters::class.java, emptySet(),
      "filters")

  private val visitDetailsAdapter: JsonAdapter<VisitDetails> =
      moshi.adapter(VisitDetails::class.java, emptySet(), "visitDetails")

  private val nullableShiftAdapter: JsonAdapter<Shift> = moshi.adapter(Shift::class.java,
      emptySet(), "shift")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uid")

  @Volatile
  private var constructorRef: Constructor<Visit>? = null

  /**
   * 27 is the length of "GeneratedJsonAdapter(Visit)".
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Visit").append(')')
  }

  override fun fromJson(reader: JsonReader): Visit {
    var filters: Filters? = null
    var visitDetails: VisitDetails? = null
    var shift: Shift? = null
    var uid: String? = null
    // Each set bit marks a parameter still to be defaulted. Starting at -1 assumes every one is
    // missing.
    var mask0 = -1
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // filters was annotated as non-null but was parsed as null. Wrap the parser failure with
          // an exception to provide a stack trace.
          filters = filtersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filters",
              "filters", reader)
        }
        // The JSON key "job" fills visitDetails, and toJson writes it back under "job".
        1 -> {
          // visitDetails was annotated as non-null but was parsed as null. Wrap the parser failure
          // with an exception to provide a stack trace.
          visitDetails = visitDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visitDetails",
              "job", reader)
        }
        2 -> {
          // There is no null check here, so an explicit null and an absent key both leave shift
          // null.
          shift = nullableShiftAdapter.fromJson(reader)
        }
        3 -> {
          // uid was annotated as non-null but was parsed as null. Wrap the parser failure with an
          // exception to provide a stack trace.
          uid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)

          // Mask off this field's bit, making all other fields required.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // uid is constructor parameter 3, so clearing bit 3 of the all-ones mask leaves 0xfffffff7.
    // Any other value means uid never appeared, and its still-set bit tells the synthetic
    // constructor to use the default.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters are present; we can use the primary constructor.
      return Visit(
          filters = filters ?: throw Util.missingProperty("filters", "filters", reader),
          visitDetails = visitDetails ?: throw Util.missingProperty("visitDetails", "job", reader),
          shift = shift,
          uid = uid!!
      )
    }

    // uid is missing; use the synthetic constructor that applies its default value.
    val localConstructor: Constructor<Visit> = this.constructorRef ?:
      Visit::class.java.getDeclaredConstructor(Filters::class.java,
      VisitDetails::class.java, Shift::class.java, String::class.java, Int::class.javaPrimitiveType,
      Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // The last two arguments are the default mask and the marker slot, passed as null.
    return localConstructor.newInstance(filters ?: throw Util.missingProperty("filters", "filters", reader), visitDetails ?: throw Util.missingProperty("visitDetails", "job", reader), shift, uid, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: Visit?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("filters")
    filtersAdapter.toJson(writer, value_.filters)
    writer.name("job")
    visitDetailsAdapter.toJson(writer, value_.visitDetails)
    writer.name("shift")
    nullableShiftAdapter.toJson(writer, value_.shift)
    writer.name("uid")
    stringAdapter.toJson(writer, value_.uid)
    writer.endObject()
  }
}
