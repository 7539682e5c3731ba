/*
 * Tells DiffUtil whether two form sections are the same entry and whether their shown fields
 * changed. Identity here is strict: it needs the same title, progress counters and description,
 * and the same question and category ids in the same order. Any change to these makes the section
 * count as a different item, not as an updated one.
 */
package com.lanvalio.features.forms.ui.adapter

import androidx.recyclerview.widget.DiffUtil

import com.selsano.core.model.caregiver.network.form.FormSection

internal class FormSectionDiffer : DiffUtil.ItemCallback<FormSection>() {

    override fun areItemsTheSame(oldItem: FormSection, newItem: FormSection): Boolean {
        // The ids are compared as ordered lists, so the same questions in a new order count as
        // different.
        val oldQuestionsIds = oldItem.questions.map { it.questionId }
        val newQuestionIds = newItem.questions.map { it.questionId }
        val oldCategoryIds = oldItem.categories.map { it.id }
        val newCategoryIds = newItem.categories.map { it.id }

        val areQuestionsSame = oldQuestionsIds == newQuestionIds
        val areCategoriesSame = oldCategoryIds == newCategoryIds
        val areContentsSame = areContentsTheSame(oldItem, newItem)
        val areDescriptionsTheSame = oldItem.description == newItem.description

        return areContentsSame && areDescriptionsTheSame && areQuestionsSame && areCategoriesSame
    }

    override fun areContentsTheSame(oldItem: FormSection, newItem: FormSection): Boolean {
        return oldItem.title == newItem.title &&
                oldItem.completedQuestions == newItem.completedQuestions &&
                oldItem.incompleteQuestions == newItem.incompleteQuestions &&
                oldItem.completedRequiredQuestions == newItem.completedRequiredQuestions &&
                oldItem.incompleteRequiredQuestions == newItem.incompleteRequiredQuestions
    }
}
