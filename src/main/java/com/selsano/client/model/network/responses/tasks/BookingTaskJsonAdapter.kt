/*
 * Converts a BookingTask to and from a JSON object with Moshi. Sub-adapters for each property type
 * are looked up once from the Moshi instance when this adapter is built, and both directions share
 * them. fromJson matches each key against the options table and stores its value in a nullable
 * local. Only after the object closes does it build a BookingTask, throwing when a required
 * property is missing or null. toJson writes all 26 keys in one fixed order.
 */
package com.selsano.client.model.network.responses.tasks

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * The moshi argument is used only by the field initializers to resolve the delegate adapters, and
 * no reference to it is kept.
 */
class BookingTaskJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingTask>() {
  /**
   * selectName returns a key's position in this list, and that position is the branch number in
   * fromJson: "bid" gives 0 and "completedUnitId" gives 25. Inserting or reordering a name without
   * renumbering the branches sends values into the wrong locals.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bid", "subTasks", "instructions",
      "id", "category", "header", "customerHeader", "placeholder", "taskType", "questionType",
      "options", "units", "taskTime", "allowNAValue", "showDuration", "completedDuration",
      "completedNotes", "hideOverrideTime", "completedTime", "completedValue", "minTextLength",
      "maxTextLength", "order", "isNA", "isSubmitted", "completedUnitId")

  /**
   * This adapter serves bid, id, category, header, customerHeader and taskType. The "bid" label
   * names just one of the properties it serves.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bid")

  private val listOfBookingSubTaskAdapter: JsonAdapter<List<BookingSubTask>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BookingSubTask::class.java),
      emptySet(), "subSubTasks")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "instructions")

  /**
   * Used where a JSON null is accepted and kept as null, unlike the stringAdapter branches, which
   * throw on null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "placeholder")

  private val nullableListOfBookingTaskOptionAdapter: JsonAdapter<List<BookingTaskOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BookingTaskOption::class.java),
      emptySet(), "options")

  private val listOfBookingTaskUnitAdapter: JsonAdapter<List<BookingTaskUnit>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BookingTaskUnit::class.java),
      emptySet(), "units")

  /**
   * Serves allowNAValue, showDuration and hideOverrideTime, whose null values throw. isNA and
   * isSubmitted go through nullableBooleanAdapter instead.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "allowNAValue")

  /**
   * javaObjectType asks for the boxed Double, so a JSON null can come back as null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "completedDuration")

  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "completedTime")

  /**
   * With Any as the target, Moshi's standard object adapter yields whatever JSON shape arrives,
   * such as a Map, List, String, Double or Boolean.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
      "completedValue")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "minTextLength")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isNA")

  /**
   * The capacity of 33 is the exact length of "GeneratedJsonAdapter(BookingTask)": 21 + 11 + 1
   * characters.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("BookingTask").append(')') }

  override fun fromJson(reader: JsonReader): BookingTask {
    // Every local starts as null. After the loop, null means the key never appeared or, for
    // optional properties, that it held JSON null.
    var bid: String? = null
    var subSubTasks: List<BookingSubTask>? = null
    var instructions: List<String>? = null
    var id: String? = null
    var category: String? = null
    var header: String? = null
    var customerHeader: String? = null
    var placeholder: String? = null
    var taskType: String? = null
    var questionType: String? = null
    var options: List<BookingTaskOption>? = null
    var units: List<BookingTaskUnit>? = null
    var taskTime: String? = null
    var allowNAValue: Boolean? = null
    var showDuration: Boolean? = null
    var completedDuration: Double? = null
    var completedNotes: String? = null
    var hideOverrideTime: Boolean? = null
    var completedTime: Date? = null
    var completedValue: Any? = null
    var minTextLength: Int? = null
    var maxTextLength: Int? = null
    var order: Int? = null
    var isNA: Boolean? = null
    var isSubmitted: Boolean? = null
    var completedUnitId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns -1 for any key not in options. A key that appears twice is read twice, and the
      // later value replaces the earlier one.
      when (reader.selectName(this.options)) {
        0 -> {
             // A required key that is present but holds JSON null fails at once via
             // unexpectedNull, which names the Kotlin property and the JSON key, before the object
             // is finished.
             bid = stringAdapter.fromJson(reader) ?:
                 throw Util.unexpectedNull("bid", "bid", reader)
        }
        1 -> {
             // The JSON key "subTasks" fills the property subSubTasks, so the two names differ in
             // error messages.
             subSubTasks = listOfBookingSubTaskAdapter.fromJson(reader) ?:
                 throw Util.unexpectedNull("subSubTasks", "subTasks", reader)
        }
        2 -> {
             instructions = listOfStringAdapter.fromJson(reader) ?:
                 throw Util.unexpectedNull("instructions", "instructions", reader)
        }
        3 -> {
             id = stringAdapter.fromJson(reader) ?:
                 throw Util.unexpectedNull("id", "id", reader)
        }
        4 -> {
             category = stringAdapter.fromJson(reader) ?:
                 throw Util.unexpectedNull("category", "category", reader)
        }
        5 -> {
             header = stringAdapter.fromJson(reader) ?:
                 throw Util.unexpectedNull("header_", "header", reader)
        }
        6 -> {
             customerHeader = stringAdapter.fromJson(reader) ?:
                 throw Util.unexpectedNull("customerHeader", "customerHeader", reader)
        }
        // Optional: a JSON null and an absent key both leave placeholder null.
        7 -> placeholder = nullableStringAdapter.fromJson(reader)
        8 -> {
             taskType = stringAdapter.fromJson(reader) ?:
                 throw Util.unexpectedNull("taskType", "taskType", reader)
        }
        9 -> questionType = nullableStringAdapter.fromJson(reader)
        10 -> options = nullableListOfBookingTaskOptionAdapter.fromJson(reader)
        11 -> {
             units = listOfBookingTaskUnitAdapter.fromJson(reader) ?:
                 throw Util.unexpectedNull("units", "units", reader)
        }
        12 -> taskTime = nullableStringAdapter.fromJson(reader)
        13 -> {
             allowNAValue = booleanAdapter.fromJson(reader) ?:
                 throw Util.unexpectedNull("allowNAValue", "allowNAValue", reader)
        }
        14 -> {
             showDuration = booleanAdapter.fromJson(reader) ?:
                 throw Util.unexpectedNull("showDuration", "showDuration", reader)
        }
        15 -> completedDuration = nullableDoubleAdapter.fromJson(reader)
        16 -> completedNotes = nullableStringAdapter.fromJson(reader)
        // Required like allowNAValue: a JSON null here throws rather than producing null.
        17 -> hideOverrideTime = booleanAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("hideOverrideTime", "hideOverrideTime", reader)
        18 -> completedTime = nullableDateAdapter.fromJson(reader)
        19 -> completedValue = nullableAnyAdapter.fromJson(reader)
        20 -> minTextLength = nullableIntAdapter.fromJson(reader)
        21 -> maxTextLength = nullableIntAdapter.fromJson(reader)
        22 -> order = nullableIntAdapter.fromJson(reader)
        23 -> isNA = nullableBooleanAdapter.fromJson(reader)
        24 -> isSubmitted = nullableBooleanAdapter.fromJson(reader)
        25 -> completedUnitId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed. skipName drops the key and skipValue consumes its whole value,
          // nested objects included, which keeps the reader aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Twelve properties are required and throw missingProperty when their key never appeared; the
    // rest pass through as null. For example, an object with all required keys but no "options"
    // yields options = null, while one lacking "units" throws.
    return BookingTask(
        bid = bid ?: throw Util.missingProperty("bid", "bid", reader),
        subSubTasks = subSubTasks ?: throw Util.missingProperty("subSubTasks", "subTasks", reader),
        instructions = instructions ?: throw Util.missingProperty("instructions", "instructions",
            reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        category = category ?: throw Util.missingProperty("category", "category", reader),
        header = header ?: throw Util.missingProperty("header", "header", reader),
        customerHeader = customerHeader ?: throw Util.missingProperty("customerHeader",
            "customerHeader", reader),
        placeholder = placeholder,
        taskType = taskType ?: throw Util.missingProperty("taskType", "taskType", reader),
        questionType = questionType,
        options = options,
        units = units ?: throw Util.missingProperty("units", "units", reader),
        taskTime = taskTime,
        allowNAValue = allowNAValue ?: throw Util.missingProperty("allowNAValue", "allowNAValue",
            reader),
        showDuration = showDuration ?: throw Util.missingProperty("showDuration", "showDuration",
            reader),
        completedDuration = completedDuration,
        completedNotes = completedNotes,
        hideOverrideTime = hideOverrideTime ?: throw Util.missingProperty("hideOverrideTime",
            "hideOverrideTime", reader),
        completedTime = completedTime,
        completedValue = completedValue,
        minTextLength = minTextLength,
        maxTextLength = maxTextLength,
        order = order,
        isNA = isNA,
        isSubmitted = isSubmitted,
        completedUnitId = completedUnitId
    )
  }

  /**
   * Writes every property under the key fromJson reads for it, in the same order as the options
   * table.
   */
  override fun toJson(writer: JsonWriter, value_: BookingTask?) {
    // A null task is rejected here. Callers that need null output wrap this adapter with
    // nullSafe(), which writes the JSON null itself.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written even for null optional values. Whether "name": null reaches the output
    // depends on the writer's serializeNulls setting, since Moshi drops the pair when that setting
    // is off.
    writer.beginObject()
    writer.name("bid")
    stringAdapter.toJson(writer, value_.bid)
    // Mirrors the read side: subSubTasks is written under the key "subTasks".
    writer.name("subTasks")
    listOfBookingSubTaskAdapter.toJson(writer, value_.subSubTasks)
    writer.name("instructions")
    listOfStringAdapter.toJson(writer, value_.instructions)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("category")
    stringAdapter.toJson(writer, value_.category)
    writer.name("header")
    stringAdapter.toJson(writer, value_.header)
    writer.name("customerHeader")
    stringAdapter.toJson(writer, value_.customerHeader)
    writer.name("placeholder")
    nullableStringAdapter.toJson(writer, value_.placeholder)
    writer.name("taskType")
    stringAdapter.toJson(writer, value_.taskType)
    writer.name("questionType")
    nullableStringAdapter.toJson(writer, value_.questionType)
    writer.name("options")
    nullableListOfBookingTaskOptionAdapter.toJson(writer, value_.options)
    writer.name("units")
    listOfBookingTaskUnitAdapter.toJson(writer, value_.units)
    writer.name("taskTime")
    nullableStringAdapter.toJson(writer, value_.taskTime)
    writer.name("allowNAValue")
    booleanAdapter.toJson(writer, value_.allowNAValue)
    writer.name("showDuration")
    booleanAdapter.toJson(writer, value_.showDuration)
    writer.name("completedDuration")
    nullableDoubleAdapter.toJson(writer, value_.completedDuration)
    writer.name("completedNotes")
    nullableStringAdapter.toJson(writer, value_.completedNotes)
    writer.name("hideOverrideTime")
    booleanAdapter.toJson(writer, value_.hideOverrideTime)
    writer.name("completedTime")
    nullableDateAdapter.toJson(writer, value_.completedTime)
    writer.name("completedValue")
    nullableAnyAdapter.toJson(writer, value_.completedValue)
    writer.name("minTextLength")
    nullableIntAdapter.toJson(writer, value_.minTextLength)
    writer.name("maxTextLength")
    nullableIntAdapter.toJson(writer, value_.maxTextLength)
    writer.name("order")
    nullableIntAdapter.toJson(writer, value_.order)
    writer.name("isNA")
    nullableBooleanAdapter.toJson(writer, value_.isNA)
    writer.name("isSubmitted")
    nullableBooleanAdapter.toJson(writer, value_.isSubmitted)
    writer.name("completedUnitId")
    nullableStringAdapter.toJson(writer, value_.completedUnitId)
    // Closes the object opened above; without it the writer's nesting stays unbalanced.
    writer.endObject()
  }
}
