/*
 * Flattens a network Form into the OfficeQuestionDto list that the lead question adapter shows,
 * converting each visible Question into the DTO subtype for its type. processFormAsQuestionDtoList
 * walks the sections and their categories in order and calls createQuestionDtoFrom for each
 * question. That method drops hidden questions and preformats date answers into display strings.
 * The class keeps no state beyond its two pattern constants.
 */
package com.lanvalio.office.ui.leads

import com.selsano.core.model.caregiver.consts.forms.FormQuestionType
import com.selsano.core.model.caregiver.network.form.Form
import com.selsano.core.model.caregiver.network.form.Question
import com.lanvalio.core.data.repository.LocalizedDateTimeFormatter
import com.lanvalio.features.forms.ext.questionValueAsLeadSourceReferrer
import com.lanvalio.office.model.dto.OfficeQuestionDto

import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class OfficeQuestionUiFactory {
    companion object {
        /**
         * These patterns format DATE answers after conversion to the device time zone; "h" is a
         * 12-hour hour without a leading zero, so 14:30 shows as 2:30 followed by the day-period
         * marker.
         */
        const val dayFormat = "MM/dd/yyyy"
        const val timeFormat = "h:mm a"
    }

    /**
     * A null form yields null, while a form with no visible questions yields an empty list. Within
     * each section, its direct questions come first, then the questions of each of its categories
     * in turn.
     */
    fun processFormAsQuestionDtoList(form: Form?): List<OfficeQuestionDto>? {
        if (form == null) return null

        val questionList = mutableListOf<OfficeQuestionDto>()

        val formSections = form.sections

        formSections.forEach { section ->
            val sectionQuestions = section.questions.mapNotNull {
                createQuestionDtoFrom(it)
            }
            questionList.addAll(sectionQuestions)

            section.categories.forEach { category ->
                val categoryQuestions = category.questions.mapNotNull {
                    createQuestionDtoFrom(it)
                }
                questionList.addAll(categoryQuestions)
            }
        }

        return questionList
    }

    private fun createQuestionDtoFrom(question: Question): OfficeQuestionDto? {
        // Returning null here lets the callers' mapNotNull remove hidden questions from the list.
        if (question.isHidden) return null
        when (question.questionType) {
            FormQuestionType.DATE -> {
                val dayFormatter = LocalizedDateTimeFormatter.ofPattern(dayFormat)
                val timeFormatter = LocalizedDateTimeFormatter.ofPattern(timeFormat)
                var dayString = ""
                var timeString = ""
                // With no stored value, both strings stay empty. Otherwise the value must be an
                // ISO offset date-time, or parse throws DateTimeParseException. The instant is
                // shown in the device zone, so near midnight the displayed day can differ from the
                // stored one.
                question.questionValue?.let {
                    val zonedDateTime = OffsetDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME).atZoneSameInstant(ZoneId.systemDefault())
                    dayString = dayFormatter.format(zonedDateTime)
                    timeString = timeFormatter.format(zonedDateTime)
                }
                return OfficeQuestionDto.DateQuestion(
                    question.questionId,
                    question.questionType,
                    question.questionText,
                    dayString,
                    timeString,
                    question.isRequired
                )
            }
            FormQuestionType.RADIO, FormQuestionType.CHECKBOX -> {
                return OfficeQuestionDto.OptionQuestion(
                    question.questionId,
                    question.questionType,
                    question.questionText,
                    question.questionOptions,
                    question.isRequired
                )
            }
            // Only the first autocomplete type from metadata is kept; it is null when metadata or
            // the list is missing, or when the list is empty.
            FormQuestionType.ADDRESS -> {
                return OfficeQuestionDto.AddressQuestion(
                    question.questionId,
                    question.questionType,
                    question.questionText,
                    question.questionValue,
                    question.metadata?.googleMapAutocompleteType?.firstOrNull(),
                    question.isRequired
                )
            }
            FormQuestionType.LEAD_SOURCE_REFERRER -> {
                val referrer = question.questionValueAsLeadSourceReferrer
                // The display name is the first and last name joined by one space; without a
                // referrer object it stays null, and so do the referrer and organization fields
                // below.
                val referrerName = referrer?.referrer?.let { "${it.firstName} ${it.lastName}" }
                return OfficeQuestionDto.ReferrerQuestion(
                    question.questionId,
                    question.questionType,
                    question.questionText,
                    referrerName,
                    referrer?.referrer?.notes,
                    referrer?.organization?.name,
                    referrer?.organization?.notes,
                    question.isRequired
                )
            }
            else -> {
                // TEXT, NUMBER, TIME, DAY, INSTRUCTION and every other type keep the raw value
                // unchanged.
                return OfficeQuestionDto.BasicQuestion(
                    question.questionId,
                    question.questionType,
                    question.questionText,
                    question.questionValue,
                    question.isRequired
                )
            }
        }
    }
}
