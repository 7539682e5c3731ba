/*
 * Shows an instruction's text and, only when the question is required, both the asterisk and the
 * required indicator.
 */
package com.lanvalio.office.ui.leads.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.features.forms.databinding.ListItemFormQuestionInstructionBinding
import com.lanvalio.office.model.dto.OfficeQuestionDto

/**
 * An instruction is text only: it takes no answer, so it has no listener.
 */
class CreateLeadInstructionQuestionViewHolder(
    private val binding: ListItemFormQuestionInstructionBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(question: OfficeQuestionDto.BasicQuestion) {
        binding.listItemFormQuestionInstructionDescription.text = question.questionText
        // Both views follow the same flag. GONE rather than INVISIBLE, so a non-required
        // instruction keeps no space for them.
        binding.listItemFormQuestionInstructionRequiredAsterisk.visibility = if (question.required) View.VISIBLE else View.GONE
        binding.listItemFormQuestionInstructionRequiredIndicator.visibility = if (question.required) View.VISIBLE else View.GONE
    }
}
