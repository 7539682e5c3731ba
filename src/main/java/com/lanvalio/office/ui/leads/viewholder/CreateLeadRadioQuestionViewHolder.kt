/*
 * Shows a single-choice question as radio buttons built at bind time, one per option, and reports
 * a new selection to the listener as that option's id with checked set to true. Because holders
 * are reused, bind first detaches the change listener and clears the group. It then rebuilds the
 * buttons, preselects any option flagged as selected and only then attaches the new listener. A
 * button's position in the group matches its option's position in the list, which is how a checked
 * button is mapped back to its option.
 */
package com.lanvalio.office.ui.leads.viewholder

import android.view.View
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.designsystem.R
import com.selsano.core.model.caregiver.network.form.QuestionOption
import com.lanvalio.features.forms.databinding.ListItemFormQuestionRadioBinding
import com.lanvalio.office.model.dto.OfficeQuestionDto
import com.lanvalio.office.ui.leads.OfficeQuestionUpdatedListener
import core.common.OldUtils

class CreateLeadRadioQuestionViewHolder(
    private val binding: ListItemFormQuestionRadioBinding,
    private val listener: OfficeQuestionUpdatedListener?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(question: OfficeQuestionDto.OptionQuestion) {
        // Detaching first stops the removals and the preselection below from reporting changes
        // against the previous question.
        binding.listItemFormQuestionRadioGroup.setOnCheckedChangeListener(null)
        binding.listItemFormQuestionRadioGroup.removeAllViews()
        binding.listItemFormQuestionRadioDescription.text = question.questionText

        editableRadioDisplay(question.id, question.questionOptions)

        binding.listItemFormQuestionRadioRequiredAsterisk.visibility =
            if (question.required) View.VISIBLE else View.GONE
    }

    private fun editableRadioDisplay(
        questionId: String,
        options: List<QuestionOption>
    ) {
        showOptionList()
        // Create a new radio button for each option
        createRadioButtons(options)
        binding.listItemFormQuestionRadioGroup.setOnCheckedChangeListener { group, optionId ->
            val newlySelectedButton = group.findViewById<RadioButton>(optionId)
            val index = group.indexOfChild(newlySelectedButton)

            // getOrNull skips a cleared selection, where the index comes back as -1. The option
            // that was selected before is not reported as unchecked.
            options.getOrNull(index)?.also { option ->
                listener?.onOptionQuestionUpdated(questionId, option.optionId, checked = true)
            }
        }
    }

    private fun createRadioButtons(
        options: List<QuestionOption>,
    ) {
        options.forEach { option ->
            val radioButton = createRadioButton(option)

            binding.listItemFormQuestionRadioGroup.addView(radioButton)
            // check runs after addView because the group gives a button without an id a generated
            // one when the button is added.
            if (option.isSelected) {
                binding.listItemFormQuestionRadioGroup.check(radioButton.id)
            }
        }
    }

    private fun createRadioButton(option: QuestionOption): RadioButton {
        val context = itemView.context
        val paddingInDp = 5f
        val paddingInPixels = OldUtils.convertDpToPixel(context, paddingInDp)
        val isTablet = context.resources.getBoolean(R.bool.isTablet)

        return RadioButton(context).apply {
            text = option.optionText
            typeface = ResourcesCompat.getFont(
                context, R.font.sf_ui_display_regular
            )
            // Tablets get 22 instead of 15, in the sp units that setTextSize uses by default.
            textSize = if (isTablet) 22f else 15f
            isEnabled = true
            setTextColor(ContextCompat.getColor(context, R.color.black))
            setPaddingRelative(paddingInPixels.toInt(), 0, 0, 0)
        }
    }

    private fun showOptionList() {
        binding.listItemFormQuestionRadioEmptyState.visibility = View.GONE
        binding.listItemFormQuestionRadioGroup.visibility = View.VISIBLE
    }

}
