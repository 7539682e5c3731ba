/*
 * Section-level helpers for a section that holds either categories of questions or, when it has no
 * categories, a flat question list. Every function checks the categories first and ignores the
 * flat list while any category exists. Replacing a question recounts the section's completed and
 * incomplete totals, which the form then sums. Answers are gathered the same way, category by
 * category or from the flat list.
 */
package com.lanvalio.features.forms.ext

import com.selsano.core.model.caregiver.consts.forms.FormQuestionType
import com.selsano.core.model.caregiver.network.form.ConditionalResult
import com.selsano.core.model.caregiver.network.form.FormCategory
import com.selsano.core.model.caregiver.network.form.FormSection
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.caregiver.network.form.QuestionAnswer

fun FormSection.getQuestion(questionId: String): Question? {
    // Categories are searched in order, and the first match wins.
    if (categories.isNotEmpty()) {
        categories.forEach { formCategory ->
            formCategory.getQuestion(questionId)?.let {
                return it
            }
        }
    }
    else {
        questions.forEach {
            if (it.questionId == questionId) {
                return it
            }
        }
    }

    return null
}

fun FormSection.updateQuestion(updatedQuestion: Question) {
    if (categories.isNotEmpty()) {
        updateCategories(updatedQuestion)
    }
    else {
        updateQuestions(updatedQuestion)
    }

    // Recounts after the replacement, so the counters reflect the new answer.
    updateProgress()
}

/**
 * Updates the question within various categories.
 */
private fun FormSection.updateCategories(updatedQuestion: Question) {
    categories.forEach { formCategory ->
        formCategory.updateQuestion(updatedQuestion)
    }
}

/**
 * Updates the question when no categories exist.
 */
private fun FormSection.updateQuestions(updatedQuestion: Question) {
    // First-match, in-place replacement like the category helper, and it also requires a list that
    // is mutable at runtime.
    questions.forEachIndexed { index, question ->
        if (question.questionId == updatedQuestion.questionId) {
            (questions as MutableList<Question>)[index] = updatedQuestion
            return
        }
    }
}

fun FormSection.calculateProgress(): Int {
    // The same truncated percentage as the form version: 1 complete of 4 gives 25, and zero
    // counted questions gives 0.
    return ((completedQuestions / (completedQuestions + incompleteQuestions).toDouble()) * 100).toInt()
}

fun FormSection.getAnswersForSection(): List<QuestionAnswer> {

    // Answers keep category order, then question order within each category.
    val answers = mutableListOf<QuestionAnswer>()

    if (categories.isNotEmpty()) {
        categories.forEach { category ->
            answers.addAll(category.questions.getAnswers())
        }
    }
    else {
        answers.addAll(questions.getAnswers())
    }

    return answers
}

/**
 * Property form of getAnswersForSection.
 */
@get:JvmName("answersForSection")
val FormSection.answersForSection: List<QuestionAnswer>
    get() = getAnswersForSection()

private fun FormSection.updateProgress() {
    // Reset so the recount starts from zero instead of adding to stale totals.
    completedRequiredQuestions = 0
    incompleteRequiredQuestions = 0
    completedQuestions = 0
    incompleteQuestions = 0

    if (categories.isNotEmpty()) {
        categories.forEach { formCategory ->
            formCategory.questions.forEach { question ->
                recordQuestionProgress(question)
            }
        }
    }
    else {
        questions.forEach { question ->
            recordQuestionProgress(question)
        }
    }
}

private fun FormSection.recordQuestionProgress(question: Question) {

    // Instruction questions and hidden questions are never counted. Example: visible A complete
    // and required, B incomplete and required, C incomplete and optional give completed 1,
    // completedRequired 1, incomplete 2, incompleteRequired 1.
    if (FormQuestionType.INSTRUCTION != question.questionType) {

        if (!question.isHidden) {
            val required = question.isRequired

            if (question.isComplete()) {
                completedQuestions += 1

                if (required) {
                    completedRequiredQuestions += 1
                }
            }
            else {
                incompleteQuestions += 1

                if (required) {
                    incompleteRequiredQuestions += 1
                }
            }
        }
    }
}

fun FormSection.updateConditionalVisibility(result: ConditionalResult) {

    // Without categories the flat list is matched directly. Ids not in this section are skipped,
    // and a matched question is hidden exactly when conditionMet is false.
    if (categories.isEmpty()) {
        result.relatedQuestionIds.forEach { questionId ->
            questions.firstOrNull { question -> question.questionId == questionId }?.let { question ->
                question.isHidden = !result.conditionMet
            }
        }
    }
    else {
        categories.forEach { formCategory ->
            formCategory.updateConditionalVisibility(result)
        }
    }
}
