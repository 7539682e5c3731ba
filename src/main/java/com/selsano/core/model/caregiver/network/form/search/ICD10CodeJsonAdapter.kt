/*
 * Converts ICD10Code to and from a JSON object whose keys match the property names. Nested
 * diagnosis entries are themselves ICD10Code objects, so the list adapter obtained from Moshi runs
 * an ICD10Code adapter for each element, reading and writing the tree recursively. code and
 * description are required, while diagnosis and both dates may be absent or null.
 */
package com.selsano.core.model.caregiver.network.form.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.time.OffsetDateTime

public class ICD10CodeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ICD10Code>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "description",
      "diagnosis", "startDate", "endDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  /**
   * Types.newParameterizedType builds the List<ICD10Code> type, so Moshi can supply a collection
   * adapter whose elements go back through an ICD10Code adapter.
   */
  private val nullableListOfICD10CodeAdapter: JsonAdapter<List<ICD10Code>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ICD10Code::class.java), emptySet(),
      "diagnosis")

  /**
   * Moshi has no built-in java.time support, so the Moshi passed in needs an OffsetDateTime
   * adapter registered, or constructing this class fails. The same adapter serves both dates.
   */
  private val nullableOffsetDateTimeAdapter: JsonAdapter<OffsetDateTime?> =
      moshi.adapter(OffsetDateTime::class.java, emptySet(), "startDate")

  /**
   * Capacity 31 is 21 prefix characters, 9 for the class name and one parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("ICD10Code").append(')') }

  /**
   * For example, {"code":"A","description":"B","extra":1} gives code A, description B, and null
   * diagnosis and dates, with "extra" skipped. If "description" is left out instead,
   * missingProperty is thrown after endObject.
   */
  override fun fromJson(reader: JsonReader): ICD10Code {
    var code: String? = null
    var description: String? = null
    var diagnosis: List<ICD10Code>? = null
    var startDate: OffsetDateTime? = null
    var endDate: OffsetDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        2 -> diagnosis = nullableListOfICD10CodeAdapter.fromJson(reader)
        3 -> startDate = nullableOffsetDateTimeAdapter.fromJson(reader)
        4 -> endDate = nullableOffsetDateTimeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ICD10Code(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        diagnosis = diagnosis,
        startDate = startDate,
        endDate = endDate
    )
  }

  /**
   * A null diagnosis or date is handed to its adapter as null. Whether the key then appears in the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ICD10Code?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("diagnosis")
    nullableListOfICD10CodeAdapter.toJson(writer, value_.diagnosis)
    writer.name("startDate")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    nullableOffsetDateTimeAdapter.toJson(writer, value_.endDate)
    writer.endObject()
  }
}
