/*
 * Decides whether each show condition on a form question holds. checkQuestionConditionals
 * evaluates every condition on the question and dispatches it by question type to a per-type
 * checker. That checker validates the operation, reads and parses the operands, and hands the
 * comparison to the ConditionalRulesEngine helpers. Missing values, unparsable numbers and
 * unsupported type and operation pairs give false instead of an error, although dates can throw
 * while parsing. Each checker is open, so a subclass can replace individual rules.
 */
package com.lanvalio.features.forms.model.interactor

import com.selsano.core.model.caregiver.consts.forms.ConditionalOperation
import com.selsano.core.model.caregiver.consts.forms.FormQuestionType
import com.selsano.core.model.caregiver.network.form.ConditionalResult
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.caregiver.network.form.QuestionConditional
import com.selsano.core.model.caregiver.network.form.QuestionOption
import com.lanvalio.features.forms.ext.getSelectedOptionIds

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

internal open class ConditionalInteractor : ConditionalRulesEngine() {
    /**
     * Returns one result per condition in the question's own order, without combining them, so an
     * empty condition list gives an empty list. A null questionValue is checked as "", which makes
     * EXIST false and DOES_NOT_EXIST true for a TEXT question.
     */
    fun checkQuestionConditionals(question: Question): List<ConditionalResult> {
        val conditionalResults = mutableListOf<ConditionalResult>()
        question.conditions.forEach {
            val conditionMet = question.questionType.let { type ->
                checkConditionalForQuestionType(
                    type,
                    question.questionValue ?: "",
                    it,
                    question.questionOptions,
                )
            }
            // The ids to show are carried even when the condition is not met.
            val conditionalResult = ConditionalResult(conditionMet, it.questionIdsToShow)
            conditionalResults.add(conditionalResult)
        }
        return conditionalResults
    }

    /**
     * The when has no else branch, so every FormQuestionType constant must be listed for this to
     * compile. The types grouped at the end support no conditions and always give false. RADIO and
     * CHECKBOX read which options are selected, not the value string.
     */
    @Suppress("CyclomaticComplexMethod")
    open fun checkConditionalForQuestionType(
        formQuestionType: FormQuestionType,
        updatedQuestionValue: String,
        conditional: QuestionConditional,
        options: List<QuestionOption>,
    ): Boolean {
        return when (formQuestionType) {
            FormQuestionType.TEXT -> checkTextConditionals(conditional, updatedQuestionValue)
            FormQuestionType.ADDRESS, FormQuestionType.OBJECT -> checkGeneralExistenceConditionals(conditional, updatedQuestionValue)
            FormQuestionType.NUMBER -> checkNumberConditionals(conditional, updatedQuestionValue)
            FormQuestionType.DATE -> checkDateConditionals(conditional, updatedQuestionValue)
            FormQuestionType.RADIO -> checkRadioConditionals(conditional, options)
            FormQuestionType.CHECKBOX -> checkArrayConditionals(conditional, options)
            FormQuestionType.MED_LIST,
            FormQuestionType.ICD10_LIST,
            FormQuestionType.CLIENT_TASK,
            FormQuestionType.CLIENT_GOAL,
            FormQuestionType.LEAD_SOURCE_REFERRER,
            FormQuestionType.IMAGE,
            FormQuestionType.INSTRUCTION,
            FormQuestionType.TIME,
            FormQuestionType.DAY,
            FormQuestionType.UNKNOWN,
            -> false
        }
    }

    /**
     * A null conditionalValue makes every value-based operation false, negated ones included.
     * CONTAINS and EQUAL are case-sensitive but STARTS_WITH ignores case. For the answer "Yes" and
     * the condition "yes", EQUAL is false and STARTS_WITH is true.
     */
    open fun checkTextConditionals(conditional: QuestionConditional, questionValue: String): Boolean {
        return when (conditional.operation) {
            ConditionalOperation.CONTAINS, ConditionalOperation.DOES_NOT_CONTAIN -> {
                val conditionalValue = conditional.conditionalValue ?: return false
                executeTextContainsOperation(conditionalValue, questionValue, conditional.operation)
            }
            ConditionalOperation.EXIST, ConditionalOperation.DOES_NOT_EXIST -> executeExistsOperation(questionValue, conditional.operation)
            // IS and IS_NOT behave exactly as EQUAL and DOES_NOT_EQUAL for text.
            ConditionalOperation.EQUAL, ConditionalOperation.DOES_NOT_EQUAL,
            ConditionalOperation.IS, ConditionalOperation.IS_NOT,
            -> {
                val conditionalValue = conditional.conditionalValue ?: return false
                executeEqualOperation(conditionalValue, questionValue, conditional.operation)
            }
            ConditionalOperation.STARTS_WITH -> {
                val conditionalValue = conditional.conditionalValue ?: return false
                executeTextStartsWithOperation(conditionalValue, questionValue)
            }
            else -> false
        }
    }

