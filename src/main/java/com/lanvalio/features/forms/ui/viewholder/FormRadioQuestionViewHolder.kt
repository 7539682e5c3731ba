/*
 * Binds a single-choice question to a RadioGroup whose buttons are rebuilt from the question's
 * options on every bind. Editable rows show all options; a new choice is recorded by its child
 * index through setRadioOptionSelected, and then the listener is notified. Read-only rows show
 * only the options already selected, or an empty-state view when none is. The change listener is
 * detached before the old buttons are cleared and reattached only after the new ones are checked,
 * so rebuilding never reports a selection back to the question.
 */
package com.lanvalio.features.forms.ui.viewholder

import android.view.View
import android.widget.RadioButton

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.selsano.core.designsystem.R
import com.selsano.core.model.caregiver.network.form.Question
import com.selsano.core.model.caregiver.network.form.QuestionOption
import com.lanvalio.features.forms.databinding.ListItemFormQuestionRadioBinding
import com.lanvalio.features.forms.ext.isComplete
import com.lanvalio.features.forms.ext.setRadioOptionSelected
import com.lanvalio.features.forms.ui.QuestionUpdateListener

import core.common.OldUtils

class FormRadioQuestionViewHolder(
    private val binding: ListItemFormQuestionRadioBinding,
    private val listener: QuestionUpdateListener?,
    private val canEdit: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(question: Question, emphasizeRequiredQuestions: Boolean) {
        binding.apply {
            // Detached first so that clearing the views and re-checking the stored choice do not
            // run the previous bind's listener against the question.
            listItemFormQuestionRadioGroup.setOnCheckedChangeListener(null)
            listItemFormQuestionRadioGroup.removeAllViews()
            listItemFormQuestionRadioDescription.text = question.questionText

            when {
                canEdit -> editableRadioDisplay(question)
                else -> readOnlyRadioDisplay(question)
            }

            if (question.isRequired) {
                requiredQuestionLogic(emphasizeRequiredQuestions, question.isComplete())
            } else {
                clearRequiredQuestionVisuals()
            }
        }
    }

    private fun editableRadioDisplay(question: Question) {
        showOptionList()
        createRadioButtons(question.questionOptions)
        // Attached only after createRadioButtons has checked the stored option, so the initial
        // check is not treated as a user change.
        binding.listItemFormQuestionRadioGroup.setOnCheckedChangeListener(
            { buttonView, checkedId ->
                val selectedRadio = buttonView.findViewById<View>(checkedId) as RadioButton
                question.setRadioOptionSelected(buttonView.indexOfChild(selectedRadio))
                listener?.onQuestionUpdated(question)
            }
        )
    }

    private fun readOnlyRadioDisplay(question: Question) {
        // Only selected options are shown, as disabled buttons, so the user sees the answer
        // without the unchosen choices.
        val options = question.questionOptions.filter(QuestionOption::isSelected)
        when {
            options.isEmpty() -> {
                hideOptionList()
                return
            }
            else -> showOptionList()
        }
        createRadioButtons(options)
    }

    private fun createRadioButtons(questionOptions: List<QuestionOption>) {
        questionOptions.forEach {
            val radioButton = createRadioButton(it)
            // The button is added before check because RadioGroup gives a child with no id a
            // generated one when it is added; checking earlier would pass no valid id.
            binding.listItemFormQuestionRadioGroup.addView(radioButton)
            if (it.isSelected) {
                binding.listItemFormQuestionRadioGroup.check(radioButton.id)
            }
        }
    }

    private fun createRadioButton(option: QuestionOption): RadioButton {
        val context = itemView.context
        val padding = OldUtils.convertDpToPixel(context, 5F)
        val isTablet = context.resources.getBoolean(R.bool.isTablet)
        val radioButton = RadioButton(context)

        radioButton.text = option.optionText
        radioButton.typeface = ResourcesCompat.getFont(context, R.font.sf_ui_display_regular)
        // setTextSize with a float uses sp units, so tablets get 22sp and other devices get 15sp.
        radioButton.textSize = if (isTablet) 22F else 15F
        // Disabled in read-only rows, which, with no change listener attached, keeps the shown
        // answer fixed.
        radioButton.isEnabled = canEdit
        radioButton.setTextColor(ContextCompat.getColor(context, R.color.black))
        radioButton.setPaddingRelative(padding.toInt(), 0, 0, 0)

        return radioButton
    }

    private fun showOptionList() {
        // The empty-state view and the group are shown in turn, never together.
        binding.listItemFormQuestionRadioEmptyState.visibility = View.GONE
        binding.listItemFormQuestionRadioGroup.visibility = View.VISIBLE
    }

    private fun hideOptionList() {
        binding.listItemFormQuestionRadioEmptyState.visibility = View.VISIBLE
        binding.listItemFormQuestionRadioGroup.visibility = View.GONE
    }

    private fun requiredQuestionLogic(
        emphasizeRequiredQuestions: Boolean,
        isComplete: Boolean
    ) {
        binding.listItemFormQuestionRadioRequiredAsterisk.visibility = View.VISIBLE
        emphasizeRequiredQuestion(emphasizeRequiredQuestions, isComplete)
    }

    private fun emphasizeRequiredQuestion(emphasizeRequiredQuestions: Boolean, isComplete: Boolean) {
        // INVISIBLE keeps the indicator's space in the layout, while GONE in
        // clearRequiredQuestionVisuals removes it for optional questions.
        binding.listItemFormQuestionRadioRequiredIndicator.visibility = when {
            emphasizeRequiredQuestions && !isComplete -> View.VISIBLE
            else -> View.INVISIBLE
        }
    }

    private fun clearRequiredQuestionVisuals() {
        binding.listItemFormQuestionRadioRequiredAsterisk.visibility = View.GONE
        binding.listItemFormQuestionRadioRequiredIndicator.visibility = View.GONE
    }
}
