/*
 * Tells DiffUtil that two FormCategory values are the same item when their ids match. They are
 * unchanged only when title, description and each question's id, text and value match in order.
 */
package com.lanvalio.features.forms.ui.adapter

import androidx.recyclerview.widget.DiffUtil

import com.selsano.core.model.caregiver.network.form.FormCategory

class FormCategoryDiffer : DiffUtil.ItemCallback<FormCategory>() {
    override fun areItemsTheSame(oldItem: FormCategory, newItem: FormCategory): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: FormCategory, newItem: FormCategory): Boolean {
        // The with block yields the title/description Boolean, and apply runs the question checks
        // on it. The whole expression returns that Boolean unless a check returns false early. For
        // example, equal titles with 2 versus 3 questions gives false.
        return with(oldItem) {
            title == newItem.title && description == newItem.description
        }.apply {
            if (!this) return false
            if (oldItem.questions.size != newItem.questions.size) return false
            oldItem.questions.forEachIndexed { i, question ->
                if (question.questionId != newItem.questions.getOrNull(i)?.questionId) return false
                if (question.questionText != newItem.questions.getOrNull(i)?.questionText) return false
                if (question.questionValue != newItem.questions.getOrNull(i)?.questionValue) return false
            }
        }
    }
}
