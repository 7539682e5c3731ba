/*
 * Binds a checkbox question: its text, a list of option rows, and the required markers. Editable
 * rows list every option. A toggle sets isSelected on the matching options of the Question, then
 * notifies the listener with the whole question. Read-only rows list only the selected options, or
 * an empty state when none are selected. Each bind creates a new adapter and layout manager for
 * the inner list.
 */
package com.lanvalio.features.forms.ui.viewholder.checkbox

import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.caregiver.network.form.QuestionOption
import com.lanvalio.features.forms.databinding.ListItemFormQuestionCheckboxBinding
import com.lanvalio.features.forms.ext.isComplete
import com.lanvalio.features.forms.ui.QuestionUpdateListener

class FormCheckboxQuestionViewHolder(
    private val binding: ListItemFormQuestionCheckboxBinding,
    private val listener: QuestionUpdateListener?,
    private val canEdit: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        question: Question,
        emphasizeRequiredQuestions: Boolean
    ) {
        binding.listItemFormQuestionCheckboxDescription.text = question.questionText

        // canEdit is fixed per holder, so one holder always renders in the same mode.
        if (canEdit) {
            editableCheckboxDisplay(question)
        } else {
            readOnlyCheckboxDisplay(question)
        }

        if (question.isRequired) {
            requiredQuestionLogic(
                emphasizeRequiredQuestions = emphasizeRequiredQuestions,
                isComplete = question.isComplete()
            )
        } else {
            clearRequiredQuestionVisuals()
        }
    }


    private fun editableCheckboxDisplay(question: Question) {
        showOptionList()

        // Every option whose id equals the toggled id is updated. For example, unchecking id "b"
        // in options a, b, c sets only b's isSelected to false.
        val adapter = FormCheckboxQuestionElementAdapter(canEdit) { optionId, isChecked ->
            question.questionOptions.forEach { option ->
                if (option.optionId == optionId) {
                    option.isSelected = isChecked
                }
            }
            listener?.onQuestionUpdated(question)
        }
        // The rows receive the Question's own option objects, so checkbox state and the question
        // stay in step.
        adapter.submitList(question.questionOptions)
        binding.listItemFormQuestionCheckboxList.layoutManager =
            LinearLayoutManager(itemView.context)
        binding.listItemFormQuestionCheckboxList.adapter = adapter
    }

    private fun readOnlyCheckboxDisplay(question: Question) {
        // Collects the options already marked selected, keeping their order.
        val selectedOptions = mutableListOf<QuestionOption>()
        question.questionOptions.forEach { option ->
            if (option.isSelected) {
                selectedOptions.add(option)
            }
        }

        if (selectedOptions.isEmpty()) {
            // With nothing selected, the empty state replaces the list.
            hideOptionList()
        } else {
            showOptionList()
            // The handler does nothing because canEdit is false here, which also disables every
            // checkbox row.
            val adapter = FormCheckboxQuestionElementAdapter(canEdit) { _, _ -> }
            adapter.submitList(selectedOptions)
            binding.listItemFormQuestionCheckboxList.layoutManager =
                LinearLayoutManager(itemView.context)
            binding.listItemFormQuestionCheckboxList.adapter = adapter
        }
    }

    private fun showOptionList() {
        binding.listItemFormQuestionCheckboxEmptyState.visibility = GONE
        binding.listItemFormQuestionCheckboxList.visibility = VISIBLE
    }

    private fun hideOptionList() {
        binding.listItemFormQuestionCheckboxEmptyState.visibility = VISIBLE
        binding.listItemFormQuestionCheckboxList.visibility = GONE
    }


    private fun requiredQuestionLogic(
        emphasizeRequiredQuestions: Boolean,
        isComplete: Boolean
    ) {
        binding.listItemFormQuestionCheckboxRequiredAsterisk.visibility = VISIBLE
        emphasizeRequiredQuestion(emphasizeRequiredQuestions, isComplete)
    }


    private fun emphasizeRequiredQuestion(
        emphasizeRequiredQuestions: Boolean,
        isComplete: Boolean
    ) {
        val shouldShowIndicator = emphasizeRequiredQuestions && !isComplete
        // Emphasis on with an incomplete answer gives VISIBLE. Any other case gives INVISIBLE,
        // which keeps the indicator's space.
        binding.listItemFormQuestionCheckboxRequiredIndicator.visibility =
            if (shouldShowIndicator) VISIBLE else INVISIBLE

    }

    private fun clearRequiredQuestionVisuals() {
        // Optional questions hide both markers with GONE, freeing their space.
        binding.listItemFormQuestionCheckboxRequiredAsterisk.visibility = GONE
        binding.listItemFormQuestionCheckboxRequiredIndicator.visibility = GONE
    }
}
