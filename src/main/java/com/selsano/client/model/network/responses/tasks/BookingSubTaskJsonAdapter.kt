/*
 * Converts BookingSubTask objects to and from JSON with Moshi. The keys are the ones BaseTask
 * declares plus "conditions" and "conditionalResults". The constructor looks up one delegate
 * adapter per value type, and fromJson and toJson share them. fromJson collects each key into a
 * nullable local, then builds the object and rejects required fields that are missing. toJson
 * writes every property under the same keys, so its output can be read back by fromJson.
 */
package com.selsano.client.model.network.responses.tasks

import com.selsano.core.model.caregiver.network.form.ConditionalResult
import com.selsano.core.model.caregiver.network.form.QuestionConditional
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.util.Date

/**
 * Resolves all delegate adapters once, when the adapter is built, rather than on each call.
 */
public class BookingSubTaskJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookingSubTask>() {
    /**
     * A key's position in this list is the index selectName returns, and the when branches in
     * fromJson are keyed to those positions. For example, "units" is 9 and "conditionalResults" is
     * 24. Inserting or reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "conditions",
        "id",
        "category",
        "header",
        "customerHeader",
        "placeholder",
        "taskType",
        "questionType",
        "options",
        "units",
        "taskTime",
        "allowNAValue",
        "showDuration",
        "completedDuration",
        "completedNotes",
        "hideOverrideTime",
        "completedTime",
        "completedValue",
        "minTextLength",
        "maxTextLength",
        "order",
        "isNA",
        "isSubmitted",
        "completedUnitId",
        "conditionalResults"
    )

    /**
     * The element type is passed through Types.newParameterizedType so Moshi resolves an adapter
     * for List<QuestionConditional> rather than a raw List.
     */
    private val nullableListOfQuestionConditionalAdapter:
        JsonAdapter<List<QuestionConditional>?> =
            moshi.adapter(
                Types.newParameterizedType(List::class.java, QuestionConditional::class.java),
                emptySet(), "conditions"
            )

