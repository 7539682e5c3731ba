/*
 * Converts AvailabilityRequest to and from a JSON object with one key, availability, and hands the
 * nested value to a CaregiverAvailability adapter obtained from Moshi once at construction.
 * Reading collects the field while scanning names and builds the request only after the object
 * closes. Writing emits the single key and delegates its value.
 */
package com.selsano.client.model.network.requests.availability

import com.selsano.core.model.caregiver.network.availability.CaregiverAvailability
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * class AvailabilityRequest (
 *     val availability: CaregiverAvailability,
 * )
 * ```
 */
public class AvailabilityRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AvailabilityRequest>() {
  /**
   * Name table for selectName: the availability key maps to index 0, and any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("availability")

  private val caregiverAvailabilityAdapter: JsonAdapter<CaregiverAvailability> =
      moshi.adapter(CaregiverAvailability::class.java, emptySet(), "availability")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("AvailabilityRequest").append(')')
    }


  public override fun fromJson(reader: JsonReader): AvailabilityRequest {
    var availability: CaregiverAvailability? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null value fails at once, and if the key repeats, the later value replaces the
        // earlier one.
        0 -> availability = caregiverAvailabilityAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("availability", "availability", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed name first, then value, so the reader stays on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // If the key never appeared, the local is still null, which raises a missing-property error
    // instead of building a request.
    return AvailabilityRequest(
      availability = availability ?: throw Util.missingProperty("availability", "availability",
          reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AvailabilityRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("availability")
    caregiverAvailabilityAdapter.toJson(writer, value_.availability)
    writer.endObject()
  }

}
