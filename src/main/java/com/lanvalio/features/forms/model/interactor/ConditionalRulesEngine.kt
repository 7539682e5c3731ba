/*
 * Holds the comparison primitives that ConditionalInteractor calls once it has chosen and parsed
 * the operands. Each helper takes the condition's operand, the answer and the operation. Most test
 * the positive operation and treat every other operation as its negation, so callers must pass
 * only the operations each helper is meant for. Dates are reduced to whole epoch minutes and
 * compared as Long values through the generic comparison helper.
 */
package com.lanvalio.features.forms.model.interactor

import com.selsano.core.model.caregiver.consts.forms.ConditionalOperation
import com.selsano.core.model.caregiver.network.form.QuestionOption

import java.time.OffsetDateTime

internal abstract class ConditionalRulesEngine {
    /**
     * Uses == only, so the result does not depend on the Comparable bound. Any operation other
     * than EQUAL or IS returns the inequality.
     */
    fun <T : Comparable<T>> executeEqualOperation(
        conditionalValue: T,
        questionValue: T,
        operation: ConditionalOperation,
    ): Boolean {
        return when (operation) {
            ConditionalOperation.EQUAL, ConditionalOperation.IS -> conditionalValue == questionValue
            else -> conditionalValue != questionValue
        }
    }

    /**
     * The answer is the left operand, so LESS_THAN is true when questionValue < conditionalValue.
     * IN_PAST reuses less-than and IN_FUTURE reuses greater-than, and unlisted operations give
     * false.
     */
    fun <T : Comparable<T>> executeComparableOperations(
        conditionalValue: T,
        questionValue: T,
        operation: ConditionalOperation,
    ): Boolean {
        return when (operation) {
            ConditionalOperation.LESS_THAN, ConditionalOperation.IN_PAST -> questionValue < conditionalValue
            ConditionalOperation.LESS_THAN_OR_EQUAL -> questionValue <= conditionalValue
            ConditionalOperation.GREATER_THAN, ConditionalOperation.IN_FUTURE -> questionValue > conditionalValue
            ConditionalOperation.GREATER_THAN_OR_EQUAL -> questionValue >= conditionalValue
            else -> false
        }
    }

    /**
     * Any operation other than EQUAL or CONTAINS gets the negated membership test.
     */
    fun executeContainsOperation(valueToCheck: String, selectedOptionIds: List<String>, operation: ConditionalOperation): Boolean {
        return when (operation) {
            ConditionalOperation.EQUAL, ConditionalOperation.CONTAINS -> valueToCheck in selectedOptionIds
            else -> valueToCheck !in selectedOptionIds
        }
    }

    /**
     * Any operation other than EXIST is treated as DOES_NOT_EXIST.
     */
    fun executeExistsOperation(questionValue: String, operation: ConditionalOperation): Boolean {
        return when (operation) {
            ConditionalOperation.EXIST -> questionValue.isNotEmpty()
            else -> questionValue.isEmpty()
        }
    }

    /**
     * Operations other than IS_EMPTY and DOES_NOT_EXIST are treated as not empty.
     */
    fun executeIsEmptyOperation(selectedOptionIds: List<String>, operation: ConditionalOperation): Boolean {
        return when (operation) {
            ConditionalOperation.IS_EMPTY, ConditionalOperation.DOES_NOT_EXIST -> selectedOptionIds.isEmpty()
            else -> selectedOptionIds.isNotEmpty()
        }
    }

    /**
     * Case-sensitive. An empty condition value is contained in every string, which makes CONTAINS
     * always true and DOES_NOT_CONTAIN always false.
     */
    fun executeTextContainsOperation(conditionalValue: String, questionValue: String, operation: ConditionalOperation): Boolean {
        return when (operation) {
            ConditionalOperation.CONTAINS -> questionValue.contains(conditionalValue)
            else -> !questionValue.contains(conditionalValue)
        }
    }

    fun executeTextStartsWithOperation(conditionalValue: String, questionValue: String): Boolean {
        return questionValue.startsWith(conditionalValue, ignoreCase = true)
    }

    fun executeDateEqualOperation(
        conditionalValue: OffsetDateTime,
        questionValue: OffsetDateTime,
        operation: ConditionalOperation,
    ): Boolean {
        // Converting to an instant first makes offsets irrelevant, and the division truncates to
        // whole minutes. So 10:00:00+01:00 and 09:00:40Z fall in the same minute.
        val actualQuestionEpoch = (questionValue.toInstant().epochSecond / 60)
        val actualConditionalEpoch = (conditionalValue.toInstant().epochSecond / 60)
        return when (operation) {
            ConditionalOperation.EQUAL -> actualQuestionEpoch == actualConditionalEpoch
            else -> actualQuestionEpoch != actualConditionalEpoch
        }
    }

    fun executeDateComparableOperations(
        conditionalValue: OffsetDateTime,
        questionValue: OffsetDateTime,
        operation: ConditionalOperation,
    ): Boolean {
        val actualQuestionEpoch = (questionValue.toInstant().epochSecond / 60)
        val actualConditionalEpoch = (conditionalValue.toInstant().epochSecond / 60)

        // Both minute counts are Long, which satisfies the Comparable bound of the generic helper.
        return executeComparableOperations(conditionalValue = actualConditionalEpoch, questionValue = actualQuestionEpoch, operation = operation)
    }

    fun executeContainsReferrerOperation(options: List<QuestionOption>): Boolean {
        // Only selected options count, and an isReferredType of null or false does not match. The
        // result is true if at least one selected option qualifies.
        return options.filter { it.isSelected }.firstOrNull { it.isReferredType == true } != null
    }
}
