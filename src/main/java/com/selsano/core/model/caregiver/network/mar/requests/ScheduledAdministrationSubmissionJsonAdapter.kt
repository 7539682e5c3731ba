/*
 * Reads and writes a ScheduledAdministrationSubmission as a JSON object with five keys. fromJson
 * matches each key against a fixed options table, decodes its value with one of three adapters and
 * holds it in a local variable. Once the object closes, fromJson builds the result and throws if
 * any required key was absent. Only comments may be absent or null. toJson writes all five keys in
 * declaration order.
 */
package com.selsano.core.model.caregiver.network.mar.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

public class ScheduledAdministrationSubmissionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ScheduledAdministrationSubmission>() {
  /**
   * The index for each key follows this order, so medicationId is 0 and administrationResult is 4,
   * and an unknown key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("medicationId",
      "scheduledAdministrationId", "comments", "administrationDate", "administrationResult")

  /**
   * This one adapter decodes medicationId, scheduledAdministrationId and administrationResult,
   * although only medicationId is the name passed to the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "medicationId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "comments")

  private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
      moshi.adapter(LocalDateTime::class.java, emptySet(), "administrationDate")

  /**
   * The capacity of 55 matches the result: 21 characters of prefix, 33 for the type name and 1 for
   * the parenthesis.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("ScheduledAdministrationSubmission").append(')') }

  public override fun fromJson(reader: JsonReader): ScheduledAdministrationSubmission {
    var medicationId: String? = null
    var scheduledAdministrationId: String? = null
    var comments: String? = null
    var administrationDate: LocalDateTime? = null
    var administrationResult: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          medicationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("medicationId",
              "medicationId", reader)
        }
        1 -> {
          scheduledAdministrationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "scheduledAdministrationId", "scheduledAdministrationId", reader)
        }
        2 -> {
          // Unlike every other key, an explicit null is accepted here and leaves comments null.
          comments = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          administrationDate = localDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "administrationDate", "administrationDate", reader)
        }
        4 -> {
          administrationResult = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "administrationResult", "administrationResult", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also consumes nested objects or arrays under an unknown key, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ScheduledAdministrationSubmission(
        medicationId = medicationId ?: throw Util.missingProperty("medicationId", "medicationId",
            reader),
        scheduledAdministrationId = scheduledAdministrationId ?: throw Util.missingProperty(
            "scheduledAdministrationId", "scheduledAdministrationId", reader),
        comments = comments,
        administrationDate = administrationDate ?: throw Util.missingProperty("administrationDate",
            "administrationDate", reader),
        administrationResult = administrationResult ?: throw Util.missingProperty(
            "administrationResult", "administrationResult", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ScheduledAdministrationSubmission?) {
    // A null submission is refused rather than written. Callers that need a JSON null wrap this
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("medicationId")
    stringAdapter.toJson(writer, value_.medicationId)
    writer.name("scheduledAdministrationId")
    stringAdapter.toJson(writer, value_.scheduledAdministrationId)
    writer.name("comments")
    // When comments is null, the writer's serializeNulls setting decides whether the key is
    // written with null or dropped.
    nullableStringAdapter.toJson(writer, value_.comments)
    writer.name("administrationDate")
    localDateTimeAdapter.toJson(writer, value_.administrationDate)
    writer.name("administrationResult")
    stringAdapter.toJson(writer, value_.administrationResult)
    writer.endObject()
  }
}
