/*
 * Binds an address question to a single-select style row. The field shows the stored answer or a
 * hint, and a remove control clears the answer. When the row is editable, a tap on the field asks
 * the fragment listener to open address search for this question. Answers are changed on the
 * Question object itself and then reported through questionListener. Required questions show an
 * asterisk, plus an extra indicator when emphasis is on and the answer is incomplete.
 */
package com.lanvalio.features.forms.ui.viewholder.address

import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.Question
import com.lanvalio.features.forms.R
import com.lanvalio.features.forms.databinding.FormQuestionSingleSelectBinding
import com.lanvalio.features.forms.ext.isComplete
import com.lanvalio.features.forms.ui.FormSectionDetailsFragmentDirections
import com.lanvalio.features.forms.ui.OpenInputFragmentListener
import com.lanvalio.features.forms.ui.QuestionUpdateListener

class FormAddressQuestionViewHolder(
    private val binding: FormQuestionSingleSelectBinding,
    private val fragmentListener: OpenInputFragmentListener?,
    private val questionListener: QuestionUpdateListener?,
    private val canEdit: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(question: Question, emphasizeRequiredQuestions: Boolean) {
        binding.formQuestionSingleSelectDescription.text = question.questionText

        binding.formQuestionSingleSelectValue.hint =
            binding.root.context.getString(R.string.forms_address_question_hint)
        // Resets the text and the remove control's visibility from questionValue, so a recycled
        // row never keeps the previous question's answer.
        checkForExistingAnswer(question)

        if (question.isRequired) {
            requiredQuestionLogic(
                emphasizeRequiredQuestions = emphasizeRequiredQuestions,
                isComplete = question.isComplete()
            )
        } else {
            clearRequiredQuestionVisuals()
        }

        binding.formQuestionSingleSelectRemove.setOnClickListener {
            // The remove control can still be visible on a read-only row, but its clicks change
            // nothing.
            if (!canEdit) return@setOnClickListener
            // Cleared on the shared Question before the listener is called, so the listener sees
            // the empty value.
            question.questionValue = null
            binding.formQuestionSingleSelectValue.text = null
            binding.formQuestionSingleSelectRemove.visibility = GONE
            questionListener?.onQuestionUpdated(question)
        }

        // canEdit is fixed per holder, so a read-only holder never gets a field click listener
        // that would need clearing.
        if (canEdit) {
            binding.formQuestionSingleSelectValue.setOnClickListener {
                showAddressSearchFragment(question)
            }
        }
    }


    private fun requiredQuestionLogic(
        emphasizeRequiredQuestions: Boolean,
        isComplete: Boolean
    ) {
        binding.formQuestionSingleSelectRequiredAsterisk.visibility = VISIBLE
        emphasizeRequiredQuestion(emphasizeRequiredQuestions, isComplete)
    }


    private fun emphasizeRequiredQuestion(
        emphasizeRequiredQuestions: Boolean,
        isComplete: Boolean
    ) {
        val shouldShowIndicator = emphasizeRequiredQuestions && !isComplete
        // For example, emphasis on with an incomplete answer gives VISIBLE. In every other case
        // INVISIBLE keeps the indicator's space, unlike the GONE used for optional questions.
        binding.formQuestionSingleSelectRequiredIndicator.visibility =
            if (shouldShowIndicator) VISIBLE else INVISIBLE

    }

    private fun clearRequiredQuestionVisuals() {
        binding.formQuestionSingleSelectRequiredAsterisk.visibility = GONE
        binding.formQuestionSingleSelectRequiredIndicator.visibility = GONE
    }

    private fun checkForExistingAnswer(question: Question) {
        binding.formQuestionSingleSelectValue.setText(question.questionValue ?: "")
        binding.formQuestionSingleSelectRemove.visibility =
            if (question.questionValue != null) VISIBLE else GONE
    }

    private fun showAddressSearchFragment(question: Question) {
        // With no fragment listener the tap does nothing.
        this.fragmentListener?.showInputFragment(
            FormSectionDetailsFragmentDirections
                .actionFormSectionDetailsFragmentToAddressSearchFragment(
                    question
                )
        )
    }
}
