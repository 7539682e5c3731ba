/*
 * Models one question of a form as a closed set of variants, each a data class that fixes its
 * FormQuestionType by passing a constant to the sealed base. Every variant has the same id, text,
 * required, hidden and conditions fields. They differ only in the answer they carry, which ranges
 * from nothing for instructions to a list of picked records. A Moshi instance in the base is set
 * up to choose the variant from a formQuestionType label in the JSON, and the base implements
 * Serializable.
 */
package com.selsano.client.model.network.responses.form

import com.selsano.core.model.caregiver.consts.forms.FormQuestionType
import com.selsano.core.model.caregiver.network.form.QuestionConditional
import com.selsano.core.model.caregiver.network.form.QuestionOption
import com.selsano.core.model.caregiver.network.form.search.FormGoal
import com.selsano.core.model.caregiver.network.form.search.FormTask
import com.selsano.core.model.caregiver.network.form.search.ICD10Code
import com.selsano.core.model.caregiver.network.form.search.MedicationOption
import com.selsano.core.model.caregiver.network.form.search.Person
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import java.io.Serializable
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime

/**
 * formQuestionType is fixed per subclass, so code can branch on either the subclass or this value.
 * Adding a variant means adding a subclass, a matching FormQuestionType constant and a matching
 * withSubtype entry below.
 */
sealed class NewQuestion(val formQuestionType : FormQuestionType) : Serializable {
    data class TextQuestion(
        @Json(name = "_id") val questionId: String,
        val questionText: String,
        @Json(name = "required") val isRequired: Boolean,
        @Json(name = "hidden") var isHidden: Boolean,
        val conditions: List<QuestionConditional>,
        var questionValue: String?) : NewQuestion(FormQuestionType.TEXT)

    /**
     * The answer is a Double, so a JSON integer such as 3 is read as 3.0.
     */
    data class NumberQuestion(
        @Json(name = "_id") val questionId: String,
        val questionText: String,
        @Json(name = "required") val isRequired: Boolean,
        @Json(name = "hidden") var isHidden: Boolean,
        val conditions: List<QuestionConditional>,
        var questionValue: Double?) : NewQuestion(FormQuestionType.NUMBER)
    /**
     * This variant has no questionValue, and its only payload is the options list, held in a val
     * so the list reference cannot be replaced.
     */
    data class RadioQuestion(
        @Json(name = "_id") val questionId: String,
        val questionText: String,
        @Json(name = "required") val isRequired: Boolean,
        @Json(name = "hidden") var isHidden: Boolean,
        val conditions: List<QuestionConditional>,
        val questionOptions: List<QuestionOption>) :
        NewQuestion(FormQuestionType.RADIO)

    /**
     * It has the same shape as RadioQuestion, so only the FormQuestionType constant, and with it
     * the JSON label CHECKBOX, tells the two apart.
     */
    data class CheckboxQuestion(
        @Json(name = "_id") val questionId: String,
        val questionText: String,
        @Json(name = "required") val isRequired: Boolean,
        @Json(name = "hidden") var isHidden: Boolean,
        val conditions: List<QuestionConditional>,
        val questionOptions: List<QuestionOption>) :
        NewQuestion(FormQuestionType.CHECKBOX)

    /**
     * The answer is an OffsetDateTime, a date and time with an offset. Moshi has no built-in
     * adapter for java.time types, so any Moshi that reads this variant needs one.
     */
    data class DateQuestion(
        @Json(name = "_id") val questionId: String,
        val questionText: String,
        @Json(name = "required") val isRequired: Boolean,
        @Json(name = "hidden") var isHidden: Boolean,
        val conditions: List<QuestionConditional>,
        var questionValue: OffsetDateTime?) : NewQuestion(FormQuestionType.DATE)

    /**
     * LocalTime has no date or offset, so a value such as 14:30 keeps only the time of day.
     */
    data class TimeQuestion(
        @Json(name = "_id") val questionId: String,
        val questionText: String,
        @Json(name = "required") val isRequired: Boolean,
        @Json(name = "hidden") var isHidden: Boolean,
        val conditions: List<QuestionConditional>,
        var questionValue: LocalTime ?) : NewQuestion(FormQuestionType.TIME)


    /**
     * LocalDate keeps only the calendar day, with no time or offset, unlike the OffsetDateTime in
     * DateQuestion.
     */
    data class DayQuestion(
        @Json(name = "_id") val questionId: String,
        val questionText: String,
        @Json(name = "required") val isRequired: Boolean,
        @Json(name = "hidden") var isHidden: Boolean,
        val conditions: List<QuestionConditional>,
        var questionValue: LocalDate?) : NewQuestion(FormQuestionType.DAY)

