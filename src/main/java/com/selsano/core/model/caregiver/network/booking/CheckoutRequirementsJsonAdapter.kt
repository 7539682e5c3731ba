/*
 * Converts CheckoutRequirements to and from a JSON object with three boolean keys, reading and
 * writing them through one shared boolean adapter from the supplied Moshi. Every key is required:
 * a JSON null fails while the value is read, and a key still unset when the object ends fails when
 * the instance is built. Unknown keys are skipped, and writing always emits all three keys in
 * declaration order.
 */
package com.selsano.core.model.caregiver.network.booking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckoutRequirementsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckoutRequirements>() {
  private val options: JsonReader.Options = JsonReader.Options.of("requireCompletedTasksOnCheckout",
      "requireLocationOnCheckin", "requireLocationOnCheckout")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "requireCompletedTasksOnCheckout")

  /**
   * Capacity 42 is the exact output length: 21 for GeneratedJsonAdapter(, 20 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CheckoutRequirements").append(')') }

  override fun fromJson(reader: JsonReader): CheckoutRequirements {
    // Nullable locals separate a key that never appeared (still null) from one whose value was
    // read.
    var requireCompletedTasksOnCheckout: Boolean? = null
    var requireLocationOnCheckin: Boolean? = null
    var requireLocationOnCheckout: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the options order; a repeated key overwrites the earlier value, and -1
      // marks a name not in options.
      when (reader.selectName(options)) {
        0 -> requireCompletedTasksOnCheckout = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("requireCompletedTasksOnCheckout",
            "requireCompletedTasksOnCheckout", reader)
        1 -> requireLocationOnCheckin = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("requireLocationOnCheckin", "requireLocationOnCheckin", reader)
        2 -> requireLocationOnCheckout = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("requireLocationOnCheckout", "requireLocationOnCheckout", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With input {"requireLocationOnCheckin":true} alone, this throws for
    // requireCompletedTasksOnCheckout, the first missing argument evaluated.
    return CheckoutRequirements(
        requireCompletedTasksOnCheckout = requireCompletedTasksOnCheckout ?: throw
            Util.missingProperty("requireCompletedTasksOnCheckout",
            "requireCompletedTasksOnCheckout", reader),
        requireLocationOnCheckin = requireLocationOnCheckin ?: throw
            Util.missingProperty("requireLocationOnCheckin", "requireLocationOnCheckin", reader),
        requireLocationOnCheckout = requireLocationOnCheckout ?: throw
            Util.missingProperty("requireLocationOnCheckout", "requireLocationOnCheckout", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckoutRequirements?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requireCompletedTasksOnCheckout")
    booleanAdapter.toJson(writer, value.requireCompletedTasksOnCheckout)
    writer.name("requireLocationOnCheckin")
    booleanAdapter.toJson(writer, value.requireLocationOnCheckin)
    writer.name("requireLocationOnCheckout")
    booleanAdapter.toJson(writer, value.requireLocationOnCheckout)
    writer.endObject()
  }
}
