/*
 * Binds one option to a checkbox row and forwards each user toggle to the handler as the option id
 * and the new checked state.
 */
package com.lanvalio.features.forms.ui.viewholder.checkbox

import androidx.recyclerview.widget.RecyclerView
import com.selsano.core.model.caregiver.network.form.QuestionOption
import com.lanvalio.features.forms.databinding.ListItemFormQuestionCheckboxElementBinding

class FormCheckboxQuestionElementViewHolder(
    private val binding: ListItemFormQuestionCheckboxElementBinding,
    private val canEdit: Boolean,
    val checkboxClickHandler: (String, Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(option: QuestionOption) {
        // Removed first so that setting isChecked on a reused row cannot fire the previous
        // option's listener with a change the user did not make.
        binding.listItemFormQuestionCheckboxElementCheckbox.setOnCheckedChangeListener(null)

        binding.listItemFormQuestionCheckboxElementText.text = option.optionText
        binding.listItemFormQuestionCheckboxElementCheckbox.isChecked = option.isSelected
        // Disabled when not editable, so the user cannot toggle it.
        binding.listItemFormQuestionCheckboxElementCheckbox.isEnabled = canEdit
        binding.listItemFormQuestionCheckboxElementCheckbox
            .setOnCheckedChangeListener { _, isChecked ->
                checkboxClickHandler(option.optionId, isChecked)
            }
    }
}
