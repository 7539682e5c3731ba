/*
 * Binds a question answered with a number. The value is entered through an input dialog that the
 * host opens through a callback, not typed into the row. When edits are allowed, tapping the value
 * asks dialogListener to show the dialog; its result is stored on the question, shown in the field
 * and passed to questionListener. Read-only rows clear the hint and the click listener, so an
 * empty answer shows blank and taps do nothing.
 */
package com.lanvalio.features.forms.ui.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.selsano.core.model.caregiver.network.form.Question
import com.lanvalio.features.forms.databinding.ListItemFormQuestionNumberBinding
import com.lanvalio.features.forms.ext.isComplete
import com.lanvalio.features.forms.ui.OpenInputDialogListener
import com.lanvalio.features.forms.ui.QuestionUpdateListener

class FormNumberQuestionViewHolder(
    private val binding: ListItemFormQuestionNumberBinding,
    private val dialogListener: OpenInputDialogListener?,
    private val questionListener: QuestionUpdateListener?,
    private val canEdit: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(question: Question, emphasizeRequiredQuestions: Boolean) {
        binding.apply {
            listItemFormQuestionNumberDescription.text = question.questionText
            // A null value shows as empty text, so the hint appears in editable rows.
            listItemFormQuestionNumberValue.setText(question.questionValue)

            if (question.isRequired) {
                requiredQuestionLogic(emphasizeRequiredQuestions, question.isComplete())
            } else {
                clearRequiredQuestionVisuals()
            }

            if (canEdit) {
                binding.listItemFormQuestionNumberValue.setOnClickListener {
                    showTextInputDialog(question)
                }
            } else {
                binding.listItemFormQuestionNumberValue.hint = ""
                binding.listItemFormQuestionNumberValue.setOnClickListener(null)
            }
        }
    }

    private fun showTextInputDialog(question: Question) {
        // The callback stores the returned text unchanged as the answer; nothing here parses or
        // checks it as a number.
        dialogListener?.showInputDialogFragment(question, true) { inputValue ->
            question.questionValue = inputValue
            binding.listItemFormQuestionNumberValue.setText(inputValue)
            questionListener?.onQuestionUpdated(question)
        }
    }

    private fun requiredQuestionLogic(
        emphasizeRequiredQuestions: Boolean,
        isComplete: Boolean
    ) {
        binding.listItemFormQuestionNumberRequiredAsterisk.visibility = View.VISIBLE
        emphasizeRequiredQuestion(emphasizeRequiredQuestions, isComplete)
    }

    private fun emphasizeRequiredQuestion(emphasizeRequiredQuestions: Boolean, isComplete: Boolean) {
        // INVISIBLE keeps the indicator's space, while GONE in clearRequiredQuestionVisuals drops
        // it for optional questions.
        binding.listItemFormQuestionNumberRequiredIndicator.visibility = when {
            emphasizeRequiredQuestions && !isComplete -> View.VISIBLE
            else -> View.INVISIBLE
        }
    }

    private fun clearRequiredQuestionVisuals() {
        binding.listItemFormQuestionNumberRequiredAsterisk.visibility = View.GONE
        binding.listItemFormQuestionNumberRequiredIndicator.visibility = View.GONE
    }
}
