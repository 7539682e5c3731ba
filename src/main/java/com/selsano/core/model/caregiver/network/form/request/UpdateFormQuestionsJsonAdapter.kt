/*
 * Converts between JSON objects and UpdateFormQuestions for Moshi, mapping four JSON keys onto
 * properties whose names differ. fromJson walks the object once. It matches each key against the
 * options table and hands the value to a delegate adapter that was looked up from the Moshi
 * instance at construction. The four results wait in nullable locals and are combined into an
 * UpdateFormQuestions only after the object closes. toJson writes the same four keys through the
 * same delegates, so fromJson can read its output back, and a single Date adapter serves both date
 * fields.
 */
package com.selsano.core.model.caregiver.network.form.request

import com.selsano.core.model.caregiver.consts.forms.FormPrefillConfiguration
import com.selsano.core.model.caregiver.network.form.QuestionAnswer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.util.Date

@Suppress("unused")
class UpdateFormQuestionsJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateFormQuestions>() {
    /**
     * selectName returns the index in this table: 0 questions, 1 userDefinedPrefillConfiguration,
     * 2 firstTimeFormOpenedDate, 3 firstTimeQuestionAnsweredDate; the when branches in fromJson
     * rely on exactly this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "questions", "userDefinedPrefillConfiguration",
        "firstTimeFormOpenedDate", "firstTimeQuestionAnsweredDate"
    )

    /**
     * Types.newParameterizedType makes Moshi resolve an adapter for List<QuestionAnswer> rather
     * than for a raw List.
     */
    private val listOfQuestionAnswerAdapter: JsonAdapter<List<QuestionAnswer>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, QuestionAnswer::class.java),
            emptySet(), "questions"
        )

    private val formPrefillConfigurationAdapter: JsonAdapter<FormPrefillConfiguration> =
        moshi.adapter(
            FormPrefillConfiguration::class.java, emptySet(),
            "currentPrefillConfiguration"
        )

    /**
     * Shared by both date keys, so both dates use the same encoding, whichever Date adapter the
     * Moshi instance resolves.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(
        Date::class.java, emptySet(),
        "formOpenedDate"
    )

    override fun toString(): String {
        // The capacity of 41 is the exact result length: 21 characters of prefix, 19 of class name
        // and the closing parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("UpdateFormQuestions").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): UpdateFormQuestions {
        // Every slot starts null, so after the loop a null means the key never appeared.
        var questions: List<QuestionAnswer>? = null
        var currentPrefillConfiguration: FormPrefillConfiguration? = null
        var formOpenedDate: Date? = null
        var questionAnsweredDate: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in the options table are skipped together with their values, so
                    // extra fields in the payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null is rejected at once through unexpectedNull; if a key repeats,
                    // the later value replaces the earlier one.
                    questions = listOfQuestionAnswerAdapter.fromJson(reader)
                        ?: throw unexpectedNull("questions", "questions", reader)
                }

                1 -> {
                    // The JSON key userDefinedPrefillConfiguration fills the
                    // currentPrefillConfiguration property; both names go into the error message
                    // so either side can be traced.
                    currentPrefillConfiguration = formPrefillConfigurationAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "currentPrefillConfiguration",
                            "userDefinedPrefillConfiguration", reader
                        )
                }

                2 -> {
                    formOpenedDate = dateAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "formOpenedDate",
                            "firstTimeFormOpenedDate", reader
                        )
                }

                3 -> {
                    questionAnsweredDate = dateAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "questionAnsweredDate",
                            "firstTimeQuestionAnsweredDate", reader
                        )
                }
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for whoever
        // called this adapter.
        reader.endObject()
        // If any key never appeared, missingProperty is thrown; arguments are evaluated in order,
        // so the first absent one in this list is the one reported.
        return UpdateFormQuestions(
            questions = questions
                ?: throw missingProperty("questions", "questions", reader),
            currentPrefillConfiguration = currentPrefillConfiguration
                ?: throw missingProperty(
                    "currentPrefillConfiguration",
                    "userDefinedPrefillConfiguration", reader
                ),
            formOpenedDate = formOpenedDate
                ?: throw missingProperty(
                    "formOpenedDate",
                    "firstTimeFormOpenedDate", reader
                ),
            questionAnsweredDate = questionAnsweredDate
                ?: throw missingProperty(
                    "questionAnsweredDate",
                    "firstTimeQuestionAnsweredDate", reader
                )
        )
    }

    /**
     * Writes every property under its JSON key, never omitting one, in the same order as the
     * options table.
     */
    override fun toJson(writer: JsonWriter, value_: UpdateFormQuestions?) {
        // Null input is refused here; a caller that must write null wraps this adapter with
        // nullSafe, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("questions")
        listOfQuestionAnswerAdapter.toJson(writer, value_.questions)
        writer.name("userDefinedPrefillConfiguration")
        formPrefillConfigurationAdapter.toJson(writer, value_.currentPrefillConfiguration)
        writer.name("firstTimeFormOpenedDate")
        dateAdapter.toJson(writer, value_.formOpenedDate)
        writer.name("firstTimeQuestionAnsweredDate")
        dateAdapter.toJson(writer, value_.questionAnsweredDate)
        writer.endObject()
    }
}
