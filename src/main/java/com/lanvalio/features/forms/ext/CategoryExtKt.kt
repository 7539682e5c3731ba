/*
 * Finds, replaces and shows or hides questions inside one form category, matched by question id.
 * The section helpers call these once for each category.
 */
package com.lanvalio.features.forms.ext

import com.selsano.core.model.caregiver.network.form.ConditionalResult
import com.selsano.core.model.caregiver.network.form.FormCategory
import com.selsano.core.model.caregiver.network.form.Question

/**
 * Linear scan that returns the first question with the id, or null when none match.
 */
fun FormCategory.getQuestion(questionId: String): Question? {
    questions.forEach { question ->
        if (question.questionId == questionId) {
            return question
        }
    }

    return null
}

fun FormCategory.updateQuestion(updatedQuestion: Question) {
    // Replaces only the first match, in place, and requires the questions list to be mutable at
    // runtime; an id with no match leaves the category unchanged.
    questions.forEachIndexed { index, question ->
        if (question.questionId == updatedQuestion.questionId) {
            (questions as MutableList<Question>).set(index, updatedQuestion)
            return
        }
    }
}

fun FormCategory.updateConditionalVisibility(result: ConditionalResult) {
    // Ids with no match here are skipped, so one result can be passed to every category. A matched
    // question is hidden when the condition is not met and shown when it is.
    result.relatedQuestionIds.forEach { questionId ->
        questions.firstOrNull { question -> question.questionId == questionId }?.let { question ->
            question.isHidden = !result.conditionMet
        }
    }
}
