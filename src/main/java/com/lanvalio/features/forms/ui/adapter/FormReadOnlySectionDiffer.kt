package com.lanvalio.features.forms.ui.adapter

import androidx.recyclerview.widget.DiffUtil

import com.selsano.core.model.caregiver.network.form.FormSection

/**
 * Read-only sections show their answers, so the contents compare the whole section, questions and
 * categories included, not only the title and counts.
 */
internal class FormReadOnlySectionDiffer : DiffUtil.ItemCallback<FormSection>() {

    override fun areItemsTheSame(oldItem: FormSection, newItem: FormSection): Boolean {
        return oldItem.title == newItem.title &&
                oldItem.questions.map { it.questionId } == newItem.questions.map { it.questionId } &&
                oldItem.categories.map { it.id } == newItem.categories.map { it.id }
    }

    override fun areContentsTheSame(oldItem: FormSection, newItem: FormSection): Boolean {
        return oldItem == newItem
    }
}