    /**
     * Labelled with "id" but shared by all the required strings: id, category, header,
     * customerHeader and taskType. A null it returns is turned into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by the optional strings placeholder, questionType, taskTime, completedNotes and
     * completedUnitId. A JSON null is kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "placeholder")

    private val nullableListOfBookingTaskOptionAdapter:
        JsonAdapter<List<BookingTaskOption>?> =
            moshi.adapter(
                Types.newParameterizedType(List::class.java, BookingTaskOption::class.java),
                emptySet(), "options"
            )

    /**
     * The only list adapter whose result is treated as required. An empty array passes, but null
     * or an absent "units" key fails.
     */
    private val listOfBookingTaskUnitAdapter: JsonAdapter<List<BookingTaskUnit>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, BookingTaskUnit::class.java),
            emptySet(), "units"
        )

    /**
     * Serves the three required flags: allowNAValue, showDuration and hideOverrideTime.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "allowNAValue")

    /**
     * javaObjectType asks for the boxed Double, so a JSON null can come back as null instead of
     * failing as a primitive.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "completedDuration")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "completedTime")

    /**
     * Uses Moshi's adapter for Any. completedValue therefore comes back as whatever plain JSON
     * shape was sent: a String, a Double for any number, a Boolean, a List or a Map.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(), "completedValue")

    /**
     * Shared by minTextLength, maxTextLength and order. It is boxed for the same reason as the
     * Double adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "minTextLength")

    /**
     * Shared by isNA and isSubmitted.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNA")

    private val nullableListOfConditionalResultAdapter:
        JsonAdapter<List<ConditionalResult>?> =
            moshi.adapter(
                Types.newParameterizedType(List::class.java, ConditionalResult::class.java),
                emptySet(), "conditionalResults"
            )

    override fun toString(): String = "GeneratedJsonAdapter(BookingSubTask)"

    /**
     * Every local starts as null, so after the loop a null means the key was either absent or, for
     * optional fields, sent as null.
     */
    override fun fromJson(reader: JsonReader): BookingSubTask {
        var conditions: List<QuestionConditional>? = null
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
        var conditionalResults: List<ConditionalResult>? = null

        reader.beginObject()
        // Keys may arrive in any order. If a key repeats, the later value overwrites the earlier
        // one.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> conditions = this.nullableListOfQuestionConditionalAdapter.fromJson(reader)
                // An explicit JSON null on a required field fails right here with unexpectedNull.
                // An absent key only fails later, with missingProperty, when the object is built.
                1 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> category = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category", "category", reader)
                3 -> header = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header_", "header", reader)
                4 -> customerHeader = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerHeader", "customerHeader", reader)
                5 -> placeholder = this.nullableStringAdapter.fromJson(reader)
                6 -> taskType = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskType", "taskType", reader)
                7 -> questionType = this.nullableStringAdapter.fromJson(reader)
                8 -> options = this.nullableListOfBookingTaskOptionAdapter.fromJson(reader)
                // units must be present and non-null, but the list may be empty.
                9 -> units = this.listOfBookingTaskUnitAdapter.fromJson(reader) ?: throw Util.unexpectedNull("units", "units", reader)
                10 -> taskTime = this.nullableStringAdapter.fromJson(reader)
                11 -> allowNAValue = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allowNAValue", "allowNAValue", reader)
                12 -> showDuration = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showDuration", "showDuration", reader)
                13 -> completedDuration = this.nullableDoubleAdapter.fromJson(reader)
                14 -> completedNotes = this.nullableStringAdapter.fromJson(reader)
                15 -> hideOverrideTime = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hideOverrideTime", "hideOverrideTime", reader)
                16 -> completedTime = this.nullableDateAdapter.fromJson(reader)
                17 -> completedValue = this.nullableAnyAdapter.fromJson(reader)
                18 -> minTextLength = this.nullableIntAdapter.fromJson(reader)
                19 -> maxTextLength = this.nullableIntAdapter.fromJson(reader)
                20 -> order = this.nullableIntAdapter.fromJson(reader)
                21 -> isNA = this.nullableBooleanAdapter.fromJson(reader)
                22 -> isSubmitted = this.nullableBooleanAdapter.fromJson(reader)
                23 -> completedUnitId = this.nullableStringAdapter.fromJson(reader)
                24 -> conditionalResults = this.nullableListOfConditionalResultAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown key, so both the name and
                    // its value must be skipped. Otherwise the reader would stall on the name.
                    // This ignores keys the adapter does not know.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Must run before the required-field checks below, so the reader has fully consumed the
        // object.
        reader.endObject()
        // Required fields fall back to missingProperty. For example, input carrying every required
        // key except "units" throws missingProperty("units", ...), while an absent optional key
        // such as "order" simply stays null.
        return BookingSubTask(
            conditions = conditions,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            category = category ?: throw Util.missingProperty("category", "category", reader),
            header = header ?: throw Util.missingProperty("header_", "header", reader),
            customerHeader = customerHeader ?: throw Util.missingProperty("customerHeader", "customerHeader", reader),
            placeholder = placeholder,
            taskType = taskType ?: throw Util.missingProperty("taskType", "taskType", reader),
            questionType = questionType,
            options = options,
            units = units ?: throw Util.missingProperty("units", "units", reader),
            taskTime = taskTime,
            allowNAValue = allowNAValue ?: throw Util.missingProperty("allowNAValue", "allowNAValue", reader),
            showDuration = showDuration ?: throw Util.missingProperty("showDuration", "showDuration", reader),
            completedDuration = completedDuration,
            completedNotes = completedNotes,
            hideOverrideTime = hideOverrideTime ?: throw Util.missingProperty("hideOverrideTime", "hideOverrideTime", reader),
            completedTime = completedTime,
            completedValue = completedValue,
            minTextLength = minTextLength,
            maxTextLength = maxTextLength,
            order = order,
            isNA = isNA,
            isSubmitted = isSubmitted,
            completedUnitId = completedUnitId,
            conditionalResults = conditionalResults
        )
    }

    /**
     * A null value is rejected outright. Callers that need to write null must use the adapter
     * returned by nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: BookingSubTask?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including null ones. Whether a null-valued name appears in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        // The order of names written here does not matter to fromJson, which matches keys by name
        // rather than by position.
        writer.name("conditions")
        this.nullableListOfQuestionConditionalAdapter.toJson(writer, value.conditions)
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("category")
        this.stringAdapter.toJson(writer, value.category)
        writer.name("header")
        this.stringAdapter.toJson(writer, value.header)
        writer.name("customerHeader")
        this.stringAdapter.toJson(writer, value.customerHeader)
        writer.name("placeholder")
        this.nullableStringAdapter.toJson(writer, value.placeholder)
        writer.name("taskType")
        this.stringAdapter.toJson(writer, value.taskType)
        writer.name("questionType")
        this.nullableStringAdapter.toJson(writer, value.questionType)
        writer.name("options")
        this.nullableListOfBookingTaskOptionAdapter.toJson(writer, value.options)
        writer.name("units")
        this.listOfBookingTaskUnitAdapter.toJson(writer, value.units)
        writer.name("taskTime")
        this.nullableStringAdapter.toJson(writer, value.taskTime)
        writer.name("allowNAValue")
        this.booleanAdapter.toJson(writer, value.allowNAValue)
        writer.name("showDuration")
        this.booleanAdapter.toJson(writer, value.showDuration)
        writer.name("completedDuration")
        this.nullableDoubleAdapter.toJson(writer, value.completedDuration)
        writer.name("completedNotes")
        this.nullableStringAdapter.toJson(writer, value.completedNotes)
        writer.name("hideOverrideTime")
        this.booleanAdapter.toJson(writer, value.hideOverrideTime)
        writer.name("completedTime")
        this.nullableDateAdapter.toJson(writer, value.completedTime)
        writer.name("completedValue")
        this.nullableAnyAdapter.toJson(writer, value.completedValue)
        writer.name("minTextLength")
        this.nullableIntAdapter.toJson(writer, value.minTextLength)
        writer.name("maxTextLength")
        this.nullableIntAdapter.toJson(writer, value.maxTextLength)
        writer.name("order")
        this.nullableIntAdapter.toJson(writer, value.order)
        writer.name("isNA")
        this.nullableBooleanAdapter.toJson(writer, value.isNA)
        writer.name("isSubmitted")
        this.nullableBooleanAdapter.toJson(writer, value.isSubmitted)
        writer.name("completedUnitId")
        this.nullableStringAdapter.toJson(writer, value.completedUnitId)
        writer.name("conditionalResults")
        this.nullableListOfConditionalResultAdapter.toJson(writer, value.conditionalResults)
        // Closes the object that beginObject opened. Any new property must be written before this
        // line, and the options list and fromJson branches must be extended to read it back.
        writer.endObject()
    }
}