    @Suppress("ReturnCount")
    open fun checkNumberConditionals(conditional: QuestionConditional, questionValue: String): Boolean {
        // Existence is tested on the raw string before any parsing, so it still works for empty or
        // non-numeric answers.
        if (conditional.operation == ConditionalOperation.EXIST || conditional.operation == ConditionalOperation.DOES_NOT_EXIST) {
            return executeExistsOperation(questionValue, conditional.operation)
        }
        // Only whole numbers within Int range parse. A decimal such as "3.5", an empty answer or a
        // missing condition value makes every remaining operation false, so the answer "abc" with
        // DOES_NOT_EQUAL 5 is false.
        val conditionalNumber = conditional.conditionalValue?.toIntOrNull() ?: return false
        val questionNumber = questionValue.toIntOrNull() ?: return false
        return when (conditional.operation) {
            ConditionalOperation.EQUAL, ConditionalOperation.DOES_NOT_EQUAL -> {
                executeEqualOperation(conditionalNumber, questionNumber, conditional.operation)
            }
            ConditionalOperation.LESS_THAN, ConditionalOperation.LESS_THAN_OR_EQUAL,
            ConditionalOperation.GREATER_THAN, ConditionalOperation.GREATER_THAN_OR_EQUAL,
            -> executeComparableOperations(conditionalNumber, questionNumber, conditional.operation)
            else -> false
        }
    }

    @Suppress("ReturnCount")
    open fun checkDateConditionals(conditional: QuestionConditional, questionValue: String): Boolean {
        if (conditional.operation == ConditionalOperation.EXIST || conditional.operation == ConditionalOperation.DOES_NOT_EXIST) {
            return executeExistsOperation(questionValue, conditional.operation)
        }
        // An empty value makes every other operation false. Parsed before the operation is
        // examined, so a non-ISO offset date-time value throws DateTimeParseException for every
        // operation except EXIST and DOES_NOT_EXIST.
        if (questionValue.isEmpty()) return false
        val questionDate = OffsetDateTime.parse(questionValue, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        return when (conditional.operation) {
            ConditionalOperation.EQUAL, ConditionalOperation.DOES_NOT_EQUAL -> {
                // The condition value is parsed with OffsetDateTime's default ISO offset format
                // and also throws if malformed. Equality is by whole minute, so 10:00:05Z equals
                // 10:00:50Z.
                val conditionalDate = OffsetDateTime.parse(conditional.conditionalValue ?: return false)
                executeDateEqualOperation(conditionalDate, questionDate, conditional.operation)
            }
            ConditionalOperation.LESS_THAN, ConditionalOperation.LESS_THAN_OR_EQUAL,
            ConditionalOperation.GREATER_THAN, ConditionalOperation.GREATER_THAN_OR_EQUAL,
            -> {
                val conditionalDate = OffsetDateTime.parse(conditional.conditionalValue ?: return false)
                executeDateComparableOperations(conditionalDate, questionDate, conditional.operation)
            }
            // The reference is the current time, compared in whole minutes. An answer that falls
            // within the current minute is therefore neither IN_PAST nor IN_FUTURE.
            ConditionalOperation.IN_PAST, ConditionalOperation.IN_FUTURE -> {
                val conditionalDate = OffsetDateTime.now()
                executeDateComparableOperations(conditionalDate, questionDate, conditional.operation)
            }
            else -> false
        }
    }

    /**
     * IS_REFERRED_TYPE ignores conditionalValue and is true when any selected option is flagged as
     * referred. Every other operation behaves as it does for checkboxes.
     */
    open fun checkRadioConditionals(conditional: QuestionConditional, options: List<QuestionOption>): Boolean {
        return when (conditional.operation) {
            ConditionalOperation.IS_REFERRED_TYPE -> executeContainsReferrerOperation(options)
            else -> checkArrayConditionals(conditional, options)
        }
    }

    @Suppress("ReturnCount")
    open fun checkArrayConditionals(conditional: QuestionConditional, options: List<QuestionOption>): Boolean {
        return when (conditional.operation) {
            // EQUAL means the same as CONTAINS here, a membership test of the condition's id among
            // the selected ids. So EQUAL "a" holds when both "a" and "b" are selected.
            ConditionalOperation.EQUAL, ConditionalOperation.DOES_NOT_EQUAL,
            ConditionalOperation.CONTAINS, ConditionalOperation.DOES_NOT_CONTAIN,
            -> {
                val conditionalValue = conditional.conditionalValue ?: return false
                executeContainsOperation(conditionalValue, options.getSelectedOptionIds(), conditional.operation)
            }
            // EXIST behaves as IS_NOT_EMPTY and DOES_NOT_EXIST as IS_EMPTY, both judged on the
            // selected ids.
            ConditionalOperation.IS_EMPTY, ConditionalOperation.IS_NOT_EMPTY,
            ConditionalOperation.DOES_NOT_EXIST, ConditionalOperation.EXIST,
            -> executeIsEmptyOperation(options.getSelectedOptionIds(), conditional.operation)
            else -> false
        }
    }

    /**
     * Address and object answers support only EXIST and DOES_NOT_EXIST, judged by whether the
     * value string is empty.
     */
    open fun checkGeneralExistenceConditionals(conditional: QuestionConditional, questionValue: String): Boolean {
        return when (conditional.operation) {
            ConditionalOperation.EXIST, ConditionalOperation.DOES_NOT_EXIST -> executeExistsOperation(questionValue, conditional.operation)
            else -> false
        }
    }
}
