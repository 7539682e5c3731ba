/*
 * Converts AwsConfiguration to and from a JSON object with Moshi. fromJson reads each field into a
 * nullable local while it scans names. It builds the object only after endObject, so keys may come
 * in any order and unknown keys are skipped. toJson writes the three fields in a fixed order
 * through one shared String adapter.
 */
package com.selsano.core.model.dto.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AwsConfigurationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AwsConfiguration>() {
  /**
   * Indexes here match the when branches in fromJson: 0 is accessKeyId, 1 is secretAccessKey and 2
   * is bucket. A name not in this list yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accessKeyId",
      "secretAccessKey", "bucket")

  /**
   * One non-null String adapter serves all three fields. The last argument only names the property
   * in error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessKeyId")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("AwsConfiguration").append(')') }

  public override fun fromJson(reader: JsonReader): AwsConfiguration {
    var accessKeyId: String? = null
    var secretAccessKey: String? = null
    var bucket: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, while an absent key is caught later by
        // missingProperty. A repeated key keeps the last value read.
        0 -> accessKeyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessKeyId",
            "accessKeyId", reader)
        1 -> secretAccessKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secretAccessKey",
            "secretAccessKey", reader)
        2 -> bucket = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bucket", "bucket",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AwsConfiguration(
        accessKeyId = accessKeyId ?: throw Util.missingProperty("accessKeyId", "accessKeyId",
            reader),
        secretAccessKey = secretAccessKey ?: throw Util.missingProperty("secretAccessKey",
            "secretAccessKey", reader),
        bucket = bucket ?: throw Util.missingProperty("bucket", "bucket", reader)
    )
  }

  /**
   * A null value throws here; callers who need null output must wrap this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: AwsConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessKeyId")
    stringAdapter.toJson(writer, value_.accessKeyId)
    writer.name("secretAccessKey")
    stringAdapter.toJson(writer, value_.secretAccessKey)
    writer.name("bucket")
    stringAdapter.toJson(writer, value_.bucket)
    writer.endObject()
  }
}
