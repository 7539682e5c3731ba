/*
 * Converts the NoteDetails model to and from a JSON object, and several Kotlin properties use
 * different JSON key names (geoId is "gid", relatedTo is "relatedProfile", reportedBy is
 * "reporter", reportedAt is "occurrenceDate", createdBy is "creator", createdAt is "createdDate",
 * method is "communicationType"). Nested values are handed to adapters fetched once from the given
 * Moshi at construction. fromJson gathers each key into a local variable in any order and builds
 * the object only after the closing brace. toJson writes all twelve keys in a fixed order. All
 * twelve fields are required and non-null in both directions.
 */
package com.selsano.core.model.office.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

class NoteDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<NoteDetails>() {
  /**
   * The position of each name here is the index that selectName returns, so the branches in
   * fromJson must follow the same order: inserting or reordering a name here without renumbering
   * them assigns values to the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "gid", "relatedProfile", "reporter", "occurrenceDate", "creator", "createdDate",
      "timeZoneId", "description", "communicationType", "categories", "comments")

  /**
   * One String adapter serves id, gid, timeZoneId, description and communicationType; it can still
   * return null for a JSON null, so each call site adds its own null check.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val noteDetailsPersonAdapter: JsonAdapter<NoteDetailsPerson> =
      moshi.adapter(NoteDetailsPerson::class.java, emptySet(), "relatedTo")

  /**
   * Shared by both timestamps, reportedAt ("occurrenceDate") and createdAt ("createdDate").
   */
  private val offsetDateTimeAdapter: JsonAdapter<OffsetDateTime> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "reportedAt")

  private val noteCreatorAdapter: JsonAdapter<NoteCreator> =
      moshi.adapter(NoteCreator::class.java, emptySet(), "createdBy")

  /**
   * List<NoteCategory> is built as a parameterized type so that Moshi resolves an adapter for the
   * element type rather than for a raw List.
   */
  private val listOfNoteCategoryAdapter: JsonAdapter<List<NoteCategory>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NoteCategory::class.java),
      emptySet(), "categories")

  private val listOfNoteCommentAdapter: JsonAdapter<List<NoteComment>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NoteComment::class.java),
      emptySet(), "comments")

  /**
   * The capacity matches the result exactly: 21 characters for "GeneratedJsonAdapter(", 11 for
   * "NoteDetails" and 1 for ')' make 33.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("NoteDetails").append(')') }

  override fun fromJson(reader: JsonReader): NoteDetails {
    var id: String? = null
    var geoId: String? = null
    var relatedTo: NoteDetailsPerson? = null
    var reportedBy: NoteDetailsPerson? = null
    var reportedAt: OffsetDateTime? = null
    var createdBy: NoteCreator? = null
    var createdAt: OffsetDateTime? = null
    var timeZoneId: String? = null
    var description: String? = null
    var method: String? = null
    var categories: List<NoteCategory>? = null
    var comments: List<NoteComment>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index in options, or -1 when the key is not listed there.
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once with unexpectedNull, while an absent key is only
        // caught after the loop. If a key appears twice, the later value overwrites the earlier
        // one.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> geoId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("geoId",
            "gid", reader)
        2 -> relatedTo = noteDetailsPersonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("relatedTo", "relatedProfile", reader)
        3 -> reportedBy = noteDetailsPersonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("reportedBy", "reporter", reader)
        4 -> reportedAt = offsetDateTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("reportedAt", "occurrenceDate", reader)
        5 -> createdBy = noteCreatorAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("createdBy", "creator", reader)
        6 -> createdAt = offsetDateTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("createdAt", "createdDate", reader)
        7 -> timeZoneId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("timeZoneId", "timeZoneId", reader)
        8 -> description = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("description", "description", reader)
        9 -> method = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("method", "communicationType", reader)
        10 -> categories = listOfNoteCategoryAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("categories", "categories", reader)
        11 -> comments = listOfNoteCommentAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("comments", "comments", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its whole value, nested objects included, must be consumed
          // so that the next hasNext call sees the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared throws missingProperty, which names both the Kotlin
    // property and the JSON key. The arguments are checked in this order, so the first missing one
    // is the one reported.
    return NoteDetails(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        geoId = geoId ?: throw Util.missingProperty("geoId", "gid", reader),
        relatedTo = relatedTo ?: throw Util.missingProperty("relatedTo", "relatedProfile",
            reader),
        reportedBy = reportedBy ?: throw Util.missingProperty("reportedBy", "reporter",
            reader),
        reportedAt = reportedAt ?: throw Util.missingProperty("reportedAt", "occurrenceDate",
            reader),
        createdBy = createdBy ?: throw Util.missingProperty("createdBy", "creator", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdDate", reader),
        timeZoneId = timeZoneId ?: throw Util.missingProperty("timeZoneId", "timeZoneId",
            reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        method = method ?: throw Util.missingProperty("method", "communicationType", reader),
        categories = categories ?: throw Util.missingProperty("categories", "categories",
            reader),
        comments = comments ?: throw Util.missingProperty("comments", "comments", reader)
    )
  }

  /**
   * A null value is rejected, so nullable NoteDetails fields must use this adapter wrapped with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: NoteDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written on every call, in this order, using the JSON names rather than the
    // Kotlin property names.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("gid")
    stringAdapter.toJson(writer, value.geoId)
    writer.name("relatedProfile")
    noteDetailsPersonAdapter.toJson(writer, value.relatedTo)
    writer.name("reporter")
    noteDetailsPersonAdapter.toJson(writer, value.reportedBy)
    writer.name("occurrenceDate")
    offsetDateTimeAdapter.toJson(writer, value.reportedAt)
    writer.name("creator")
    noteCreatorAdapter.toJson(writer, value.createdBy)
    writer.name("createdDate")
    offsetDateTimeAdapter.toJson(writer, value.createdAt)
    writer.name("timeZoneId")
    stringAdapter.toJson(writer, value.timeZoneId)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("communicationType")
    stringAdapter.toJson(writer, value.method)
    writer.name("categories")
    listOfNoteCategoryAdapter.toJson(writer, value.categories)
    writer.name("comments")
    listOfNoteCommentAdapter.toJson(writer, value.comments)
    writer.endObject()
  }
}
