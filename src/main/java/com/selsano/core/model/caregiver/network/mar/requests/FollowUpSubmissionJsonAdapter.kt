/*
 * Converts a FollowUpSubmission to and from a JSON object with the keys followUpDate and note,
 * handing each value to a Moshi adapter built once in the constructor. fromJson collects the
 * values in whatever order they arrive, then builds the object only after the closing brace, so
 * both keys must be present and non-null. toJson writes the two keys in a fixed order.
 */
package com.selsano.core.model.caregiver.network.mar.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

public class FollowUpSubmissionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FollowUpSubmission>() {
  /**
   * The order of these keys sets the index selectName returns: 0 for followUpDate, 1 for note, and
   * -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("followUpDate", "note")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "followUpDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "note")

  /**
   * The capacity of 40 equals the length of the result: 21 characters of prefix, 18 for the type
   * name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("FollowUpSubmission").append(')') }

  public override fun fromJson(reader: JsonReader): FollowUpSubmission {
    var followUpDate: OffsetDateTime? = null
    var note: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here, while a repeated key simply overwrites the earlier
          // value.
          followUpDate = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "followUpDate", "followUpDate", reader)
        }
        1 -> {
          note = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("note", "note", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is reported here as missing, which is a separate error from an
    // explicit null.
    return FollowUpSubmission(
        followUpDate = followUpDate ?: throw Util.missingProperty("followUpDate", "followUpDate",
            reader),
        note = note ?: throw Util.missingProperty("note", "note", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FollowUpSubmission?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("followUpDate")
    offsetDateTimeAdapter.toJson(writer, value_.followUpDate)
    writer.name("note")
    stringAdapter.toJson(writer, value_.note)
    writer.endObject()
  }
}
