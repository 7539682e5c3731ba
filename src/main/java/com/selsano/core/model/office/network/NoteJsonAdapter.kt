/*
 * Converts a Note to and from a JSON object with six required keys, passing each value to an
 * adapter taken once from the given Moshi in the constructor. fromJson makes one pass over the
 * object and matches each name to its index in options. It builds the Note only after endObject.
 * An explicit null fails as soon as it is read, and a key that never appears fails when the Note
 * is built. toJson writes the six keys in a fixed order.
 */
package com.selsano.core.model.office.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class NoteJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Note>() {
  /**
   * The index of each name must match its branch in fromJson, from "id" at 0 to "numComments" at
   * 5; reordering this list without changing the branches would put values into the wrong
   * properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "reporter", "occurrenceDate", "timeZoneId",
      "categories", "numComments")

  /**
   * Shared by id and timeZoneId; the "id" argument only labels errors raised during lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val notePersonAdapter: JsonAdapter<NotePerson> = moshi.adapter(NotePerson::class.java, emptySet(),
      "reporter")

  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> = moshi.adapter(OffsetDateTime::class.java,
      emptySet(), "occurrenceDate")

  /**
   * Types.newParameterizedType builds List<NoteCategory> at runtime, because a plain class literal
   * cannot carry the element type.
   */
  private val listOfNoteCategoryAdapter: JsonAdapter<List<NoteCategory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NoteCategory::class.java), emptySet(), "categories")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "numComments")

  /**
   * A capacity of 26 is the exact length of the result: "GeneratedJsonAdapter(" is 21 characters,
   * plus 4 for "Note" and 1 for ")".
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Note").append(')') }

  override fun fromJson(reader: JsonReader): Note {
    // A null local means the key has not been seen yet; a value read successfully is never null,
    // because each branch throws on null.
    var id: String? = null
    var reporter: NotePerson? = null
    var occurrenceDate: OffsetDateTime? = null
    var timeZoneId: String? = null
    var categories: List<NoteCategory>? = null
    var numComments: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in options. A repeated key is read again and replaces
      // the earlier value, so {"id":"a","id":"b"} yields id "b".
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, naming the property. A missing key is caught
        // separately when the Note is built.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> reporter = notePersonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reporter", "reporter", reader)
        2 -> occurrenceDate = offsetDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("occurrenceDate",
            "occurrenceDate", reader)
        3 -> timeZoneId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeZoneId", "timeZoneId",
            reader)
        4 -> categories = listOfNoteCategoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categories",
            "categories", reader)
        5 -> numComments = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numComments", "numComments",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value, including any nested object or array, must be
          // consumed so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any property still null at this point never appeared in the input. Because of Kotlin's
    // argument evaluation order, the first missing property in the list below is the one reported.
    return Note(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        reporter = reporter ?: throw Util.missingProperty("reporter", "reporter", reader),
        occurrenceDate = occurrenceDate ?: throw Util.missingProperty("occurrenceDate", "occurrenceDate", reader),
        timeZoneId = timeZoneId ?: throw Util.missingProperty("timeZoneId", "timeZoneId", reader),
        categories = categories ?: throw Util.missingProperty("categories", "categories", reader),
        numComments = numComments ?: throw Util.missingProperty("numComments", "numComments", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Note?) {
    // The parameter is nullable to match JsonAdapter, but null is rejected; callers that need null
    // output wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in this order whatever order they were read in.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("reporter")
    notePersonAdapter.toJson(writer, value_.reporter)
    writer.name("occurrenceDate")
    offsetDateTimeAdapter.toJson(writer, value_.occurrenceDate)
    writer.name("timeZoneId")
    stringAdapter.toJson(writer, value_.timeZoneId)
    writer.name("categories")
    listOfNoteCategoryAdapter.toJson(writer, value_.categories)
    writer.name("numComments")
    intAdapter.toJson(writer, value_.numComments)
    writer.endObject()
  }
}
