/*
 * Checks FormConditionalInteractor.checkQuestionConditionals. It returns one ConditionalResult per
 * condition on a question, in order, each with a conditionMet flag and the ids of the questions to
 * show. Questions are built with a type string, an answer value and options. Each test then lists
 * the expected flags in the same order as the conditions, per question type.
 */
package com.lanvalio.features.forms.model.interactor

import com.selsano.core.model.caregiver.consts.forms.ConditionalOperation
import com.selsano.core.model.caregiver.network.form.ConditionalResult
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.caregiver.network.form.QuestionConditional
import com.selsano.core.model.caregiver.network.form.QuestionOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FormConditionalInteractorTest {

    private val interactor = FormConditionalInteractor()

    /**
     * Every question has the id q1, and only its type, answer, conditions and options vary.
     */
    private fun question(
        type: String,
        value: String?,
        vararg conditions: QuestionConditional,
        options: List<QuestionOption> = emptyList(),
    ) = Question("q1", value, "Question", false, false, type, options, null, conditions.toList(), null, null, null)

    /**
     * Every condition targets q2, so results differ only in conditionMet.
     */
    private fun cond(operation: ConditionalOperation, value: String? = null) =
        QuestionConditional(value, operation, listOf("q2"))

    private fun met(question: Question) = interactor.checkQuestionConditionals(question).map { it.conditionMet }

    @Test
    fun `one result per condition names the questions to show`() {
        val results = interactor.checkQuestionConditionals(
            question("TEXT", "Hello world", cond(ConditionalOperation.CONTAINS, "world"), cond(ConditionalOperation.EXIST))
        )
        assertEquals(listOf(ConditionalResult(true, listOf("q2")), ConditionalResult(true, listOf("q2"))), results)
    }

    @Test
    fun `text rules - case-sensitive equality, case-free prefix, missing value is false`() {
        // With the answer "Hello": EQUAL "hello" fails because case counts, and IS_NOT "hello"
        // therefore passes. STARTS_WITH "he" passes because prefix matching ignores case.
        // DOES_NOT_CONTAIN with no condition value fails. EXIST passes.
        assertEquals(
            listOf(false, true, true, false, true),
            met(
                question(
                    "TEXT", "Hello",
                    cond(ConditionalOperation.EQUAL, "hello"),
                    cond(ConditionalOperation.IS_NOT, "hello"),
                    cond(ConditionalOperation.STARTS_WITH, "he"),
                    cond(ConditionalOperation.DOES_NOT_CONTAIN),
                    cond(ConditionalOperation.EXIST),
                )
            )
        )
        // A null answer is checked as empty text.
        assertEquals(listOf(true), met(question("TEXT", null, cond(ConditionalOperation.DOES_NOT_EXIST))))
    }

    @Test
    fun `number rules compare the answer against the condition and reject non-integers`() {
        // With the answer 5: it is less than 10, not greater than 10, and greater than or equal to
        // 5. DOES_NOT_EQUAL "2.5" is false, because a non-integer condition value fails the check
        // rather than counting as unequal.
        assertEquals(
            listOf(true, false, true, false),
            met(
                question(
                    "NUMBER", "5",
                    cond(ConditionalOperation.LESS_THAN, "10"),
                    cond(ConditionalOperation.GREATER_THAN, "10"),
                    cond(ConditionalOperation.GREATER_THAN_OR_EQUAL, "5"),
                    cond(ConditionalOperation.DOES_NOT_EQUAL, "2.5"),
                )
            )
        )
    }

    @Test
    fun `date rules ignore seconds and offsets`() {
        // 10:00:59Z and 11:00:00+01:00 both name the instant 10:00 UTC once seconds are dropped,
        // so EQUAL holds. The answer is before midnight of the next day, and it lies in the past
        // of the run-time clock, so IN_FUTURE fails.
        assertEquals(
            listOf(true, true, false),
            met(
                question(
                    "DATE", "2024-03-01T10:00:59Z",
                    cond(ConditionalOperation.EQUAL, "2024-03-01T11:00:00+01:00"),
                    cond(ConditionalOperation.LESS_THAN, "2024-03-02T00:00:00Z"),
                    cond(ConditionalOperation.IN_FUTURE),
                )
            )
        )
    }

    @Test
    fun `checkbox and radio rules read the selected options`() {
        // Option a is selected. Option b is unselected, and its last argument is true.
        val options = listOf(
            QuestionOption("a", "A", true, null),
            QuestionOption("b", "B", false, true),
        )
        // With no answer value, the checkbox rules read the options instead. EQUAL "a" and EXIST
        // pass because a is selected. CONTAINS "b" fails because b is not selected, and IS_EMPTY
        // fails because a selection exists.
        assertEquals(
            listOf(true, false, true, false),
            met(
                question(
                    "CHECKBOX", null,
                    cond(ConditionalOperation.EQUAL, "a"),
                    cond(ConditionalOperation.CONTAINS, "b"),
                    cond(ConditionalOperation.EXIST),
                    cond(ConditionalOperation.IS_EMPTY),
                    options = options,
                )
            )
        )
        // Referred only when a selected option is of the referred type.
        assertFalse(met(question("RADIO", null, cond(ConditionalOperation.IS_REFERRED_TYPE), options = options)).single())
        // This mutates the shared options list, so the next question sees b as selected.
        options[1].isSelected = true
        assertTrue(met(question("RADIO", null, cond(ConditionalOperation.IS_REFERRED_TYPE), options = options)).single())
    }

    @Test
    fun `types without rules and unknown types never meet a condition`() {
        // The condition is one that passes for TEXT, yet IMAGE, an unknown type string and ADDRESS
        // all give false.
        assertEquals(listOf(false), met(question("IMAGE", "x", cond(ConditionalOperation.EXIST))))
        assertEquals(listOf(false), met(question("NO_SUCH_TYPE", "x", cond(ConditionalOperation.EXIST))))
        assertEquals(listOf(false), met(question("ADDRESS", "x", cond(ConditionalOperation.CONTAINS, "x"))))
    }
}
