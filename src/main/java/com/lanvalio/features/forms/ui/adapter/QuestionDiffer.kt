package com.lanvalio.features.forms.ui.adapter

import androidx.recyclerview.widget.DiffUtil

import com.selsano.core.model.caregiver.network.form.Question

/**
 * Compares questions for DiffUtil. Identity is decided by questionId, and content by text, value,
 * the required and hidden flags, and each option's id, text and selection.
 */
internal class QuestionDiffer : DiffUtil.ItemCallback<Question>() {

    override fun areItemsTheSame(oldItem: Question, newItem: Question): Boolean {
        // items are the same if their questionIds are matching.
        return oldItem.questionId == newItem.questionId
    }

    override fun areContentsTheSame(oldItem: Question, newItem: Question): Boolean {
        val areTextsSame = oldItem.questionText == newItem.questionText &&
                oldItem.questionValue == newItem.questionValue

        val areFlagsSame = oldItem.isRequired == newItem.isRequired &&
                oldItem.isHidden == newItem.isHidden

        // Options are compared in pairs by index, so reordering them counts as a change. The size
        // check comes first, so getOrNull never returns null inside the loop, and mapIndexed
        // checks every option before all combines the results.
        val areAnswersSame = oldItem.questionOptions.size == newItem.questionOptions.size &&
                oldItem.questionOptions.mapIndexed { i, option ->
                    option.optionId == newItem.questionOptions.getOrNull(i)?.optionId &&
                            option.optionText == newItem.questionOptions.getOrNull(i)?.optionText &&
                            option.isSelected == (newItem.questionOptions.getOrNull(i))?.isSelected
                }.all { it }

        return areTextsSame && areFlagsSame && areAnswersSame
    }
}
