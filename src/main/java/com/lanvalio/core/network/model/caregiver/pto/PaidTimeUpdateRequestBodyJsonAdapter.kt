/*
 * Reads and writes PaidTimeUpdateRequestBody as a JSON object with two optional keys, each handled
 * by a nullable adapter obtained from the supplied Moshi. Neither property is required, so
 * fromJson calls the constructor directly, with no presence mask and no error for absent keys.
 */
package com.lanvalio.core.network.model.caregiver.pto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("NullableProblems")
class PaidTimeUpdateRequestBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaidTimeUpdateRequestBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("requestReason", "payRequest")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "requestReason")

  private val nullablePayRequestUpdateBodyAdapter: JsonAdapter<PayRequestUpdateBody?> =
      moshi.adapter(PayRequestUpdateBody::class.java, emptySet(), "payRequest")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PaidTimeUpdateRequestBody").append(')')
    }

  override fun fromJson(reader: JsonReader): PaidTimeUpdateRequestBody {
    var requestReason: String? = null
    var payRequest: PayRequestUpdateBody? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent key and an explicit null both leave the property null. If a key repeats, the
        // last value is kept, and unknown keys are skipped below.
        0 -> requestReason = nullableStringAdapter.fromJson(reader)
        1 -> payRequest = nullablePayRequestUpdateBodyAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaidTimeUpdateRequestBody(
        requestReason = requestReason,
        payRequest = payRequest
    )
  }

  override fun toJson(writer: JsonWriter, value: PaidTimeUpdateRequestBody?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written. When a property is null, whether its key appears in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("requestReason")
    nullableStringAdapter.toJson(writer, value.requestReason)
    writer.name("payRequest")
    nullablePayRequestUpdateBodyAdapter.toJson(writer, value.payRequest)
    writer.endObject()
  }
}