    /**
     * This variant has only the shared fields and no answer field. The named formQuestionType
     * argument has the same effect as the positional form the other variants use.
     */
    data class InstructionQuestion(
        @Json(name = "_id") val questionId: String,
        val questionText: String,
        @Json(name = "required") val isRequired: Boolean,
        @Json(name = "hidden") var isHidden: Boolean,
        val conditions: List<QuestionConditional>) : NewQuestion(formQuestionType = FormQuestionType.INSTRUCTION)

    /**
     * The answer is kept as one nullable placeId string rather than as separate address parts.
     */
    data class AddressQuestion(
        @Json(name = "_id") val questionId: String,
        val questionText: String,
        @Json(name = "required") val isRequired: Boolean,
        @Json(name = "hidden") var isHidden: Boolean,
        val conditions: List<QuestionConditional>,
        var placeId : String?) : NewQuestion(FormQuestionType.ADDRESS)

    /**
     * Medication, ICD10 code, task and goal questions follow one pattern: a nullable read-only
     * list of picked records that is replaced as a whole. Null and an empty list are distinct
     * values and compare unequal in equals.
     */
    data class MedicationQuestion(
        @Json(name = "_id") val questionId: String,
        val questionText: String,
        @Json(name = "required") val isRequired: Boolean,
        @Json(name = "hidden") var isHidden: Boolean,
        val conditions: List<QuestionConditional>,
        var medications : List<MedicationOption>?) :NewQuestion(FormQuestionType.MED_LIST)

    /**
     * The JSON label is ICD10_LIST, which differs from the class name.
     */
    data class ICD10CodeQuestion(
        @Json(name = "_id") val questionId: String,
        val questionText: String,
        @Json(name = "required") val isRequired: Boolean,
        @Json(name = "hidden") var isHidden: Boolean,
        val conditions: List<QuestionConditional>,
        var codes : List<ICD10Code>?) :NewQuestion(FormQuestionType.ICD10_LIST)

    /**
     * The JSON label is CLIENT_TASK, not the class name.
     */
    data class TaskQuestion(
        @Json(name = "_id") val questionId: String,
        val questionText: String,
        @Json(name = "required") val isRequired: Boolean,
        @Json(name = "hidden") var isHidden: Boolean,
        val conditions: List<QuestionConditional>,
        var tasks : List<FormTask>?) :NewQuestion(FormQuestionType.CLIENT_TASK)

    /**
     * The JSON label is CLIENT_GOAL, not the class name.
     */
    data class GoalQuestion(
        @Json(name = "_id") val questionId: String,
        val questionText: String,
        @Json(name = "required") val isRequired: Boolean,
        @Json(name = "hidden") var isHidden: Boolean,
        val conditions: List<QuestionConditional>,
        var goals : List<FormGoal>?) :NewQuestion(FormQuestionType.CLIENT_GOAL)

    /**
     * The JSON label is OBJECT. Besides the nullable person this variant carries questionModel, so
     * it is the only variant with two fields beyond the shared ones.
     */
    data class PersonQuestion(
        @Json(name = "_id") val questionId: String,
        val questionText: String,
        @Json(name = "required") val isRequired: Boolean,
        @Json(name = "hidden") var isHidden: Boolean,
        val conditions: List<QuestionConditional>,
        var person : Person?,
        val questionModel: String?) : NewQuestion(FormQuestionType.OBJECT)


    @Transient
    private val moshi: Moshi = Moshi.Builder()
        .add(
            PolymorphicJsonAdapterFactory.of(NewQuestion::class.java, "formQuestionType")

                .withSubtype(
                    TextQuestion::class.java, "TEXT"
                )
                .withSubtype(NumberQuestion::class.java, "NUMBER")
                .withSubtype(RadioQuestion::class.java, "RADIO")
                .withSubtype(CheckboxQuestion::class.java, "CHECKBOX")
                .withSubtype(DateQuestion::class.java, "DATE")
                .withSubtype(TimeQuestion::class.java, "TIME")
                .withSubtype(DayQuestion::class.java, "DAY")
                .withSubtype(
                    InstructionQuestion::class.java,
                    "INSTRUCTION"
                )
                .withSubtype(
                    AddressQuestion::class.java,
                    "ADDRESS"
                )
                .withSubtype(
                    MedicationQuestion::class.java,
                    "MED_LIST"
                )
                .withSubtype(
                    ICD10CodeQuestion::class.java,
                    "ICD10_LIST"
                )
                .withSubtype(
                    TaskQuestion::class.java,
                    "CLIENT_TASK"
                )
                .withSubtype(
                    GoalQuestion::class.java,
                    "CLIENT_GOAL"
                )
                .withSubtype(
                    PersonQuestion::class.java,
                    "OBJECT"
                )
        )
        .build()
}
