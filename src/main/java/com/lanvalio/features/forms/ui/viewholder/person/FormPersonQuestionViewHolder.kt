/*
 * Fills a single-select form row for a question whose answer is a person: it shows the question
 * text, the chosen person or a hint, and the required markers. When editing is allowed, tapping
 * the value asks the fragment listener to navigate to the person search screen and passes the
 * question along. The remove button clears the stored answer and reports it through the question
 * listener. Every branch sets each marker's visibility, so a recycled holder never keeps markers
 * from an earlier question.
 */
package com.lanvalio.features.forms.ui.viewholder.person

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.Question
import com.lanvalio.features.forms.R
import com.lanvalio.features.forms.databinding.FormQuestionSingleSelectBinding
import com.lanvalio.features.forms.ext.isComplete
import com.lanvalio.features.forms.ext.questionValueAsPerson
import com.lanvalio.features.forms.ui.FormSectionDetailsFragmentDirections
import com.lanvalio.features.forms.ui.OpenInputFragmentListener
import com.lanvalio.features.forms.ui.QuestionUpdateListener

class FormPersonQuestionViewHolder(
    private val binding: FormQuestionSingleSelectBinding,
    private val fragmentListener: OpenInputFragmentListener?,
    private val questionListener: QuestionUpdateListener?,
    private val canEdit: Boolean,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(question: Question, emphasizeRequiredQuestions: Boolean) {
        binding.formQuestionSingleSelectDescription.text = question.questionText
        binding.formQuestionSingleSelectValue.hint = binding.root.context.getString(R.string.forms_person_question_hint)
        // Shows "name - number" only when the question already holds a person. Otherwise the text
        // is cleared and the hint applies.
        checkForExistingAnswer(question)
        // Required questions always show the asterisk and may show the indicator. Non-required
        // ones hide both, which undoes what a previous bind of this recycled holder left visible.
        if (question.isRequired) {
            requiredQuestionLogic(
                emphasizeRequiredQuestions,
                question.isComplete(),
            )
        } else {
            clearRequiredQuestionVisuals()
        }
        // The remove action does nothing without canEdit. It nulls the value and reports it, so
        // the listener sees the question as unanswered.
        binding.formQuestionSingleSelectRemove.setOnClickListener {
            if (!canEdit) return@setOnClickListener
            question.questionValue = null
            binding.formQuestionSingleSelectValue.text = null
            binding.formQuestionSingleSelectRemove.visibility = View.GONE
            questionListener?.onQuestionUpdated(question)
        }
        // Without canEdit no click listener is installed here, so the value cannot open the search
        // screen.
        if (canEdit) {
            binding.formQuestionSingleSelectValue.setOnClickListener {
                showPersonSearchFragment(question)
            }
        }
    }

    private fun requiredQuestionLogic(
        emphasize: Boolean,
        isComplete: Boolean,
    ) {
        binding.formQuestionSingleSelectRequiredAsterisk.visibility = View.VISIBLE
        emphasizeRequiredQuestion(emphasize, isComplete)
    }

    private fun emphasizeRequiredQuestion(
        emphasize: Boolean,
        isComplete: Boolean,
    ) {
        // The indicator shows only when emphasis is on and the answer is missing. For example,
        // emphasize=true and isComplete=false gives VISIBLE, while any other pair gives INVISIBLE,
        // which keeps its layout space so the row does not shift.
        val visibility =
            if (emphasize && !isComplete) View.VISIBLE else View.INVISIBLE
        binding.formQuestionSingleSelectRequiredIndicator.visibility = visibility
    }

    /**
     * GONE is used here rather than INVISIBLE, so neither marker takes space on optional
     * questions.
     */
    private fun clearRequiredQuestionVisuals() {
        binding.formQuestionSingleSelectRequiredAsterisk.visibility = View.GONE
        binding.formQuestionSingleSelectRequiredIndicator.visibility = View.GONE
    }

    private fun checkForExistingAnswer(question: Question) {
        val person = question.questionValueAsPerson
        if (person != null) {
            // A person with name X and number 5 shows as "X - 5", the same format the search
            // screen writes into its text field.
            binding.formQuestionSingleSelectValue.text = "${person.name} - ${person.number}"
            binding.formQuestionSingleSelectRemove.visibility = View.VISIBLE
        } else {
            binding.formQuestionSingleSelectValue.text = null
        }
    }

    private fun showPersonSearchFragment(question: Question) {
        // If no listener was given, tapping the value does nothing.
        fragmentListener?.showInputFragment(
            FormSectionDetailsFragmentDirections
                .actionFormSectionDetailsFragmentToPersonSearchFragment(question),
        )
    }
}
