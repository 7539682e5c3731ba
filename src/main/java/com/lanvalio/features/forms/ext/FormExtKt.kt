/*
 * Form-level helpers that pass lookups, replacements and visibility changes on to each section,
 * then add up the sections' progress counters into the form. The sections must recount before the
 * form sums them, and updateQuestion ensures this by updating every section first.
 */
package com.lanvalio.features.forms.ext

import com.selsano.core.model.caregiver.network.form.ConditionalResult
import com.selsano.core.model.caregiver.network.form.Form
import com.selsano.core.model.caregiver.network.form.FormSection
import com.selsano.core.model.caregiver.network.form.Question

fun Form.getQuestion(questionId: String): Question? {
    // Sections are searched in order, and the first non-null hit ends the search.
    sections.forEach { formSection ->
        formSection.getQuestion(questionId)?.let { question ->
            return question
        }
    }

    return null
}

fun Form.updateQuestion(updatedQuestion: Question) {
    sections.forEach { formSection ->
        formSection.updateQuestion(updatedQuestion)
    }

    // Runs after all sections have recounted, because it only sums their stored counters.
    updateProgress()
}

/**
 * Only isHidden flags change here; no progress counters are recalculated.
 */
fun Form.updateConditionalVisibility(result: ConditionalResult) {
    sections.forEach { formSection ->
        formSection.updateConditionalVisibility(result)
    }
}

fun Form.calculateProgress(): Int {
    // Percentage of counted questions that are complete, truncated: 3 of 4 gives 75, and 2 of 3
    // gives 66. With both counts at zero the division gives NaN, which toInt turns into 0.
    return ((completedQuestions / (completedQuestions + incompleteQuestions).toDouble()) * 100).toInt()
}

private fun Form.updateProgress() {
    // Set to zero first, so the sums below replace the earlier totals instead of adding to them.
    completedRequiredQuestions = 0
    incompleteRequiredQuestions = 0
    completedQuestions = 0
    incompleteQuestions = 0

    sections.forEach { formSection ->
        completedRequiredQuestions += formSection.completedRequiredQuestions
        incompleteRequiredQuestions += formSection.incompleteRequiredQuestions
        completedQuestions += formSection.completedQuestions
        incompleteQuestions += formSection.incompleteQuestions
    }
}
