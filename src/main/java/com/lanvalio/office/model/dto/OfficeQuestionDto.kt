/*
 * Models form questions as immutable records that share an id, a FormQuestionType, display text
 * and a required flag, with each subclass adding the answer fields for its kind of question.
 * Answer fields are nullable, so an unanswered question can still be represented.
 */
package com.lanvalio.office.model.dto

import com.selsano.core.model.caregiver.consts.forms.FormQuestionType
import com.selsano.core.model.caregiver.network.form.QuestionOption

/**
 * Because the class is sealed, a when over its subclasses can be exhaustive; the type field is set
 * separately, and nothing here checks that it matches the subclass.
 */
sealed class OfficeQuestionDto {
    abstract val id: String
    abstract val type: FormQuestionType
    abstract val questionText: String
    abstract val required: Boolean

    data class ReferrerQuestion(
        override val id: String,
        override val type: FormQuestionType,
        override val questionText: String,
        val referrer: String?,
        val referrerNotes: String?,
        val organization: String?,
        val organizationNotes: String?,
        override val required: Boolean
    ) : OfficeQuestionDto()

    /**
     * Day and time are kept as separate raw strings, with no parsing or format check.
     */
    data class DateQuestion(
        override val id: String,
        override val type: FormQuestionType,
        override val questionText: String,
        val day: String?,
        val time: String?,
        override val required: Boolean
    ) : OfficeQuestionDto()

    data class AddressQuestion(
        override val id: String,
        override val type: FormQuestionType,
        override val questionText: String,
        val questionValue: String?,
        val addressType: String?,
        override val required: Boolean
    ) : OfficeQuestionDto()

    data class BasicQuestion(
        override val id: String,
        override val type: FormQuestionType,
        override val questionText: String,
        val questionValue: String?,
        override val required: Boolean
    ) : OfficeQuestionDto()

    /**
     * Unlike the other variants' answer fields, the options list is non-nullable, so no options
     * means an empty list.
     */
    data class OptionQuestion(
        override val id: String,
        override val type: FormQuestionType,
        override val questionText: String,
        val questionOptions: List<QuestionOption>,
        override val required: Boolean
    ) : OfficeQuestionDto()
}
