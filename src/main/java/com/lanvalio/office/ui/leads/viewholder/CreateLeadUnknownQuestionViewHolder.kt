/*
 * Displays a question of any type as read-only: its text plus a fixed warning message from
 * resources. The holder has no listener and sets no click handlers, so nothing it shows can be
 * changed from this row.
 */
package com.lanvalio.office.ui.leads.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.lanvalio.feature.office.R
import com.lanvalio.features.forms.databinding.ListItemFormQuestionUnknownBinding
import com.lanvalio.office.model.dto.OfficeQuestionDto

class CreateLeadUnknownQuestionViewHolder(
    private val binding: ListItemFormQuestionUnknownBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(question: OfficeQuestionDto) {
        binding.listItemFormQuestionUnknownDescription.text = question.questionText
        binding.listItemFormQuestionUnknownWarning.text = binding.root.context.getString(
            R.string.create_lead_unsupported_question_message
        )
    }
}
