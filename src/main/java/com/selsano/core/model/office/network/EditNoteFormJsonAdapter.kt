/*
 * Reads and writes an EditNoteForm as a JSON object with Moshi. fromJson matches each key against
 * the options table, decodes its value through one of four delegates and keeps it in a local. Once
 * the object closes, all six properties must have been set, or reading fails. toJson writes the
 * six keys in a fixed order through the same delegates. The two person fields share one delegate,
 * and so do the two string fields.
 */
package com.selsano.core.model.office.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class EditNoteFormJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EditNoteForm>() {
  /**
   * The positions here are the indices selectName returns and must stay in step with the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reporter", "relatedProfile",
      "occurrenceDate", "categoryIds", "communicationType", "description")

  /**
   * Used for both reporter and relatedProfile, with whatever adapter the Moshi instance resolves
   * for EditNoteFormPerson.
   */
  private val editNoteFormPersonAdapter: JsonAdapter<EditNoteFormPerson> =
      moshi.adapter(EditNoteFormPerson::class.java, emptySet(), "reporter")

  /**
   * Moshi has no built-in OffsetDateTime adapter, so the Moshi passed in must supply one or
   * constructing this adapter fails.
   */
  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "occurrenceDate")

  /**
   * The parameterized List<String> type makes Moshi choose a collection adapter with String
   * elements.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, String::class.java), emptySet(), "categoryIds")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "communicationType")

  /**
   * The capacity 34 is the exact length of the built text: 21 + 12 + 1 characters.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("EditNoteForm").append(')')
    }

  override fun fromJson(reader: JsonReader): EditNoteForm {
    // Each local stays null until its key is read, so after the loop a null marks a key that never
    // appeared.
    var reporter: EditNoteFormPerson? = null
    var relatedProfile: EditNoteFormPerson? = null
    var occurrenceDate: OffsetDateTime? = null
    var categoryIds: List<String>? = null
    var communicationType: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, its later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null for any of the six keys fails at once with a JsonDataException
        // naming the field and path.
        0 -> reporter = editNoteFormPersonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("reporter", "reporter", reader)
        1 -> relatedProfile = editNoteFormPersonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("relatedProfile", "relatedProfile", reader)
        2 -> occurrenceDate = offsetDateTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("occurrenceDate", "occurrenceDate", reader)
        3 -> categoryIds = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("categoryIds", "categoryIds", reader)
        4 -> communicationType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("communicationType", "communicationType", reader)
        5 -> description = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("description", "description", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName did not consume the unmatched name, so the name and its value are both
          // skipped, and unknown keys never cause an error.
          reader.skipValue()
        }
      }
    }
    // Missing keys are reported only after the closing brace, in constructor order, so an object
    // lacking both reporter and description fails on reporter.
    reader.endObject()
    return EditNoteForm(
        reporter = reporter ?: throw Util.missingProperty("reporter", "reporter", reader),
        relatedProfile = relatedProfile ?: throw Util.missingProperty("relatedProfile",
            "relatedProfile", reader),
        occurrenceDate = occurrenceDate ?: throw Util.missingProperty("occurrenceDate",
            "occurrenceDate", reader),
        categoryIds = categoryIds ?: throw Util.missingProperty("categoryIds",
            "categoryIds", reader),
        communicationType = communicationType ?: throw Util.missingProperty("communicationType",
            "communicationType", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader)
    )
  }

  /**
   * Writes all six keys in a fixed order; a null value_ is rejected, so writing a nullable form
   * needs nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: EditNoteForm?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reporter")
    editNoteFormPersonAdapter.toJson(writer, value_.reporter)
    writer.name("relatedProfile")
    editNoteFormPersonAdapter.toJson(writer, value_.relatedProfile)
    writer.name("occurrenceDate")
    offsetDateTimeAdapter.toJson(writer, value_.occurrenceDate)
    writer.name("categoryIds")
    listOfStringAdapter.toJson(writer, value_.categoryIds)
    writer.name("communicationType")
    stringAdapter.toJson(writer, value_.communicationType)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
